/*
 * Click listener that closes the alert dialog it was built with whenever its view is clicked. The
 * clicked view itself is ignored.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;
        dialog.dismiss();
    }

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
