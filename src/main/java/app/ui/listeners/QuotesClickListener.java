/*
 * Click handler on the home screen that opens QuotesActivity through the activity's quotesLauncher
 * with no launch options.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;

import app.core.BaseClickListener;

public class QuotesClickListener extends BaseClickListener {

  public final HomeScreenActivity activity;

  public QuotesClickListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Started through the activity's quotesLauncher rather than a direct startActivity call.
    activity.quotesLauncher.launch(new Intent(activity, QuotesActivity.class), null);
  }
}
