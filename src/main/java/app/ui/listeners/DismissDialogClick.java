/*
 * Stateless dialog button handler that just dismisses the dialog it belongs to; one shared
 * instance serves every caller.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogClick implements DialogInterface.OnClickListener {
    public static final DismissDialogClick instance = new DismissDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
