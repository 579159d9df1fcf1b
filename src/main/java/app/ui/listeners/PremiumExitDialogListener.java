/*
 * Dialog button handler on the premium screen. It closes the dialog, finishes PremiumActivity and
 * starts SplashActivity with a fade-in and fade-out transition.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

public final class PremiumExitDialogListener implements DialogInterface.OnClickListener {

  public final PremiumActivity activity;

  public PremiumExitDialogListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = this.activity;
    dialog.dismiss();
    activity.finish();
    activity.startActivity(new Intent(activity, SplashActivity.class));
    // overridePendingTransition applies to the transition just requested, so it has to come after
    // startActivity.
    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
  }
}
