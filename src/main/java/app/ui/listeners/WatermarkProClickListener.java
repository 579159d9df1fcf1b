/*
 * Only lets pro users pick a watermark image: they get a gallery picker for images. Other users go
 * to the premium screen when online, or see a short enable-internet snackbar when offline.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class WatermarkProClickListener implements View.OnClickListener {
  public WatermarkProClickListener(WatermarkEditActivity paramWatermarkEditActivity) {
		this.activity = paramWatermarkEditActivity;
  }

  public final void onClick(View paramView) {
	  if (PreferenceUtility.getProVersion(this.activity)) {
		  // Pick an image from the gallery
		  this.activity.imagePickerLauncher.launch("image/*", null);
	  } else if (NetworkState.isOnline()) {
		  // The network check applies only to users who are not pro. Pro users can pick an image
		  // offline.
		  this.activity.startActivity(new Intent(this.activity, PremiumActivity.class));
	  } else {
		  Snackbar.make(paramView, this.activity.getString(R.string.text_enable_internet), Snackbar.LENGTH_SHORT).show();
	  }
  }

  public final WatermarkEditActivity activity;
}
