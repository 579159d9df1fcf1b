/*
 * Single shared instance that closes whichever home screen dialog it is attached to, without
 * reading the button index.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class HomeScreenDismissListener implements DialogInterface.OnClickListener {
    public static final HomeScreenDismissListener INSTANCE = new HomeScreenDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
