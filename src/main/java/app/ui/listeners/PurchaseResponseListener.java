package app.ui.listeners;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles the billing result and purchase list for the premium screen: it refreshes prices, then
 * sets the user type.
 */
public final class PurchaseResponseListener implements c.b.a.a.i_2 {

  public final PremiumBillingHost host;

  public PurchaseResponseListener(PremiumBillingHost host) {
    this.host = host;
  }

  @Override
  public final void a(c.b.a.a.h_2 billingResult, List list) {
    PremiumBillingHost host = this.host;

    // response code 0 means the billing call succeeded
    if (billingResult.a_4 == 0) {
      if (host.activity.billingClient.a()) {
        List skuList = Collections.singletonList(host.activity.getResources().getString(R.string.purchase_package));

        ArrayList skuArray = new ArrayList<>(skuList);

        c.b.a.a.k params = new c.b.a.a.k();
        params.a = "inapp";
        params.b = skuArray;
        host.activity.billingClient.c(params, new BillingPricesListener(host));
      }
      // Only the first purchase is handled. An empty list clears the pro flag and tags the user
      // Free.
      if (list.size() > 0) {
        Purchase purchase = (Purchase) list.get(0);
        host.activity.handlePurchase(purchase);
        c.f.m3.P("user_type", "Paid");
      } else {
        PreferenceUtility.setProVersion(host.activity, false);

        c.f.m3.P("user_type", "Free");

        PremiumActivity premiumActivity = host.activity;
        c.d.a.d.a.V(premiumActivity, premiumActivity.skuDetailsList, premiumActivity.billingClient);
      }
    } else {
      // Any non-zero response code is shown as a failed purchase, and the user is tagged Free.
      c.f.m3.P("user_type", "Free");
      Snackbar.j(host.activity.snackbarPlaceholder,
          host.activity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).k();
    }
  }
}
