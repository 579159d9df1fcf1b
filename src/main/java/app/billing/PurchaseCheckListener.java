/*
 * Handles the in-app purchase query. It requests SKU details for the purchase_package string
 * resource, then records pro status from whether any purchase came back, starting Mobile Ads only
 * when none did.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.MobileAds;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PurchaseCheckListener implements PurchasesResponseListener {

    public final BillingSetupListener owner;

    public final BillingResult billingResult;

    public PurchaseCheckListener(final BillingSetupListener owner, final BillingResult billingResult) {
        this.owner = owner;
        this.billingResult = billingResult;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult purchasesResult, List<Purchase> list) {
        BillingSetupListener owner = this.owner;
        BillingResult result = this.billingResult;

        Objects.requireNonNull(owner);
        // This checks the setup result captured at construction, not purchasesResult; 0 is the
        // billing OK code.
        if (result.getResponseCode() != 0) {
            return;
        }

        if (owner.holder.billingClient.isReady()) {

            // A single SKU id taken from resources; the list is copied into an ArrayList before
            // the params are built.
            List tmpList = Collections.singletonList(owner.holder.context.getResources().getString(R.string.purchase_package));
            ArrayList newList = new ArrayList(tmpList);
            SkuDetailsParams tmpObj = SkuDetailsParams.newBuilder().setSkusList(newList).setType("inapp").build();
            owner.holder.billingClient.querySkuDetailsAsync(tmpObj, new SkuDetailsListener(owner));
        }

        // Any purchase at all, e.g. a list of size 1, marks the user pro; the purchases' own
        // states are not inspected.
        if (list.size() > 0) {
            PreferenceUtility.setProVersion(owner.holder.context, true);
        } else {
            PreferenceUtility.setProVersion(owner.holder.context, false);
            // Ads are initialized only here, when no purchase was found.
            MobileAds.initialize(owner.holder.context, NoopListener.INSTANCE);
        }
    }
}
