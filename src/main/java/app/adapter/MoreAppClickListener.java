/*
 * Opens another app from a more-apps row. It asks PackageManager for the package's info to learn
 * whether it is installed. If so, it starts the package's launch intent. Otherwise it opens a VIEW
 * intent on the entry's short URL with the package name appended.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.brarevia.gradientbackgroundquote.remote_config_fetch.MoreAppsDetails;

public final class MoreAppClickListener implements View.OnClickListener {
    public final MoreAppsAdapter adapter;
    public final MoreAppsDetails app;

    @Override
    public final void onClick(View view) {
        String packageName = this.app.getApp_package_name();
        PackageManager packageManager = this.adapter.context.getPackageManager();
        boolean installed = true;
        try {
            // Only the exception matters here: NameNotFoundException means the package is not
            // installed.
            packageManager.getPackageInfo(packageName, 1);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        Context context = this.adapter.context;
        // Launch the app when installed, otherwise open its store link.
        if (installed) {
            String launchPackage = this.app.getApp_package_name();
            try {
                // Any exception while launching is caught and printed, so the tap then has no
                // visible effect.
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(launchPackage));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String shortUrl = this.app.getApp_short_url();
            String storePackage = this.app.getApp_package_name();
            // The Uri is the short URL followed directly by the package name, e.g. "base/" and "p"
            // give "base/p". Unlike the launch branch, this call is not wrapped in a try.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(shortUrl + storePackage)));
        }
    }

    public MoreAppClickListener(MoreAppsAdapter adapter, MoreAppsDetails app) {
        this.adapter = adapter;
        this.app = app;
    }
}
