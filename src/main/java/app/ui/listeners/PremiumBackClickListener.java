/*
 * Click handler for the back control on the premium screen. It calls the activity's onBackPressed,
 * so it acts just like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;

public final class PremiumBackClickListener implements View.OnClickListener {
  public PremiumBackClickListener(PremiumActivity paramPremiumActivity) {
    this.activity = paramPremiumActivity;
  }

  public final void onClick(View paramView) {
	  this.activity.onBackPressed();
  }
  
  public final PremiumActivity activity;
}
