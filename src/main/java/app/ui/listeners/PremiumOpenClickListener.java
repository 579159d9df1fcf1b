/*
 * From the watermark editor, this opens the premium screen when the device is online. When offline
 * it shows a short snackbar asking the user to enable internet and does not open the screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;

public final class PremiumOpenClickListener implements View.OnClickListener {
	  public PremiumOpenClickListener(WatermarkEditActivity paramWatermarkEditActivity) {
	    this.activity = paramWatermarkEditActivity;
	  }

	  public final void onClick(View paramView) {
	    if (NetworkState.isOnline()) {
	      this.activity.startActivity(new Intent(this.activity, PremiumActivity.class));
	    } else {
	      // The snackbar is made from the clicked view, so Snackbar finds a parent layout to show
	      // in from that view.
	      Snackbar.make(paramView, this.activity.getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT).show();
	    } 
	  }

	  public final WatermarkEditActivity activity;
	}
