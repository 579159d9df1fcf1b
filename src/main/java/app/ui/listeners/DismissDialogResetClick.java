package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class DismissDialogResetClick implements View.OnClickListener {
    public final HomeScreenActivity activity;
    public final f.b.c.f_2 dialog;

    public DismissDialogResetClick(HomeScreenActivity activity, f.b.c.f_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses first, then sets dialogCounter back to 0, so counting restarts after every such
     * click.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.dialogCounter = 0;
    }
}
