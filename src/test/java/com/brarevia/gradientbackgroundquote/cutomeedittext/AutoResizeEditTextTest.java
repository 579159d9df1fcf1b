/*
 * Checks that AutoResizeEditText shrinks its text again when the text keeps the same length but
 * its glyphs get wider.
 */
package com.brarevia.gradientbackgroundquote.cutomeedittext;

import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The quote's text is sized to fit the canvas; the host's fonts give real glyph widths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeEditTextTest {

    @Test
    public void aWiderTextOfTheSameLengthIsSizedAgain() {
        AutoResizeEditText text = new AutoResizeEditText(RuntimeEnvironment.getApplication(), null);
        text.setTypeface(Typeface.DEFAULT);
        text.setSingleLine();
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 200);
        // A fixed 400x200 box is measured and laid out before any text is set, so the resizing has
        // bounds to fit.
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 400, 200);

        // Eight narrow 'i' fit at a larger size; eight much wider 'W' must get a smaller one, so a
        // size kept from the first text fails the assertion.
        text.setText("iiiiiiii");
        float narrow = text.getTextSize();
        text.setText("WWWWWWWW");

        // The failure message shows both sizes.
        assertTrue(text.getTextSize() + " < " + narrow, text.getTextSize() < narrow);
    }
}
