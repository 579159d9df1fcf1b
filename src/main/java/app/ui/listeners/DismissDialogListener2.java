package app.ui.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

  /**
   * It holds no state, so a single shared instance is reused.
   */
  public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
