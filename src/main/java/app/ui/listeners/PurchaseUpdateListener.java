package app.ui.listeners;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.List;

/**
 * Only a_4 of 0 with a non-empty list counts as success, and only the first Purchase in the list
 * is handled.
 */
public final class PurchaseUpdateListener implements c.b.a.a.j_2 {
    public final PremiumActivity activity;

    public PurchaseUpdateListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c.b.a.a.h_2 billingResult, List list) {
        PremiumActivity activity = this.activity;
        if (billingResult.a_4 == 0 && list != null && list.size() > 0) {
            activity.handlePurchase((Purchase) list.get(0));
            f.b.c.f_2.a builder = new f.b.c.f_2.a(activity, R.style.RoundedCornersDialog);
            String message = activity.getResources().getString(R.string.purchase_successful);
            builder.a.f = message;
            builder.d(activity.getResources().getString(R.string.ok), new PurchaseSuccessOkClick(activity));
            f.b.c.f_2 dialog = builder.a();
            dialog.show();
            dialog.c(-1).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            // Only a_4 of 1 shows a snackbar; every other failure reverts without a message.
            if (billingResult.a_4 == 1) {
                Snackbar.j(activity.rootLayout, activity.getResources().getString(R.string.purchase_failed), -1).k();
            }
            // Every non-success, including 0 with an empty or null list, clears the pro flag and
            // marks the user Free.
            PreferenceUtility.setProVersion(activity, false);
            c.f.m3.P("user_type", "Free");
        }
    }
}
