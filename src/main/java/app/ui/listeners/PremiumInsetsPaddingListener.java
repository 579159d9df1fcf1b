/*
 * Pads a view at the top and bottom by the system window insets, so its content stays clear of the
 * system bars. It is stateless, so the one shared INSTANCE serves every view.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

public final class PremiumInsetsPaddingListener implements View.OnApplyWindowInsetsListener {

  public static final PremiumInsetsPaddingListener INSTANCE = new PremiumInsetsPaddingListener();

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    // Left and right padding are forced to 0. The insets are returned so children still receive
    // them.
    view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
    return insets;
  }
}
