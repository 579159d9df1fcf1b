/*
 * Stores the result of the SKU details query in the shared holder, where later code reads
 * skuDetails.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;
import java.util.Objects;

public final class SkuDetailsListener implements SkuDetailsResponseListener {

    public final BillingSetupListener owner;

    public SkuDetailsListener(final BillingSetupListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        BillingSetupListener owner = this.owner;
        Objects.requireNonNull(owner);
        // Only an OK (0) response replaces skuDetails; on failure the earlier value, possibly
        // null, stays.
        if (result.getResponseCode() == 0) {
            owner.holder.skuDetails = list;
        }
    }
}
