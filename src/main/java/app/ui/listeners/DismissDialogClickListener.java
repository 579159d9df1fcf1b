package app.ui.listeners;

import android.view.View;

/**
 * Closes the given dialog on any click, whatever view was tapped.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final f.b.c.f_2 dialog;

    public DismissDialogClickListener(f.b.c.f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
       dialog.dismiss();
    }
}
