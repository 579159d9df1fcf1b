/*
 * Click handler on the home screen that opens PremiumActivity when NetworkState reports a
 * connection. Otherwise it shows the activity's prepared snackbar.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;

import app.core.BaseClickListener;

public class PremiumClickListener extends BaseClickListener {

  public final HomeScreenActivity activity;

  public PremiumClickListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The connection is checked at click time, so the outcome follows the network state at that
    // moment.
    if (NetworkState.isOnline()) {
      activity.startActivity(new Intent(activity, PremiumActivity.class));
    } else {
      activity.snackbar.show();
    }
  }
}
