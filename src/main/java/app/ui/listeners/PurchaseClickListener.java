/*
 * Buy-button handler on the premium screen. It starts the billing purchase flow with the product
 * details already loaded into the activity, or shows a purchase_failed snackbar when there are
 * none.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.BillingUtils;

public final class PurchaseClickListener implements View.OnClickListener {

  public final PremiumActivity activity;

  public PurchaseClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PremiumActivity activity = this.activity;

    // A null list and an empty list both mean no product details are held, and either case shows
    // the snackbar instead of starting a flow.
    if (activity.skuDetailsList != null && activity.skuDetailsList.size() > 0) {
      BillingUtils.launchPurchaseFlow(activity, activity.skuDetailsList, activity.billingClient);
    } else {
      Snackbar.make(activity.snackbarPlaceholder,
          activity.getResources().getString(R.string.purchase_failed), Snackbar.LENGTH_SHORT).show();
    }
  }
}
