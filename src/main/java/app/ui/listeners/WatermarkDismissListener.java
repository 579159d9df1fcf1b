/*
 * Shared stateless handler that closes the watermark dialog on any button press and has no other
 * effect.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class WatermarkDismissListener implements DialogInterface.OnClickListener {
    public static final WatermarkDismissListener INSTANCE = new WatermarkDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
