/*
 * Receives purchase updates from the billing client for the premium screen. On success it passes
 * the purchase to handlePurchase and shows a rounded dialog whose OK button runs
 * PremiumExitDialogListener. On any other outcome it sets pro status off through PreferenceUtility
 * and tags the OneSignal user as Free.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.onesignal.OneSignal;

import java.util.List;

/**
 * Only a response code of 0 with a non-empty list counts as success, and only the first Purchase in the list
 * is handled.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final PremiumActivity activity;

    public PurchaseUpdateListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumActivity activity = this.activity;
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            activity.handlePurchase((Purchase) list.get(0));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedCornersDialog);
            String message = activity.getResources().getString(R.string.purchase_successful);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getResources().getString(R.string.ok), new PremiumExitDialogListener(activity));
            AlertDialog dialog = builder.create();
            dialog.show();
            // getButton(-1) is the positive button, which AlertDialog only creates once the dialog
            // is shown, so the colour is set after show().
            dialog.getButton(-1).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            // Only a response code of 1 shows a snackbar; every other failure reverts without a message.
            if (billingResult.getResponseCode() == 1) {
                Snackbar.make(activity.rootLayout, activity.getResources().getString(R.string.purchase_failed), -1).show();
            }
            // A failed or cancelled update, or a success with an empty or null list, clears pro
            // status even if it was set earlier.
            PreferenceUtility.setProVersion(activity, false);
            OneSignal.sendTag("user_type", "Free");
        }
    }
}
