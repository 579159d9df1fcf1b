/*
 * Handles a button inside a custom AlertDialog by closing that dialog and opening the store. The
 * dialog is passed in because a View.OnClickListener, unlike a DialogInterface listener, is not
 * given it.
 */
package app.ui.listeners;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Dismisses the dialog before opening the store, so it is not still showing when the user returns.
 */
public final class RateYesClickListener implements View.OnClickListener {
  public RateYesClickListener(HomeScreenActivity paramHomeScreenActivity, AlertDialog paramDialog) {
    this.activity = paramHomeScreenActivity;
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView) {
	  this.dialog.dismiss();
	  this.activity.openPlayStore();
  }

  public final AlertDialog dialog;

  public final HomeScreenActivity activity;
}
