/*
 * Checks how EditorUtils marks colors, gradients and fonts as premium from their index and from
 * the unlocked-index list that PreferenceUtility stores as a bracketed string such as "[13]".
 * Robolectric gives each test fresh app data, so a test that stores nothing starts with an empty
 * list.
 */
package com.brarevia.gradientbackgroundquote.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.models.GradientData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The premium rule: indexes 0-10 free, above 10 premium unless in the unlocked-index list, and 11
 * unlocked (and saved) while that list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void emptyListUnlocks11AndLocksTheRestAbove10() {
        ArrayList<ColorsData> colors = EditorUtils.getAllColors(context);

        assertFalse(colors.get(0).isPremium());
        assertFalse(colors.get(10).isPremium());
        assertFalse(colors.get(11).isPremium());
        assertTrue(colors.get(12).isPremium());
        assertTrue(colors.get(colors.size() - 1).isPremium());
        // Reading the colors with an empty list also stored "[11]", so a later call finds the list
        // non-empty.
        assertEquals("[11]", PreferenceUtility.getPremiumColors(context));
    }

    @Test
    public void storedListUnlocksOnlyItsIndexes() {
        // With "[13]" stored, index 11 loses its free status: only 13 above 10 is free, and 11 and
        // 14 are premium.
        PreferenceUtility.setPremiumGradients(context, "[13]");

        ArrayList<GradientData> gradients = EditorUtils.getAllGradients(context);

        assertFalse(gradients.get(10).isPremium());
        assertTrue(gradients.get(11).isPremium());
        assertFalse(gradients.get(13).isPremium());
        assertTrue(gradients.get(14).isPremium());
    }

    @Test
    public void bundledFontsReachThePremiumRange() {
        ArrayList<FontsData> fonts = EditorUtils.getAllFonts(context);

        // At least 12 fonts are needed for index 11 to exist; 11 is free here because the font
        // list starts empty.
        assertTrue(fonts.size() >= 12);
        assertFalse(fonts.get(10).isPremium());
        assertFalse(fonts.get(11).isPremium());
        assertTrue(fonts.get(fonts.size() - 1).isPremium());
    }
}
