/*
 * ImageView subclass with only the layout-inflation constructor; it adds no drawing of its own.
 */
package com.brarevia.gradientbackgroundquote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The thumbnail view of the collection grid (item_images_collection).
 */
public class RoundedImageViewGallery extends ImageView {

    public RoundedImageViewGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
