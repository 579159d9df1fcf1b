package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Closes the stored dialog on any click; the clicked view itself is ignored.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final f.b.c.f_2 dialog;
    @Override
    public final void onClick(View v) {
        f.b.c.q dialog = this.dialog;
        int i = HomeScreenActivity.itemWidth;
        dialog.dismiss();
    }

    public DialogDismissListener(f.b.c.f_2 dialog) {
        this.dialog = dialog;
    }
}
