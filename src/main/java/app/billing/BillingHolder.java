package app.billing;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingHolder {
    public Context context;
    public BillingCallback callback;
    public c.b.a.a.c_2 billingClient;
    public List<SkuDetails> skuDetails;
}
