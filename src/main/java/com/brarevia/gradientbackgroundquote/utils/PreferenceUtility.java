/*
 * Persists the app's user settings and counters in one private SharedPreferences file, each
 * exposed as a static getter and setter pair keyed by a string constant. Every call reaches the
 * file through one private helper, so the methods share state only through that file and need no
 * setup or call order. A getter returns a fixed default when its key was never written: true for
 * every flag except the pro flag, 0 for most ints, "-" for the recent and premium strings and
 * "1:1" for the ratio.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no instance state; every value lives in the preference file, so a value set through one
 * Context is read back through any other Context of the same app.
 */
public class PreferenceUtility {

    /**
     * Each key string equals its constant's name and is the name stored on disk, so changing a
     * value here orphans whatever users already saved under the old key.
     */
    private static final String premium_gradients = "premium_gradients";
    private static final String premium_colors = "premium_colors";
    private static final String premium_fonts = "premium_fonts";
    private static final String has_pro = "has_pro";
    private static final String show_tooltip = "show_tooltip";
    private static final String show_tooltip_quote = "show_tooltip_quote";
    private static final String show_tooltip_watermark = "show_tooltip_watermark";
    private static final String rate_counter = "rate_counter";
    private static final String share_counter = "share_counter";
    private static final String show_share = "show_share";
    private static final String font_position = "font_position";
    private static final String gradient_orientation = "gradient_orientation";
    private static final String isGradient = "isGradient";
    private static final String gradients_recent = "gradients_recent";
    private static final String colors_recent = "colors_recent";
    private static final String fonts_recent = "fonts_recent";
    private static final String watermark_position = "watermark_position";
    private static final String scr_ratio = "scr_ratio";

    /**
     * Every accessor opens this one file name; renaming it makes all getters fall back to their
     * defaults.
     */
    private static final String PREFS_NAME = "RANGIN_PREFS";


    /**
     * The private constructor stops instantiation, since all members are static.
     */
    private PreferenceUtility() {
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app, and Android keeps one
     * SharedPreferences instance per file name in the process, so calling this for every get or
     * set does not reload the file each time.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored string comes back exactly as it was saved, with no check of its format, and is
     * "1:1" until setScreenRatio is first called.
     */
    public static String getScreenRatio(Context context) {
        return getSharedPreferences(context).getString(scr_ratio, "1:1");
    }

    /**
     * Each setter follows the same pattern: apply() updates the in-memory value at once, so a
     * following getter sees it, while the disk write runs asynchronously and reports no failure.
     */
    public static void setScreenRatio(Context context, String ratio) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(scr_ratio, ratio).apply();
        editor.apply();
    }
    /**
     * An unset watermark position reads as 0, the same as an explicitly saved 0, so the two cannot
     * be told apart.
     */
    public static int getWatermarkPosition(Context context) {
        return getSharedPreferences(context).getInt(watermark_position, 0);
    }

    public static void setWatermarkPosition(Context context, int pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(watermark_position, pos).apply();
        editor.apply();
    }
    /**
     * The three recent lists and the three premium lists all default to "-", so callers must treat
     * "-" as nothing stored; the string is kept as given, without parsing.
     */
    public static String getFontsRecent(Context context) {
        return getSharedPreferences(context).getString(fonts_recent, "-");
    }

    public static void setFontsRecent(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(fonts_recent, pos).apply();
        editor.apply();
    }
    public static String getColorsRecent(Context context) {
        return getSharedPreferences(context).getString(colors_recent, "-");
    }

    public static void setColorsRecent(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(colors_recent, pos).apply();
        editor.apply();
    }
    public static String getGradientsRecent(Context context) {
        return getSharedPreferences(context).getString(gradients_recent, "-");
    }

    public static void setGradientsRecent(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(gradients_recent, pos).apply();
        editor.apply();
    }
    /**
     * Defaults to true, so a fresh install starts in gradient mode until setIsGradient(false) is
     * saved.
     */
    public static boolean getIsGradient(Context context) {
        return getSharedPreferences(context).getBoolean(isGradient, true);
    }

    public static void setIsGradient(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(isGradient, pos).apply();
        editor.apply();
    }

    /**
     * Defaults to 5 when no orientation has been stored, unlike the other int settings, which
     * default to 0.
     */
    public static int getGradientOrientation(Context context) {
        return getSharedPreferences(context).getInt(gradient_orientation, 5);
    }

    public static void setGradientOrientation(Context context, int pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(gradient_orientation, pos).apply();
        editor.apply();
    }

    public static int getFontPosition(Context context) {
        return getSharedPreferences(context).getInt(font_position, 0);
    }

    public static void setFontPosition(Context context, int pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(font_position, pos).apply();
        editor.apply();
    }


    /**
     * Defaults to true, so the share prompt is on until setShareDialog(false) is saved.
     */
    public static boolean getShareDialog(Context context) {
        return getSharedPreferences(context).getBoolean(show_share, true);
    }

    public static void setShareDialog(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(show_share, pos).apply();
        editor.apply();
    }



    /**
     * The counter setters store the absolute value they are given, so counting up means reading
     * with the getter, adding one and writing the sum back.
     */
    public static int getRating_count(Context context) {
        return getSharedPreferences(context).getInt(rate_counter, 0);
    }

    public static void setRating_count(Context context, int pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(rate_counter, pos).apply();
        editor.apply();
    }

    public static int getShare_count(Context context) {
        return getSharedPreferences(context).getInt(share_counter, 0);
    }

    public static void setShare_count(Context context, int pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(share_counter, pos).apply();
        editor.apply();
    }

    /**
     * The general, quote and watermark tooltip flags are three independent keys, each defaulting
     * to true, so turning one off leaves the others showing.
     */
    public static boolean getShowToolTip(Context context) {
        return getSharedPreferences(context).getBoolean(show_tooltip, true);
    }

    public static void setShowToolTip(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(show_tooltip, pos).apply();
        editor.apply();
    }

    public static boolean getShowToolTipQuote(Context context) {
        return getSharedPreferences(context).getBoolean(show_tooltip_quote, true);
    }
    public static boolean getShowToolTipWatermark(Context context) {
        return getSharedPreferences(context).getBoolean(show_tooltip_watermark, true);
    }

    public static void setShowToolTipQuote(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(show_tooltip_quote, pos).apply();
        editor.apply();
    }
    public static void setShowToolTipWatermark(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(show_tooltip_watermark, pos).apply();
        editor.apply();
    }

    public static String getPremiumGradients(Context context) {
        return getSharedPreferences(context).getString(premium_gradients, "-");
    }

    public static void setPremiumGradients(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(premium_gradients, pos).apply();
        editor.apply();
    }

    public static String getPremiumColors(Context context) {
        return getSharedPreferences(context).getString(premium_colors, "-");
    }

    public static void setPremiumColors(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(premium_colors, pos).apply();
        editor.apply();
    }

    public static String getPremiumFonts(Context context) {
        return getSharedPreferences(context).getString(premium_fonts, "-");
    }

    public static void setPremiumFonts(Context context, String pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(premium_fonts, pos).apply();
        editor.apply();
    }



    /**
     * Reads false until setProVersion(true) has been stored, so a fresh install or cleared app
     * data starts without pro.
     */
    public static boolean getProVersion(Context context) {
        return getSharedPreferences(context).getBoolean(has_pro, false);
    }

    public static void setProVersion(Context context, boolean pos) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(has_pro, pos).apply();
        editor.apply();
    }
}
