/*
 * Stateless shared handler for a home screen dialog button; any click simply dismisses the dialog,
 * ignoring which button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class HomeScreenAltDismissListener implements DialogInterface.OnClickListener {
    public static final HomeScreenAltDismissListener INSTANCE = new HomeScreenAltDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
