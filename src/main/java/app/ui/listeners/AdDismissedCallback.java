package app.ui.listeners;

import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public class AdDismissedCallback extends c.d.a.c.a.l {
	public AdDismissedCallback(SplashAdLoadCallback owner)
	{
		this.owner=owner;
	}
	public final SplashAdLoadCallback owner;
	@Override
	public void a()
	{
		// Home is started before splash finishes, so back does not return to the splash screen.
		this.owner.activity.startActivity(new Intent(this.owner.activity, HomeScreenActivity.class));
		this.owner.activity.finish();
	}
}
