/*
 * Gson holder for the "update_1" Remote Config value: a list of UpdateDetails, of which
 * RemoteConfigUtils reads only index 0, plus a comment string from the "_update comment" key.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateData {
    @SerializedName("update")
    public ArrayList<UpdateDetails> update;
    @SerializedName("_update comment")
    public String update_comment;

    public ArrayList<UpdateDetails> getUpdate() {
        return update;
    }

    public String getUpdate_comment() {
        return update_comment;
    }

    public void setUpdate(ArrayList<UpdateDetails> update) {
        this.update = update;
    }

    public void setUpdate_comment(String update_comment) {
        this.update_comment = update_comment;
    }
}
