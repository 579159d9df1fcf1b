/*
 * Reports the physical display's full width and height in pixels via getRealMetrics, which
 * includes areas that the plain display metrics leave out. Each getter reads fresh metrics, so
 * values follow the current orientation.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The largest frame the screen recorder captures: the full size of the display, in pixels.
 */
public class RanginRecorderCodecInfo {

    public static int getMaxSupportedWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getMaxSupportedHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
