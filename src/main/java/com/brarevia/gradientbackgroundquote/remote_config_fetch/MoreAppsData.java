/*
 * Gson target for the JSON object whose "otherapps" array becomes the list returned by
 * RemoteConfigUtils.getMoreApps.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MoreAppsData {

    @SerializedName("otherapps")
    public ArrayList<MoreAppsDetails> moreAppsList;

    public ArrayList<MoreAppsDetails> getMoreAppsList() {
        return moreAppsList;
    }
}
