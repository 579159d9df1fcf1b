package app.billing;

import c.b.a.a.h_2;
import c.b.a.a.i_2;
import c.b.a.a.k;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PurchaseCheckListener implements i_2 {

    public final BillingSetupListener owner;

    public final h_2 billingResult;

    public PurchaseCheckListener(final BillingSetupListener owner, final h_2 billingResult) {
        this.owner = owner;
        this.billingResult = billingResult;
    }

    @Override
    public void a(h_2 purchasesResult, List list) {
        BillingSetupListener owner = this.owner;
        h_2 result = this.billingResult;

        Objects.requireNonNull(owner);
        if (result.a_4 != 0) {
            return;
        }

        if (owner.holder.billingClient.a()) {

            List tmpList = Collections.singletonList(owner.holder.context.getResources().getString(R.string.purchase_package));
            ArrayList newList = new ArrayList(tmpList);
            k tmpObj = new k();
            tmpObj.a = "inapp";
            tmpObj.b = newList;
            owner.holder.billingClient.c(tmpObj, new SkuDetailsListener(owner));
        }

        if (list.size() > 0) {
            PreferenceUtility.setProVersion(owner.holder.context, true);
        } else {
            PreferenceUtility.setProVersion(owner.holder.context, false);
            c.a.b0.a.f(owner.holder.context, NoopListener.INSTANCE);
        }
    }
}
