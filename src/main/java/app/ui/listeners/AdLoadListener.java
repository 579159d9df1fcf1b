package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Both overridden callbacks do nothing, and the error passed to onAdFailedToLoad is ignored.
 */
public class AdLoadListener extends AdListener {

  public final HomeScreenActivity activity;

  public AdLoadListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
  }

  @Override
  public void onAdFailedToLoad(LoadAdError error) {
  }
}
