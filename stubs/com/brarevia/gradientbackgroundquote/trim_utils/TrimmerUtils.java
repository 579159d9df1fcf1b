// Stand-in for the video trimmer library's helper (not served): the extension of a media file.
package com.brarevia.gradientbackgroundquote.trim_utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

public class TrimmerUtils {
    /**
     * A content uri gives the extension of its MIME type, a path its own; "mp4" when neither
     * tells.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String extension;
        if ("content".equals(uri.getScheme())) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        } else {
            String name = String.valueOf(uri.getLastPathSegment());
            extension = name.lastIndexOf('.') < 0 ? null : name.substring(name.lastIndexOf('.') + 1);
        }
        return extension == null || extension.isEmpty() ? "mp4" : extension;
    }
}
