/*
 * Reports whether the device has an active network, using the application instance as its context
 * so callers need not pass one. On Android 10 and later it checks the active network's transports,
 * and on older versions it uses NetworkInfo.isConnected; a missing app instance or service gives
 * false.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.brarevia.gradientbackgroundquote.RanginApp;

public class NetworkState {


    public static boolean isOnline() {

        if (RanginApp.getInstance() == null)
            return false;

        ConnectivityManager cm = (ConnectivityManager) RanginApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {

            // Counts only cellular, Wi-Fi or Ethernet transports as online; any other transport,
            // or no active network, gives false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        return true;
                    else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                        return true;
                    else
                        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                } else return false;
            } else {
                // An exception while reading the legacy network info is treated as offline rather
                // than passed to the caller.
                try {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected())
                        return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }

        return false;
    }
}
