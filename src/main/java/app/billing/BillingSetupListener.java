package app.billing;

import c.b.a.a.e_2;
import c.b.a.a.h_2;

/**
 * Billing Setup
 */
public class BillingSetupListener implements e_2 {

    public final BillingHolder holder;

    public BillingSetupListener(final BillingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(h_2 result) {
        if (result.a_4 == 0) {
            this.holder.billingClient.b("inapp", new PurchaseCheckListener(this, result));
        }
    }
}
