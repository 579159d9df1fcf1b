/*
 * Comparator that puts GradientData with larger select counts earlier in a sorted list.
 */
package com.brarevia.gradientbackgroundquote.utils.comparators;

import com.brarevia.gradientbackgroundquote.models.GradientData;

import java.util.Comparator;

/**
 * Most often used first: orders by select count, highest first.
 */
public class GradientsComparator implements Comparator<GradientData> {

    @Override
    public int compare(GradientData first, GradientData second) {
        // The arguments are swapped for descending order: counts 5 and 2 give a negative, so 5
        // sorts first; equal counts give 0.
        return Integer.compare(second.getSelectCount(), first.getSelectCount());
    }
}
