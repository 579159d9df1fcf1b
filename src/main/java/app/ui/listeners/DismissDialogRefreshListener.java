package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Dismisses the dialog before opening the store, so it is not still showing when the user returns.
 */
public final class DismissDialogRefreshListener implements View.OnClickListener {
  public DismissDialogRefreshListener(HomeScreenActivity paramHomeScreenActivity, f.b.c.f_2 paramDialog) {
    this.activity = paramHomeScreenActivity;
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView) {
	  this.dialog.dismiss();
	  this.activity.openPlayStore();
  }

  public final f.b.c.f_2 dialog;

  public final HomeScreenActivity activity;
}
