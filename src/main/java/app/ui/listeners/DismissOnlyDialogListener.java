/*
 * Shared stateless dialog button handler that only dismisses the dialog, whichever button was
 * pressed. Use the single instance.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissOnlyDialogListener implements DialogInterface.OnClickListener {
  public static final DismissOnlyDialogListener instance = new DismissOnlyDialogListener();

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
