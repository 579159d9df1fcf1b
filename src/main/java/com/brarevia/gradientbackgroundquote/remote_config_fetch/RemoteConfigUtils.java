/*
 * Fetches three JSON strings from Firebase Remote Config and parses them with Gson into static
 * UpdateData, TransferData and MoreAppsData holders. Static getters expose the first entry of each
 * holder's list. fetchDataFromRemoteConfig must run, and its asynchronous fetch must finish,
 * before the getters see remote values; until then the holders are null. isUpdateAvailable,
 * getUpdateType and getMoreApps return defaults for a null holder, while the other getters
 * dereference their holder directly.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevia.gradientbackgroundquote.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RemoteConfigUtils {

    /**
     * Remote Config keys; each value is expected to be a JSON string shaped like one of the holder
     * classes.
     */
    private static final String UPDATE_STR = "update_1";
    private static final String TRANSFER_STR = "transfer_1";
    private static final String MORE_APPS = "our_apps_1";

    /**
     * Shared static state, written only inside the fetch completion listener and read by every
     * getter below.
     */
    private static UpdateData updateData;
    private static TransferData transferData;
    private static MoreAppsData moreAppsData;
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    public static void fetchDataFromRemoteConfig(Context context) {
        FirebaseApp.initializeApp(context);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Minimum fetch interval of zero seconds
        // Zero lets every call fetch instead of reusing cached values.
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L).build();
        // The settings and defaults calls return tasks that are not awaited, and fetchAndActivate
        // is started right after them.
        mFirebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings);

        // Read the in-app defaults from the XML resource
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // Fetch and activate, then parse the JSON values
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // On a failed fetch the holders keep their previous values, which stay null if no
            // fetch has ever succeeded.
            if (task.isSuccessful()) {
                String updateJson = mFirebaseRemoteConfig.getString(UPDATE_STR);
                String transferJson = mFirebaseRemoteConfig.getString(TRANSFER_STR);
                String moreAppsJson = mFirebaseRemoteConfig.getString(MORE_APPS);

                Gson gson = new Gson();
                // Each TypeToken anonymous subclass captures its target type; for these
                // non-generic classes it yields the same Type as the plain class.
                Type type = new TypeToken<UpdateData>() {
                }.getType();
                Type typeTransfer = new TypeToken<TransferData>() {
                }.getType();
                Type typeMoreApps = new TypeToken<MoreAppsData>(){
                }.getType();

                // Gson.fromJson returns null for empty input, so a key with an empty value leaves
                // its holder null.
                updateData = gson.fromJson(updateJson, type);
                transferData = gson.fromJson(transferJson, typeTransfer);
                moreAppsData = gson.fromJson(moreAppsJson, typeMoreApps);
            }
        });
    }

    public static boolean isUpdateAvailable() {
        if (updateData == null) {
            return false;
        }
        // Only the first update entry is read, and a non-numeric version_code throws
        // NumberFormatException. Example: "9" parses to 9 > 8, giving true; "8" gives false.
        int versionCode = Integer.parseInt(updateData.getUpdate().get(0).getVersion_code());
        return versionCode > 8;
    }

    public static int getUpdateType() {
        // Yields 0 when nothing has been parsed; otherwise it parses the first entry's update_type
        // string as an int.
        return updateData != null ? Integer.parseInt(updateData.getUpdate().get(0).getUpdate_type()) : 0;
    }

    public static String getUpdateText() {
        return updateData.getUpdate().get(0).getUpdate_text();
    }

    public static String getUpdateTitle() {
        return updateData.getUpdate().get(0).getUpdate_title();
    }

    public static boolean isTransferAvailable() {
        // Any enable string that parses to a non-zero value returns true, e.g. "1" or "2"; "0"
        // returns false.
        return Integer.parseInt(transferData.getTransfer().get(0).getEnable()) != 0;
    }

    public static String getTransferText() {
        return transferData.getTransfer().get(0).getTransfer_text();
    }

    public static String getTransferTitle() {
        return transferData.getTransfer().get(0).getTransfer_title();
    }

    public static String getTransferLink() {
        return transferData.getTransfer().get(0).getLink();
    }

    public static ArrayList<MoreAppsDetails> getMoreApps() {
        // Returns a new empty list when no data was parsed, but returns null if the parsed JSON
        // lacked the "otherapps" key.
        return moreAppsData != null ? moreAppsData.getMoreAppsList() : new ArrayList<>();
    }
}
