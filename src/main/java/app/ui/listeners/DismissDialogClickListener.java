/*
 * View click handler that dismisses the AlertDialog it was constructed with, whichever view it is
 * attached to.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
       dialog.dismiss();
    }
}
