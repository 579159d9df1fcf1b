/*
 * Shared stateless dialog button handler that only dismisses the dialog, whichever button was
 * pressed. Use the single INSTANCE.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissMediaDialogListener implements DialogInterface.OnClickListener {
  public static final DismissMediaDialogListener INSTANCE = new DismissMediaDialogListener();

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	  paramDialogInterface.dismiss();
  }
}
