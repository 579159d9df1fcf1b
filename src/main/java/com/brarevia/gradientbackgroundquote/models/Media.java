/*
 * Describes one media item: its album, path, date added, two Uris, a key and a selection flag.
 * Lombok's @Data generates the accessors, equality and toString, except where the class writes its
 * own selection setter.
 */
package com.brarevia.gradientbackgroundquote.models;

import android.net.Uri;

import lombok.Data;

@Data
public class Media {

    public String albumName;
    public boolean selected;
    public int key;
    public String path;
    public long dateAdded;
    public Uri appendedIdUri;
    public Uri uri;

    public Media() {
    }

    public Media(String albumName, boolean selected, int key, String path, long dateAdded, Uri appendedIdUri, Uri uri) {
        this.albumName = albumName;
        this.selected = selected;
        this.key = key;
        this.path = path;
        this.dateAdded = dateAdded;
        this.appendedIdUri = appendedIdUri;
        this.uri = uri;
    }

    /**
     * Returns true only when the flag actually changes, so a caller can tell whether a repeated
     * selection made any difference.
     */
    public boolean setSelected(boolean selected) {
        if (this.selected == selected) {
            return false;
        }
        this.selected = selected;
        return true;
    }

    /**
     * Flips the flag and returns the new state.
     */
    public boolean toggleSelected() {
        this.selected = !selected;
        return this.selected;
    }
}
