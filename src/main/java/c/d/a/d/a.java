package c.d.a.d;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.brarevia.gradientbackgroundquote.notifications.NotificationData;

import java.util.List;

/**
 * App helper: builds the Play Billing client, launches the purchase flow and holds the data of an
 * opened push notification until the editor handles it.
 */
public final class a {

    /** Data of the notification the user opened; the editor reads it and clears it. */
    public static NotificationData a_4;

    public static BillingClient w(Context context, PurchasesUpdatedListener listener) {
        return BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
    }

    /** Launches the purchase flow for the first of the queried products, once they are known. */
    public static void V(Activity activity, List<SkuDetails> skuDetailsList, BillingClient billingClient) {
        if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
        billingClient.launchBillingFlow(activity, params);
    }
}
