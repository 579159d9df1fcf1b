/*
 * Handles the result of a purchases query made from BillingSetupListener. On success it requests
 * SKU details for the single purchase_package product. It then either hands the first owned
 * purchase to the activity or marks the user as not pro and starts a purchase flow. On failure it
 * shows purchase_failed. Each outcome also sets OneSignal's user_type tag to Paid or Free.
 */
package app.ui.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.BillingUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchaseResponseListener implements PurchasesResponseListener {

  public final BillingSetupListener host;

  public PurchaseResponseListener(BillingSetupListener host) {
    this.host = host;
  }

  @Override
  public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
    BillingSetupListener host = this.host;

    // response code 0 means the billing call succeeded
    if (billingResult.getResponseCode() == 0) {
      // SKU details are only requested while the billing client is connected. The request runs
      // asynchronously and its answer goes to BillingPricesListener.
      if (host.activity.billingClient.isReady()) {
        List skuList = Collections.singletonList(host.activity.getResources().getString(R.string.purchase_package));

        ArrayList skuArray = new ArrayList<>(skuList);

        // "inapp" queries one-time products, using a one-element list that holds the
        // purchase_package id.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType("inapp").setSkusList(skuArray).build();
        host.activity.billingClient.querySkuDetailsAsync(params, new BillingPricesListener(host));
      }
      // Only the first purchase in the list is handled; any others are ignored.
      if (list.size() > 0) {
        Purchase purchase = (Purchase) list.get(0);
        host.activity.handlePurchase(purchase);
        OneSignal.sendTag("user_type", "Paid");
      } else {
        PreferenceUtility.setProVersion(host.activity, false);

        OneSignal.sendTag("user_type", "Free");

        PremiumActivity premiumActivity = host.activity;
        // This flow uses the skuDetailsList the activity already holds, separately from the
        // details query sent above.
        BillingUtils.launchPurchaseFlow(premiumActivity, premiumActivity.skuDetailsList, premiumActivity.billingClient);
      }
    } else {
      OneSignal.sendTag("user_type", "Free");
      Snackbar.make(host.activity.snackbarPlaceholder,
          host.activity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
    }
  }
}
