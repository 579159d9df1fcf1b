package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class DismissDialogResetClick implements View.OnClickListener {
    public final HomeScreenActivity activity;
    public final AlertDialog dialog;

    public DismissDialogResetClick(HomeScreenActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses first, then sets ratingStars back to 0, so counting restarts after every such
     * click.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.ratingStars = 0;
    }
}
