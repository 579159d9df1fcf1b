/*
 * Converts a dimension resource to whole pixels and hands it to GridSpacingDecoration with one
 * column, so each item gets the full spacing on both sides.
 */
package app.quotes.main.core;

import android.content.Context;

import app.ui.common.decoration.GridSpacingDecoration;

/**
 * Even spacing around the items of a vertical list: a one-column grid whose spacing is read from a
 * dimension resource.
 */
public class SpacingDecoration extends GridSpacingDecoration {

    public SpacingDecoration(Context context, int dimenRes) {
        // With spanCount 1 every item is in column 0, so left is spacing - 0 and right is 1 *
        // spacing / 1, both equal to spacing.
        super(context.getResources().getDimensionPixelSize(dimenRes), 1);
    }
}
