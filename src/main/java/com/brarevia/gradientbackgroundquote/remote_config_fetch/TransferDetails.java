/*
 * One transfer entry. Gson maps its four JSON string values to fields, and RemoteConfigUtils reads
 * them from the first entry only.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

public class TransferDetails {
    /**
     * Kept as a string; isTransferAvailable parses it as an int and treats any non-zero value as
     * enabled, so non-numeric text throws.
     */
    @SerializedName("enable")
    public String enable;
    /**
     * Passed back unchanged by RemoteConfigUtils.getTransferLink.
     */
    @SerializedName("link")
    public String link;
    @SerializedName("transfer_text")
    public String transfer_text;
    @SerializedName("transfer_title")
    public String transfer_title;

    public String getEnable() {
        return enable;
    }

    public String getLink() {
        return link;
    }

    public String getTransfer_text() {
        return transfer_text;
    }

    public String getTransfer_title() {
        return transfer_title;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTransfer_text(String transfer_text) {
        this.transfer_text = transfer_text;
    }

    public void setTransfer_title(String transfer_title) {
        this.transfer_title = transfer_title;
    }
}
