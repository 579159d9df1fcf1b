package com.brarevia.gradientbackgroundquote.cutomeedittext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import app.resize.TextBounds;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.ArrayList;

/**
 * Text view that auto adjusts text size to fit within the view.
 */
public class AutoResizeEditText extends AppCompatEditText {

    // Minimum text size for this text view
    public static final int MIN_TEXT_SIZE = 24;
    public static final int MIN_TEXT_SIZE_1_1 = 16;
    public static final int MIN_TEXT_SIZE_3_4 = 20;
    // Default max lines allowed
    private static final int MAX_LINES = 30;
    public final RectF mBounds = new RectF(); // Persistent, to avoid reallocations.
    public final SparseIntArray mTextCachedSizes = new SparseIntArray();
    // Scale factors for line spacing.
    public float mSpacingMult = 1.0f;
    public float mSpacingAdd = 0.0f;
    // Flag for enable or disable size caching behavior.
    public boolean mEnableSizeCache = true;
    // Default text size in scaled pixels, used for the hint.
    public int mDefaultTextSize = 56;
    // Min text size in pixels. See {@link #setMinTextSize(float)}.
    public float mMinTextSize;
    // Max text size in pixels.
    public float mMaxTextSize;
    // Maximum number of lines for this text view.
    public int mMaxLines;

    // Our paint. We keep this around to avoid allocations.
    public TextPaint mPaint;
    // available width in pixels
    public int mWidth;
    // The view initialised state
    public boolean mInitialized;

    //    hint
    public Paint hintPaint;
    public CharSequence hintText;
    public Paint.FontMetricsInt hintFontMetrics;

    /*
        Default constructor override
    */
    public AutoResizeEditText(Context context, AttributeSet attrs) {

        // mMaxLines has no field initializer, so a value stored by setLines, setMaxLines or
        // setSingleLine during this super call survives; otherwise it is still 0 below. resizeText
        // does nothing yet because mInitialized is false.
        super(context, attrs, 0);

        // When maxLines has been set explicitly, follow that.
        if (mMaxLines == 0) {
            // XML's maxLines attribute not found: set a default maximum number of lines allowed.
            mMaxLines = MAX_LINES;
        }

        // The screen ratio preference picks the floor: 1:1 gives 16sp, 3:4 gives 20sp, anything
        // else 24sp. At density 2 and font scale 1, 24sp is 48px.
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getMinTextSize(),
                getResources().getDisplayMetrics());
        // The text size in px at construction becomes the upper search limit.
        mMaxTextSize = getTextSize();

        // init the text sizer implementation class
        mTextSizeCalculator = new TextBounds(this);

        // Finished init
        mInitialized = true;

