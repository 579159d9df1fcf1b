/*
 * Holds the static color and gradient tables that the editor lists are built from, and makes
 * GradientDrawable backgrounds from two or three colors. Each table method returns a newly built
 * array on every call, so a caller that changes its copy does not affect later calls. An entry's
 * position in its table is the index EditorUtils uses for its premium and selection state.
 * Gradient rows have two or three hex codes, which is what createDynamicGradient and the dual and
 * trio builders expect.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.brarevia.gradientbackgroundquote.models.GradientData;

import java.util.ArrayList;

public class GradientUtils {

    /**
     * Mutable static shared by every caller; it starts as top to bottom, and the builders below
     * take their orientation as a parameter instead of reading this field.
     */
    public static GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

    /**
     * Two-color gradient with square corners; the colors are ARGB ints, so table codes need
     * Color.parseColor first.
     */
    public static GradientDrawable makeGradientDual(int color1, int color2, GradientDrawable.Orientation orientation) {

        int[] colors = {color1, color2};
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    /**
     * Three-color version of makeGradientDual; GradientDrawable spaces the colors evenly, so the
     * middle color sits halfway along the orientation.
     */
    public static GradientDrawable makeGradientTrio(int color1, int color2, int color3, GradientDrawable.Orientation orientation) {

        int[] colors = {color1, color2, color3};
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setCornerRadius(0f);
        return gradientDrawable;
    }

    /**
     * Each code is a #rrggbb string that Color.parseColor accepts; order matters because
     * EditorUtils treats entries past index 10 as premium.
     */
    public static String[] getAllColorCodes() {

        return new String[]{"#f5857a", "#ed498e", "#fe0000", "#fad02c", "#5d682e", "#8bddee", "#213766",
                "#707072", "#b92022", "#fd7d00", "#6084c0", "#312cbb", "#4f974b", "#4cc5d6", "#f5b5b3", "#973691",
                "#f7b3c8", "#bfc4ca", "#778ba6", "#f5e37d", "#db6478", "#2f0956", "#e4cefd", "#a6d730", "#f4d2b6",
                "#f886a8", "#fdc453", "#dfdd6c", "#b4fde7", "#0385b6", "#d5ee19", "#ff005c", "#010409", "#8479ff",
                "#600b87", "#02f5e6", "#F7F7EF", "#22636c", "#a5c3cb", "#b99096", "#68595e", "#833f3c", "#eadbd8",
                "#ffd7e9", "#b0e1a2", "#faffd6", "#80bbfc", "#fdf204", "#b31e6f", "#ff5a3a", "#ffaf20", "#283fff",
                "#aed6dc", "#f3f4f8", "#d4c5be", "#5d5d5d", "#a8a2b0", "#9a7c84", "#e1d9d7", "#d1fff8", "#77e59b", "#c5bd8f",
                "#beacc7", "#eaa67f"};
    }

    /**
     * Each row is one gradient of two or three stops. Changing a row's length changes whether
     * createDynamicGradient draws two or three colors, and reordering rows shifts which ones are
     * premium.
     */
    public static String[][] getAllGradientCodes() {

        return new String[][]{
                {"#fc575e", "#f7b42c"},
                {"#004ff9", "#6F99AD", "#F7F452"},
                {"#d16ba5", "#86a8e7", "#5ffbf1"},
                {"#8983e3", "#ce2895", "#f6970b"},
                {"#8535b2", "#466eac", "#51b1b0"},
                {"#74276c", "#c53364", "#fd8263"},
                {"#274b74", "#8233c5", "#ee8bfd"},
                {"#574bcd", "#2999ad", "#41e975"},
                {"#5c2774", "#335cc5", "#637ffd"},
                {"#f17b41", "#e05ba2", "#cd4bc9"},
                {"#f67450", "#f5d193", "#71ccde"},
                {"#ffedd7", "#fbb7c6", "#6fc4bd"},
                {"#abb33e", "#f2c14a", "#d8293a"},
                {"#0e4480", "#c4e1fc", "#bdfad6"},
                {"#ffacac", "#fabcd3", "#cbf9ec"},
                {"#004b59", "#d795d5", "#fde0b2"},
                {"#2c2f57", "#a55e69", "#fa5022"},
                {"#290b57", "#9266ce", "#20cdfe"},
                {"#0be1b7", "#fadc84", "#ff8836"},
                {"#2c4d6c", "#f68b96", "#faaf93"},
                {"#ee1624", "#fab990", "#feeede"},
                {"#5f5351", "#a4dcaa", "#e2eec0"},
                {"#6fbad9", "#d3e6f7", "#fcaba0"},
                {"#d852a0", "#e2f2b4", "#2b9ec9"},
                {"#aed448", "#e7f0ae", "#867ba8"},
                {"#f8d9de", "#ab92d3", "#e0e8b8"},
                {"#aa92d0", "#fbd3d4", "#fc8fb6"},
                {"#2bff88", "#2bd2ff", "#fa8bff"},
                {"#fdbb2d", "#b21f1f", "#1a2a6c"},
                {"#fdbb2d", "#fd1d1d", "#833ab4"},
                {"#fdbb2d", "#799f0c", "#00416a"},
                {"#5d26c1", "#a17fe0", "#59c173"},
                {"#a5fecb", "#20bdff", "#5433ff"},
                {"#ff0000", "#fff200", "#1e9600"},
                {"#ff928b", "#ffac81"},
                {"#ffd8cb", "#ffd8c9", "#f9d29d"},
                {"#f54ea2", "#fe7379"},
                {"#a88beb", "#f8ceec"},
                {"#f1a7f1", "#fad0c4"},
                {"#77eed8", "#9eabe4"},
                {"#f6d327", "#de4daa"},
                {"#e975a8", "#726cf8"},
                {"#087ee1", "#05e8ba"},
                {"#21d4fd", "#b721ff"},
                {"#fc575e", "#90d5ec"},
                {"#d7816a", "#bd4f6c"},
                {"#5f0a87", "#a4508b"},
                {"#dad299", "#bfe6ba"},
                {"#f2709c", "#ff9472"},
                {"#ddd6f3", "#faaca8"},
                {"#fac698", "#d985e1"},
                {"#2bc0e4", "#eaecc6"},
                {"#e55d87", "#5fc3e4"},
                {"#f69289", "#8479ff"},
                {"#612872", "#be3266"},
                {"#6edaf4", "#6560ef"},
                {"#1b5468", "#53c584"},
                {"#f0fe46", "#73d4da"},
                {"#01faea", "#14aaac"},
                {"#e423d3", "#1e2db8"},
                {"#ff79f2", "#633b6d"},
                {"#ffa6a8", "#fff74a"},
                {"#efcb3c", "#b528ec"},
                {"#582d7e", "#1acddd"}};
    }

    /**
     * The list length follows the table length, so adding a gradient row adds a placeholder
     * automatically and EditorUtils can index both by the same i.
     */
    public static ArrayList<GradientData> getInitialGradients(Context context) {

        ArrayList<GradientData> list = new ArrayList<>();

        for (int i = 0; i < getAllGradientCodes().length; i++) {
            list.add(new GradientData());
        }

        return list;
    }
}
