/*
 * Reacts to the billing connection. Once setup succeeds, it queries in-app purchases and hands the
 * setup result on to PurchaseCheckListener; a disconnect does nothing.
 */
package app.billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Billing Setup
 */
public class BillingSetupListener implements BillingClientStateListener {

    public final BillingHolder holder;

    public BillingSetupListener(final BillingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // 0 is the billing OK response code; any other setup result skips the purchase query
        // entirely.
        if (result.getResponseCode() == 0) {
            this.holder.billingClient.queryPurchasesAsync("inapp", new PurchaseCheckListener(this, result));
        }
    }
}
