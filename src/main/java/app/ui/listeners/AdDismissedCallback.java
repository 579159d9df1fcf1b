/*
 * When the full-screen ad closes, this opens the home screen from the splash activity held by the
 * owning load callback. It then finishes that splash activity, so pressing back does not return to
 * it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissedCallback extends FullScreenContentCallback {
	public AdDismissedCallback(SplashAdLoadCallback owner)
	{
		this.owner=owner;
	}
	public final SplashAdLoadCallback owner;
	@Override
	public void onAdDismissedFullScreenContent()
	{
		this.owner.activity.startActivity(new Intent(this.owner.activity, HomeScreenActivity.class));
		this.owner.activity.finish();
	}
}
