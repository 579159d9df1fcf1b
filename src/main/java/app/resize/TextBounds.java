/*
 * TextSizer for AutoResizeEditText that keeps the edit text and a RectF, which starts at
 * (0,0,0,0).
 */
package app.resize;

import android.graphics.RectF;

import com.brarevia.gradientbackgroundquote.cutomeedittext.AutoResizeEditText;

public class TextBounds implements AutoResizeEditText.TextSizer {

    public final AutoResizeEditText textView;
    public final RectF bounds;

    public TextBounds(AutoResizeEditText textView) {
        this.textView = textView;
        bounds = new RectF();
    }
}
