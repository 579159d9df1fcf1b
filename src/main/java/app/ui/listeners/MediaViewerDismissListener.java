/*
 * One shared instance that closes the media viewer dialog it is attached to, whichever button was
 * pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class MediaViewerDismissListener implements DialogInterface.OnClickListener {
    public static final MediaViewerDismissListener INSTANCE = new MediaViewerDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
