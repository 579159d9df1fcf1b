/*
 * Handles a dialog button by closing the dialog, whichever button it is. It reads no state and
 * starts no permission request.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class StoragePermissionDismissListener implements DialogInterface.OnClickListener {

  /**
   * It holds no state, so a single shared instance is reused.
   */
  public static final StoragePermissionDismissListener INSTANCE = new StoragePermissionDismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
