/*
 * Creates a Play Billing client bound to the caller's purchase listener, and starts a purchase for
 * a product already fetched as SkuDetails. The caller must connect the client and query the
 * details before launchPurchaseFlow; purchase results arrive at the listener given to
 * newBillingClient, not as a return value.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * Builds the Play Billing client and launches the purchase flow.
 */
public final class BillingUtils {

    public static BillingClient newBillingClient(Context context, PurchasesUpdatedListener listener) {
        // The Billing library requires enablePendingPurchases before build.
        return BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
    }

    /** Launches the purchase flow for the first of the queried products, once they are known. */
    public static void launchPurchaseFlow(Activity activity, List<SkuDetails> skuDetailsList, BillingClient billingClient) {
        // A null or empty list returns quietly: no flow starts and the listener is not called.
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
        billingClient.launchBillingFlow(activity, params);
    }
}
