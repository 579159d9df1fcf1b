/*
 * Builds the font, color and gradient choice lists for the editor and renders square gradient
 * thumbnails. The three list builders share one path. Each reads a JSON list of unlocked indices
 * from preferences and returns a stored recent list if one exists. Otherwise it builds fresh items
 * from font asset names or from the GradientUtils tables, marking items past index 10 as premium
 * unless their index is unlocked, then writes the unlocked list back before returning. The string
 * "-" marks an unset preference throughout, and createDynamicGradient sizes its bitmap from the
 * static HomeScreenActivity.itemWidth, so that value must be positive before the call.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditorUtils {

    /**
     * Returns the stored recent font list when present; otherwise lists the files under the assets
     * fonts folder in the order the asset manager gives, selects the first and locks later ones as
     * premium.
     */
    public static ArrayList<FontsData> getAllFonts(Context context) {

        ArrayList<FontsData> fontsList = new ArrayList<FontsData>();
        List<Integer> mPremiumFontList = new ArrayList<>();

        // "-" means no unlocked list has been saved yet, so the list stays empty and the fresh
        // build below seeds it.
        if (!PreferenceUtility.getPremiumFonts(context).equals("-")) {
            String getString = PreferenceUtility.getPremiumFonts(context);

            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            mPremiumFontList = new Gson().fromJson(getString, type);
        }

        if (!PreferenceUtility.getFontsRecent(context).equals("-")) {
            String getString = PreferenceUtility.getFontsRecent(context);

            Type type = new TypeToken<ArrayList<FontsData>>() {
            }.getType();
            fontsList = new Gson().fromJson(getString, type);

            // The saved unlocked list is written back unchanged, or reset to "-" when the stored
            // recent list is empty so the next fresh build reseeds it.
            if (fontsList.size() > 0) {
                String json = new Gson().toJson(mPremiumFontList);
                PreferenceUtility.setPremiumFonts(context, json);
            } else {
                PreferenceUtility.setPremiumFonts(context, "-");
            }

            return fontsList;
        }

        String[] fontsArray = new String[60];
        try {
            fontsArray = context.getAssets().list("fonts");
        } catch (IOException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < fontsArray.length; i++) {

            FontsData fontsData = new FontsData();

            // Indices 0 to 10 never have their premium flag set here, so they keep whatever
            // FontsData starts with.
            if (i > 10) {

                // An empty unlocked list gets the first index past 10 added, so on a first run
                // font 11 stays free and 12 onward are premium; with 20 fonts, 12 through 19 end
                // up locked.
                if (mPremiumFontList.size() <= 0) {
                    mPremiumFontList.add(i);
                }

                if (!mPremiumFontList.contains(i)) {
                    fontsData.setPremium(true);
                } else {
                    fontsData.setPremium(false);
                }
            }

            // Only the first font starts selected, and every item starts with a select count of
            // zero.
            if (i == 0) {
                fontsData.setSelected(true);
            } else {
                fontsData.setSelected(false);
            }

            fontsData.setSelectCount(0);
            fontsData.setTypeFaceName(fontsArray[i]);
            fontsList.add(fontsData);
        }

        // Persisting here keeps the seeded index, so later calls read 11 as unlocked instead of
        // seeding again.
        if (fontsList.size() > 0) {
            String json = new Gson().toJson(mPremiumFontList);
            PreferenceUtility.setPremiumFonts(context, json);
        } else {
            PreferenceUtility.setPremiumFonts(context, "-");
        }
        return fontsList;
    }

    /**
     * Same flow as getAllFonts, with the hex strings from GradientUtils.getAllColorCodes as the
     * fresh source, so each item's index is its position in that table.
     */
    public static ArrayList<ColorsData> getAllColors(Context context) {

        ArrayList<ColorsData> colorsList = new ArrayList<ColorsData>();
        List<Integer> mPremiumColorsList = new ArrayList<>();

        if (!PreferenceUtility.getPremiumColors(context).equals("-")) {
            String getString = PreferenceUtility.getPremiumColors(context);

            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            mPremiumColorsList = new Gson().fromJson(getString, type);
        }

        if (!PreferenceUtility.getColorsRecent(context).equals("-")) {
            String getString = PreferenceUtility.getColorsRecent(context);

            Type type = new TypeToken<ArrayList<ColorsData>>() {
            }.getType();
            colorsList = new Gson().fromJson(getString, type);

            if (colorsList.size() > 0) {
                String json = new Gson().toJson(mPremiumColorsList);
                PreferenceUtility.setPremiumColors(context, json);
            } else {
                PreferenceUtility.setPremiumColors(context, "-");
            }

            return colorsList;
        }

        String[] allColors = GradientUtils.getAllColorCodes();

        for (int i = 0; i < allColors.length; i++) {

            ColorsData colorsData = new ColorsData();

            if (i > 10) {

                // Same seeding as fonts: on a first run color 11 is unlocked and 12 onward are
                // premium.
                if (mPremiumColorsList.size() <= 0) {
                    mPremiumColorsList.add(i);
                }

                if (!mPremiumColorsList.contains(i)) {
                    colorsData.setPremium(true);
                } else {
                    colorsData.setPremium(false);
                }
            }

            if (i == 0) {
                colorsData.setSelected(true);
            } else {
                colorsData.setSelected(false);
            }

            colorsData.setSelectCount(0);
            colorsData.setColorCode(allColors[i]);
            colorsList.add(colorsData);
        }

        if (colorsList.size() > 0) {
            String json = new Gson().toJson(mPremiumColorsList);
            PreferenceUtility.setPremiumColors(context, json);
        } else {
            PreferenceUtility.setPremiumColors(context, "-");
        }

        return colorsList;
    }

    /**
     * Same flow again, but the fresh build walks getInitialGradients, which holds one blank entry
     * per row of getAllGradientCodes, so index i reads row i of the table for its colors.
     */
    public static ArrayList<GradientData> getAllGradients(Context context) {

        ArrayList<GradientData> gradientList = new ArrayList<GradientData>();
        List<Integer> mPremiumGradientsList = new ArrayList<>();

        if (!PreferenceUtility.getPremiumGradients(context).equals("-")) {
            String getString = PreferenceUtility.getPremiumGradients(context);

            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            mPremiumGradientsList = new Gson().fromJson(getString, type);
        }

        if (!PreferenceUtility.getGradientsRecent(context).equals("-")) {
            String getString = PreferenceUtility.getGradientsRecent(context);

            Type type = new TypeToken<ArrayList<GradientData>>() {
            }.getType();
            gradientList = new Gson().fromJson(getString, type);

            if (gradientList.size() > 0) {
                String json = new Gson().toJson(mPremiumGradientsList);
                PreferenceUtility.setPremiumGradients(context, json);
            } else {
                PreferenceUtility.setPremiumGradients(context, "-");
            }

            return gradientList;
        }

        String[][] allGradients = GradientUtils.getAllGradientCodes();

        ArrayList<GradientData> initialGradients = GradientUtils.getInitialGradients(context);

        for (int i = 0; i < initialGradients.size(); i++) {

            GradientData gradientData = new GradientData();

            if (i > 10) {

                if (mPremiumGradientsList.size() <= 0) {
                    mPremiumGradientsList.add(i);
                }

                if (!mPremiumGradientsList.contains(i)) {
                    gradientData.setPremium(true);
                } else {
                    gradientData.setPremium(false);
                }
            }

            gradientData.setColors(allGradients[i]);
            // Selection and select count are copied from the blank initial entry rather than set
            // here, so they take whatever a new GradientData holds.
            gradientData.setSelected(initialGradients.get(i).getSelected());
            gradientData.setSelectCount(initialGradients.get(i).getSelectCount());
            gradientList.add(gradientData);
        }

        if (gradientList.size() > 0) {
            String json = new Gson().toJson(mPremiumGradientsList);
            PreferenceUtility.setPremiumGradients(context, json);
        } else {
            PreferenceUtility.setPremiumGradients(context, "-");
        }

        return gradientList;
    }

    public static Bitmap createDynamicGradient(String[] colors) {

        // A row of exactly three codes gives a three-stop gradient; any other length uses only the
        // first two codes, matching the two- and three-color rows in GradientUtils.
        int[] colorsArray = ((colors.length == 3) ? new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1]), Color.parseColor(colors[2])} : new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])});
        // The gradient line runs from bottom-left (0, itemWidth) to top-right (itemWidth, 0),
        // giving a diagonal blend; null positions spread the stops evenly and CLAMP holds the end
        // colors beyond the ends.
        LinearGradient rainbowShader = new LinearGradient(0, HomeScreenActivity.itemWidth, HomeScreenActivity.itemWidth, 0, colorsArray, null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setShader(rainbowShader);

        // The rect below covers this whole square, so every pixel receives the gradient.
        Bitmap bitmap = Bitmap.createBitmap(HomeScreenActivity.itemWidth, HomeScreenActivity.itemWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0f, 0f, HomeScreenActivity.itemWidth, HomeScreenActivity.itemWidth);
        canvas.drawRect(rect, paint);

        return bitmap;
    }

}
