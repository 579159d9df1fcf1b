/*
 * Pads a view by the top system window inset, with fixed 24 dp on each side and no bottom padding.
 * It returns the insets unconsumed, so child views still receive them.
 */
package app.ui.listeners;

import android.view.View;
import android.view.WindowInsets;

import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

public final class WindowInsetsPaddingListener implements View.OnApplyWindowInsetsListener {
  public static final WindowInsetsPaddingListener instance = new WindowInsetsPaddingListener();

  public final WindowInsets onApplyWindowInsets(View paramView, WindowInsets paramWindowInsets) {
    paramView.setPadding(DisplayUtils.dpToPx(24), paramWindowInsets.getSystemWindowInsetTop(), DisplayUtils.dpToPx(24), 0);
    return paramWindowInsets;
  }
}
