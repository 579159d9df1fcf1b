/*
 * Answers screen questions: whether the layout size class is large or bigger, dp and px
 * conversions, and the current height in pixels.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen size helpers. The dp conversions use the system display density.
 */
public class DisplayUtils {

    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, so both LARGE and XLARGE count as a tablet.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(int dp) {
        // This uses the system display density, not the context's: at density 2.75, 10 dp gives
        // 27.5, rounded to 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int pxToDp(int px) {
        // At density 2.75, 28 px gives 10.18, rounded to 10 dp.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
