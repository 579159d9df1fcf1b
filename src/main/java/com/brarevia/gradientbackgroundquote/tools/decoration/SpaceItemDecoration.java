/*
 * Spaces the items of a horizontal list by setting only the left and right offsets. Top and bottom
 * stay 0.
 */
package com.brarevia.gradientbackgroundquote.tools.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts space between the items of a horizontal list: half of space on each side of every item,
 * and the whole space before the first item times firstItemFactor.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public int firstItemFactor;

    public SpaceItemDecoration(int space, int firstItemFactor) {
        this.space = space;
        this.firstItemFactor = firstItemFactor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example: space 20 and factor 2 give the first item a left offset of 40, and every other
        // item 10 on each side, so the gap between items is 20. An odd space loses 1 to integer
        // division: 15 gives 7 per side. A view with NO_POSITION gets the half gap.
        outRect.left = position == 0 ? space * firstItemFactor : space / 2;
        outRect.right = space / 2;
    }
}
