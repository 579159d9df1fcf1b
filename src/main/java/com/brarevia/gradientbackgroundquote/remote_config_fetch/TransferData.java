/*
 * Gson holder for the "transfer_1" Remote Config value: a list of TransferDetails, of which
 * RemoteConfigUtils reads only the first, plus a text field mapped from the "_transfer comment"
 * key. The setters let the object be built in code.
 */
package com.brarevia.gradientbackgroundquote.remote_config_fetch;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransferData {
    @SerializedName("transfer")
    public ArrayList<TransferDetails> transfer;
    @SerializedName("_transfer comment")
    public String transfer_comment;

    public ArrayList<TransferDetails> getTransfer() {
        return transfer;
    }

    public String getTransfer_comment() {
        return transfer_comment;
    }

    public void setTransfer(ArrayList<TransferDetails> transfer) {
        this.transfer = transfer;
    }

    public void setTransfer_comment(String transfer_comment) {
        this.transfer_comment = transfer_comment;
    }
}
