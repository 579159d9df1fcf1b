package app.billing;

import c.b.a.a.h_2;
import c.b.a.a.l;

import java.util.List;
import java.util.Objects;

public final class SkuDetailsListener implements l {

    public final BillingSetupListener owner;

    public SkuDetailsListener(final BillingSetupListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(h_2 result, List list) {
        BillingSetupListener owner = this.owner;
        Objects.requireNonNull(owner);
        if (result.a_4 == 0) {
            owner.holder.skuDetails = list;
        }
    }
}
