package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import c.d.a.c.i.a.l33;
import c.d.c.x.a;
import c.d.c.x.b;
import c.d.c.x.c_2;
import c.d.c.x.d_2;
import c.d.c.x.o;
import c.d.c.x.p;
import c.d.c.x.q.k;
import c.d.c.x.q.l;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevia.gradientbackgroundquote.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches the update, transfer and more-apps JSON from Firebase Remote Config and keeps the parsed
 * results in static fields. These fields stay null until a fetch completes.
 */
public class RemoteConfigUtils {

    private static final String UPDATE_STR = "update_1";
    private static final String TRANSFER_STR = "transfer_1";
    private static final String MORE_APPS = "our_apps_1";

    private static UpdateData updateData;
    private static TransferData transferData;
    private static MoreAppsData moreAppsData;
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Steps run in order: settings, XML defaults, then fetch and activate. The static fields are
     * filled only in the completion listener at the end, so getters called right after this
     * returns still see the old values.
     */
    public static void fetchDataFromRemoteConfig(Context context) {
        FirebaseApp.initializeApp(context);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.a();
        mFirebaseRemoteConfig = firebaseApp.g.a(p.class).c();

        // Minimum fetch interval of zero seconds
        o.b settingsBuilder = new o.b();
        // Zero lets every call fetch instead of reusing cached values.
        settingsBuilder.a = 0L;
        o remoteConfigSettings = new o(settingsBuilder, null);
        FirebaseRemoteConfig remoteConfig = mFirebaseRemoteConfig;
        l33.c(remoteConfig.c_4, new a(remoteConfig, remoteConfigSettings));

        // Read the in-app defaults from the XML resource
        Context configContext = remoteConfig.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = configContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                // currentTag is reset at every end tag, so text outside a tag is ignored.
                String currentTag = null;
                String key = null;
                String value = null;
                // 1 = END_DOCUMENT, 2 = START_TAG, 3 = END_TAG, 4 = TEXT
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        currentTag = xml.getName();
                    } else if (eventType == 3) {
                        // key and value are cleared after each entry, so an entry with a missing
                        // tag never borrows text from the one before. Such an entry is logged and
                        // dropped.
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                // A repeated key overwrites the earlier value.
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        int tagIndex = -1;
                        // Each hash test is followed by equals on the name, so only tags named
                        // exactly key or value are taken.
                        int tagHash = currentTag.hashCode();
                        if (tagHash != 106079) {
                            if (tagHash == 111972721 && currentTag.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagIndex = 0;
                        }
                        // Text under any other tag is logged and skipped.
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse error stops reading, but the entries gathered so far are still used as
            // defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        setDefaults: {
            k defaultsContainer;
            try {
                Date unusedFetchTime = k.a;
                new JSONObject();
                Date fetchTime = k.a;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                // Every default is a string, because the map is built from XML text.
                JSONObject configs = new JSONObject(defaults);
                defaultsContainer = new k(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException e) {
                // When the map cannot become JSON, the defaults are skipped but the fetch below
                // still runs.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                l33.e(null);
                break setDefaults;
            }
            remoteConfig.f.c(defaultsContainer).o(c_2.a);
        }

        // Fetch and activate, then parse the JSON values
        l fetchHandler = remoteConfig.g;
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l.a_4);
        fetchHandler.g.b().h(fetchHandler.e, new c.d.c.x.q.d_2(fetchHandler, minimumFetchInterval)).o(b.a)
                .p(remoteConfig.c_4, new d_2(remoteConfig))
                .b(task -> {
            // When this check fails, the static fields keep their previous values.
            if (task.n()) {
                String updateJson = mFirebaseRemoteConfig.getString(UPDATE_STR);
                String transferJson = mFirebaseRemoteConfig.getString(TRANSFER_STR);
                String moreAppsJson = mFirebaseRemoteConfig.getString(MORE_APPS);

                Gson gson = new Gson();
                Type type = new TypeToken<UpdateData>() {
                }.getType();
                Type typeTransfer = new TypeToken<TransferData>() {
                }.getType();
                Type typeMoreApps = new TypeToken<MoreAppsData>(){
                }.getType();

                // Gson returns null for an empty string, so a key missing on the server leaves the
                // field null.
                updateData = gson.fromJson(updateJson, type);
                transferData = gson.fromJson(transferJson, typeTransfer);
                moreAppsData = gson.fromJson(moreAppsJson, typeMoreApps);
            }
        });
    }

    /**
     * Needs a non-empty update list. Only a version_code above 8 counts as an update: "9" gives
     * true, "8" gives false. Text that is not a number throws NumberFormatException.
     */
    public static boolean isUpdateAvailable() {
        if (updateData == null) {
            return false;
        }
        int versionCode = Integer.parseInt(updateData.getUpdate().get(0).getVersion_code());
        return versionCode > 8;
    }

    /**
     * Returns 0 before any update data has been parsed.
     */
    public static int getUpdateType() {
        return updateData != null ? Integer.parseInt(updateData.getUpdate().get(0).getUpdate_type()) : 0;
    }

    /**
     * These need parsed data with at least one entry, and only the first entry is read.
     */
    public static String getUpdateText() {
        return updateData.getUpdate().get(0).getUpdate_text();
    }

    public static String getUpdateTitle() {
        return updateData.getUpdate().get(0).getUpdate_title();
    }

    /**
     * Any enable value other than "0" counts as on, so "2" gives true. Transfer data must already
     * be parsed.
     */
    public static boolean isTransferAvailable() {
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

    /**
     * Never null while data is missing, but the list itself is null when the JSON had no otherapps
     * key.
     */
    public static ArrayList<MoreAppsDetails> getMoreApps() {
        return moreAppsData != null ? moreAppsData.getMoreAppsList() : new ArrayList<>();
    }
}
