/*
 * Exposes the generated PickerAttributes styleable array as one constant, used to read those
 * styled attributes.
 */
package app.core;

import com.brarevia.gradientbackgroundquote.R;

/**
 * Styled attributes of the text pickers: index 0 a dimension (border or stroke width), index 1 a
 * reference to a colour array.
 */
public class PickerAttributes {

    public static final int[] ATTRS = R.styleable.PickerAttributes;
}
