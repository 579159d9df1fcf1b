/*
 * Shared stateless click handler that only dismisses the dialog it is attached to, whichever
 * button was pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CollectionDismissListener implements DialogInterface.OnClickListener {
    public static final CollectionDismissListener INSTANCE = new CollectionDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
