package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.core.BaseClickListener;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;

/**
 * Online users open the premium screen. Offline users get the activity's prebuilt snackbar
 * instead of a new snackbar.
 */
public class GoPremiumClickListener extends BaseClickListener{
	public GoPremiumClickListener(HomeScreenActivity activity)
	{
		this.activity=activity;
	}
	public final HomeScreenActivity activity;
	@Override
	public void onClick(View view)
	{
		if(NetworkState.isOnline()) {
		      this.activity.startActivity(new Intent(this.activity, PremiumActivity.class));
		    }else {
		      this.activity.snackbar.show();
		    }
	}

}
