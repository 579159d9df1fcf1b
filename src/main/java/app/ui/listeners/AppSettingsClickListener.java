/*
 * Dialog button handler that opens the system application details settings screen for this app,
 * started from the home screen activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeScreenActivity homeScreen;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme URI carrying the app's own package name tells the settings screen
        // which app to show.
        intent.setData(Uri.fromParts("package", this.homeScreen.getPackageName(), null));
        this.homeScreen.startActivity(intent);
    }

    public AppSettingsClickListener(HomeScreenActivity homeScreen) {
        this.homeScreen = homeScreen;
    }
}
