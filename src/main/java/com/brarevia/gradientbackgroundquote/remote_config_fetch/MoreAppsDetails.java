/*
 * One entry of the "otherapps" list. Gson fills six public string fields from the JSON keys named
 * in the annotations, and plain getters read them back.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

public class MoreAppsDetails {
    @SerializedName("app_desc")
    public String app_desc;
    /**
     * The annotation key "app_feature_garphic", not the field name, decides which JSON key Gson
     * reads, so the remote data must use that spelling.
     */
    @SerializedName("app_feature_garphic")
    public String app_feature_graphic;
    @SerializedName("app_icon_url")
    public String app_icon_url;
    @SerializedName("app_name")
    public String app_name;
    @SerializedName("app_package_name")
    public String app_package_name;
    @SerializedName("app_short_url")
    public String app_short_url;

    public String getApp_desc() {
        return app_desc;
    }

    public String getApp_feature_graphic() {
        return app_feature_graphic;
    }

    public String getApp_icon_url() {
        return app_icon_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_package_name() {
        return app_package_name;
    }

    public String getApp_short_url() {
        return app_short_url;
    }
}
