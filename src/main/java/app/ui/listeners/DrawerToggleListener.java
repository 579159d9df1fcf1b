/*
 * Drawer toggle for the home screen that keeps the text editor in step with the navigation drawer.
 * Opening the drawer hides the keyboard and the editText cursor. Closing it selects the first
 * drawer item and shows the cursor again.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public class DrawerToggleListener extends ActionBarDrawerToggle {

  public final HomeScreenActivity activity;

  // The toolbar argument is not used; null is passed on instead.
  public DrawerToggleListener(HomeScreenActivity activity, Activity activity1, DrawerLayout drawerLayout,
      Toolbar toolbar, int res1, int res2) {
    // res1 and res2 go to ActionBarDrawerToggle as its open and close content-description string
    // resources.
    super(activity1, drawerLayout, null, res1, res2);
    this.activity = activity;
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    super.onDrawerClosed(drawerView);
    activity.drawerAdapter.selectFirstItem();
    activity.editText.setCursorVisible(true);
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    super.onDrawerOpened(drawerView);
    activity.hideKeyboard();
    activity.editText.setCursorVisible(false);
  }
}
