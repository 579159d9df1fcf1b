/*
 * Registered with the billing client as its purchase-update listener. Each update overwrites the
 * stored pro flag from that update's result.
 */
package app.billing;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.List;
import java.util.Objects;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
        public final BillingHolder holder;

        public PurchaseUpdateListener(final BillingHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
            BillingHolder holder = this.holder;
            Objects.requireNonNull(holder);

            Log.e("TAG", "doBackgroundTask: " + result.getResponseCode());

            // Pro becomes false for a non-OK code, a null list or an empty list. For example, code
            // 0 with one purchase sets true, while code 0 with an empty list sets false.
            if (result.getResponseCode() != 0 || list == null || list.size() <= 0) {
                PreferenceUtility.setProVersion(holder.context, false);
            } else {
                PreferenceUtility.setProVersion(holder.context, true);
            }
        }
    }
