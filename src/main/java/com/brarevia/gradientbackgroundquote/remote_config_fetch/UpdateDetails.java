/*
 * One update entry whose four values arrive as JSON strings. RemoteConfigUtils parses two of them
 * as integers and returns the other two unchanged as the update dialog text.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

public class UpdateDetails {
    @SerializedName("update_text")
    public String update_text;
    @SerializedName("update_title")
    public String update_title;
    /**
     * A string that getUpdateType parses to an int, so it must hold decimal digits or parsing
     * throws.
     */
    @SerializedName("update_type")
    public String update_type;
    /**
     * Parsed by isUpdateAvailable and compared with 8: for example "12" yields true and "3" yields
     * false.
     */
    @SerializedName("version_code")
    public String version_code;

    public String getUpdate_text() {
        return update_text;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setUpdate_text(String update_text) {
        this.update_text = update_text;
    }

    public void setUpdate_title(String update_title) {
        this.update_title = update_title;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