        hintPaint = new Paint();
        hintPaint.setAntiAlias(true);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setColor(getContext().getColor(R.color.default_color_hint));
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.mDefaultTextSize, this.getResources().getDisplayMetrics()));

        ArrayList<FontsData> fontsData = EditorUtils.getAllFonts(RanginApp.getInstance());

        // Needs the application's onCreate to have run, and the saved font position must be a
        // valid index into fontsData.
        hintPaint.setTypeface(Typeface.createFromAsset(RanginApp.getInstance().getAssets(), "fonts/" + fontsData.get(PreferenceUtility.getFontPosition(RanginApp.getInstance())).getTypeFaceName()));

        Log.e("TAG", "init: " + fontsData.size());

        hintFontMetrics = hintPaint.getFontMetricsInt();
        if (getHint() != null) {
            hintText = getHint();
        } else {
            hintText = getContext().getResources().getString(R.string.text_hint);
        }
        // The real hint is kept in hintText and drawn by onDraw with hintPaint, so the built-in
        // hint is blanked to keep it from drawing twice.
        setHint("");
    }

    /*
        When text changes, set the text size to match
    */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        resizeText();
    }

    /*
        When the view size changes, resize the text.
    */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // reset text size cache
        mTextCachedSizes.clear();

        // The cache was cleared first because its sizes were found for the old box.
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            resizeText();
        }
    }

    /*
        Set the lines of text in this TextView and resize the text.
     */
    @Override
    public void setLines(final int lines) {
        super.setLines(lines);
        // Tracked here because getMaxLines is overridden to return mMaxLines.
        mMaxLines = lines;
        mTextCachedSizes.clear();

        resizeText();
    }

    /*
        Set the max lines of text in this TextView and resize the text.
     */
    @Override
    public void setMaxLines(final int maxLines) {
        super.setMaxLines(maxLines);
        mMaxLines = maxLines;
        mTextCachedSizes.clear();

        resizeText();
    }

    /*
        Set the minimum text size in scaled pixels.
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize,
                getResources().getDisplayMetrics());
        resizeText();
    }

    /*
       Set single line flag.
     */
    @Override
    public void setSingleLine() {
        super.setSingleLine();
        mMaxLines = 1;
        mTextCachedSizes.clear();

        resizeText();
    }

    /*
        Set single line flag
     */
    @Override
    public void setSingleLine(final boolean singleLine) {
        super.setSingleLine(singleLine);
        // Turning single line off restores 30, which also turns off the line-count check in
        // findBestTextSize.
        mMaxLines = singleLine ? 1 : MAX_LINES;
        mTextCachedSizes.clear();

        resizeText();
    }


    private int getMinTextSize() {
        if (PreferenceUtility.getScreenRatio(getContext()).equals("1:1")) {
            return MIN_TEXT_SIZE_1_1;
        } else if (PreferenceUtility.getScreenRatio(getContext()).equals("3:4")) {
            return MIN_TEXT_SIZE_3_4;
        } else {
            return MIN_TEXT_SIZE;
        }
    }

    @Override
    public int getMaxLines() {
        return mMaxLines;
    }

    public final TextSizer mTextSizeCalculator;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(hintText) && TextUtils.isEmpty(getText())) {

            // hintPaint centers text on x, so this is the horizontal middle less the end padding.
            int x = (getWidth() - getPaddingEnd() + getScrollX()) / 2;


            int availableHeight = getHeight() - hintFontMetrics.bottom;
            Paint.FontMetricsInt fm = hintFontMetrics;
            int top = availableHeight + fm.top;

            // This baseline centers the hint's top-to-bottom extent. Height 200, top -40 and
            // bottom 10 give top 150 and baseline 115, so the glyphs span 75 to 125.
            canvas.drawText(hintText, 0, hintText.length(), x, top / 2.f - fm.top, hintPaint);
        }
    }

    public void setEnableSizeCache(boolean enable) {
        mEnableSizeCache = enable;
        mTextCachedSizes.clear();
        resizeText();
    }

    public void setHintTextSize(int sizeSp) {
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, this.getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    /*
        Set the min, max and default text size
     */
    @Override
    public void setTextSize(float size) {
        // Pins min and max to size, so the search range is empty and size is applied as px:
        // setTextSize(40) gives 40px.
        mMinTextSize = size;
        mMaxTextSize = size;
        mDefaultTextSize = (int) size;
        mTextCachedSizes.clear();
        resizeText();
    }

    /*
        Set the maximum text size to the given value, interpreted in the given unit.
    */
    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        // Only the upper limit changes. Without a context, the system display metrics are used.
        mMaxTextSize = TypedValue.applyDimension(unit, size, r.getDisplayMetrics());
        mTextCachedSizes.clear();
        resizeText();
    }

    /*
        Apply the typeface to the measuring paint, the hint paint and the view.
    */
    @Override
    public void setTypeface(Typeface typeface) {
        // The paints may not exist yet if this runs before the constructor body. mPaint starts as
        // a copy of the view's paint, and findBestTextSize measures with it.
        if (mPaint == null) {
            mPaint = new TextPaint(getPaint());
        }
        if (hintPaint == null) {
            hintPaint = new Paint();
        }
        mPaint.setTypeface(typeface);
        hintPaint.setTypeface(typeface);
        super.setTypeface(typeface);
    }

    /*
        RESIZE THE TEXT SIZE - IF SIZE CHANGE NEEDED
    */
    public final void resizeText() {
        // Skips calls made before construction finishes, when the text sizer is not yet set.
        if (!mInitialized) {
            return;
        }

        int targetTextSize;
        int targetTextSizeMin = (int) mMinTextSize;

        // available height in pixels
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();

        // available width in pixels
        mWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // do not resize text if we have no horizontal space.
        if (mWidth <= 0) {
            return;
        }

        // Reformat the dimensions of bounded box
        mBounds.right = mWidth;
        mBounds.bottom = heightLimit;
        targetTextSize = (int) mMaxTextSize;

        // Calculate & set the optimal text size using the implementation of the Text Size Calculator class
        // according to the cache enable/disable flag
        TextSizer calc = mTextSizeCalculator;
        if (!mEnableSizeCache) {
            targetTextSize = findBestTextSize(targetTextSizeMin, targetTextSize, calc, mBounds);
        } else {
            String text = getText().toString();
            int key = text.hashCode();
            // SparseIntArray returns 0 for a missing key, so 0 means not cached. The key is the
            // text's hash, so each text keeps its own size.
            int size = mTextCachedSizes.get(key);
            if (size != 0) {
                targetTextSize = size;
            } else {
                targetTextSize = findBestTextSize(targetTextSizeMin, targetTextSize, calc, mBounds);
                mTextCachedSizes.put(key, targetTextSize);
            }
        }

        // Calls the superclass directly so the override's max and cache stay untouched; the result
        // is in px.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
    }


    /**
     * Find optimal text size using binary search algorithm for text resizing
     *
     * @param min   Minimum text size in px interval
     * @param max   Maximum text size in px interval
     * @param calc  Text Size Calculator object
     * @param space bounding area of text
     * @return the best text size found
     */
    public final int findBestTextSize(int min, int max, TextSizer calc, RectF space) {

        int ltr;

        // assign bounds [textMin, textMax] for the optimal text size
        int textMin = min;
        int textMax = max;
        // The search runs over min to max - 1. + binds tighter than >>>, so mid is (min + max) >>>
        // 1, and the unsigned shift keeps it positive if the sum overflows. With min 48 and max
        // 112 the first mid is 79.
        int bestSize = textMin;

        // upper bound of the search range
        max = textMax - 1;

        // do binary search
        while (min <= max) {
            // get medial of the [low,high] range by the formula -> mid = ( (low+high) div 2)
            int mid = min + max >>> 1;
            bestSize = mid;

            // calc must be a TextBounds, and the view's mPaint must already exist, which only
            // setTypeface creates.
            TextBounds sizer = (TextBounds) calc;
            AutoResizeEditText textView = sizer.textView;
            RectF bounds = sizer.bounds;

            textView.mPaint.setTextSize(mid);
            String str = textView.getText().toString();

            // -1: the text fits, 1: the text is too big
            ltr = -1;
            measure:
            {
                // On one line, the height is the font spacing and the width is the unwrapped
                // measured width.
                if (textView.getMaxLines() == 1)    // single line measuring
                {
                    bounds.bottom = textView.mPaint.getFontSpacing();   // initial bottom same as the font spacing
                    bounds.right = textView.mPaint.measureText(str);    // width same as the text measured with the paint

                } else    // multipleline measuring
                {

//                build layout width for the text bounding to the requested width
                    StaticLayout layout = StaticLayout.Builder.obtain(str, 0, str.length(), textView.mPaint, textView.mWidth)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setLineSpacing(textView.mSpacingAdd, textView.mSpacingMult)
                            .setIncludePad(true).build();

                    // compares the reported amount of lines to the current TextView setting
                    boolean enforceMaxLine = textView.getMaxLines() != MAX_LINES;

                    // too big if it exceeds the maximum amount of allowed lines
                    if (enforceMaxLine && (layout.getLineCount() > textView.getMaxLines())) {
                        // Too many lines fails at once; breaking out skips the box check.
                        ltr = 1;
                        break measure;
                    }

                    bounds.bottom = layout.getHeight(); // get the measured bottom by the layouting

                    int dx = -1;    // max text x by the lines
                    // The measured width is the widest line, not the layout's wrap width.
                    for (int i = 0; i < layout.getLineCount(); ++i) {
                        if (dx < layout.getLineWidth(i)) {
                            dx = (int) layout.getLineWidth(i);
                        }
                    }

                    bounds.right = dx;    // measured max.x
                }

                // Moved to the origin so contains compares size only, since mBounds keeps left and
                // top at 0.
                bounds.offsetTo(0, 0);  // fit offset

                if (!space.contains(bounds)) {
                    ltr = 1;
                }
            }

            if (ltr < 0) {
                bestSize = min;
                min = mid + 1;
            } else if (ltr > 0) {
                max = mid - 1;
                bestSize = max;
            } else {
                break;
            }

        }

        return bestSize;
    }

    /**
     * Text size calculator used by {@link #findBestTextSize}.
     */
    public interface TextSizer {
    }

}
