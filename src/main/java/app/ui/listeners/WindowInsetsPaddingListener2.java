package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsPaddingListener2 implements View.OnApplyWindowInsetsListener {

  public static final WindowInsetsPaddingListener2 INSTANCE = new WindowInsetsPaddingListener2();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    // Left and right padding are forced to 0. The insets are returned so children still receive
    // them.
    view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
    return insets;
  }
}
