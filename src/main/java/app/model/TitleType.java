/*
 * Gson model mapping the JSON keys title and type to public string fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TitleType {

    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
}
