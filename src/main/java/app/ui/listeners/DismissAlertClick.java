/*
 * Shared, stateless dialog button handler that dismisses whichever dialog was clicked; reuse the
 * static instance.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissAlertClick implements DialogInterface.OnClickListener {
    public static final DismissAlertClick instance = new DismissAlertClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
