package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Both overridden callbacks do nothing, and the error passed to c is ignored.
 */
public class AdLoadListener extends c.d.a.c.a.c_2 {

  public final HomeScreenActivity activity;

  public AdLoadListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void e() {
  }

  @Override
  public void c(c.d.a.c.a.m error) {
  }
}
