// Stand-in for the ffmpeg wrapper library's callback (the library is not served): EpEditor reports
// progress (0..1), success and failure of one ffmpeg run through it.
package com.brarevia.gradientbackgroundquote.trim_utils;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
