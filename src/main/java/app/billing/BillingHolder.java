/*
 * Shared state passed among the billing listeners: the context, the splash callback, the billing
 * client and the fetched SKU details.
 */
package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingHolder {
    public Context context;
    public BillingCallback callback;
    public BillingClient billingClient;
    public List<SkuDetails> skuDetails;
}
