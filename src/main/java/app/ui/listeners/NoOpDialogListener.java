/*
 * Dialog button handler with an empty body. Share the single instance.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
  public static final NoOpDialogListener instance = new NoOpDialogListener();

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
  }
}
