package app.ui.listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;

/**
 * Only a response code of 0 starts the inapp purchase query. Any other result, and a lost
 * connection, change nothing.
 */
public class BillingSetupListener implements BillingClientStateListener {
    public final PremiumActivity activity;

    public BillingSetupListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Handle the billing setup response
        if (billingResult.getResponseCode() == 0) {
            // Billing set up successfully, query purchases
            activity.billingClient.queryPurchasesAsync("inapp", new PurchaseResponseListener(this));
        }
    }
}
