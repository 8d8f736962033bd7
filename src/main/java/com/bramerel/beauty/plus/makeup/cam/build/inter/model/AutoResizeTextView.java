/*
 * Sizes the text to its box by binary search. After each layout, resizeText takes the content box
 * (the bounds less compound padding) and searches from MIN_TEXT_SIZE up to maxTextSize for the
 * largest size at which fits accepts a StaticLayout of the text. maxTextSize is set in the
 * constructors and on every outside setTextSize call. The size that is found goes through
 * super.setTextSize in pixels, so it never lowers that bound.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text until it fits its box. The size set from outside is the
 * largest size tried. When the text does not fit even at the smallest size, the text is cleared
 * and the resize listener is told, so the owner can widen the box and set the text again.
 */
public class AutoResizeTextView extends AppCompatTextView {
    /**
     * Lower bound of the search, read as pixels because the result is applied with
     * COMPLEX_UNIT_PX.
     */
    public static final float MIN_TEXT_SIZE = 8;
    public float maxTextSize;
    public OnTextChangedListener mTextResizeListener;

    public interface OnTextChangedListener {
        void onTextChanged();
    }

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    public void setmTextResizeListener(OnTextChangedListener listener) {
        mTextResizeListener = listener;
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Converted to pixels so the bound shares a unit with getTextSize and the search; for
        // example, 20sp at a scaled density of 2 gives 40.
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        // The new bound only takes effect through the next onLayout, which reruns the search.
        requestLayout();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        resizeText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(),
                bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom());
    }

    /**
     * Measures with a copy of the view's paint, so trying sizes never changes the paint used for
     * drawing; the text fits when the laid-out height and every line width stay within the box.
     */
    public boolean fits(CharSequence text, float size, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }

    public void resizeText(int width, int height) {
        CharSequence text = getText();
        if (text == null || text.length() == 0 || width <= 0 || height <= 0) {
            return;
        }
        float low = MIN_TEXT_SIZE;
        float high = maxTextSize;
        if (!fits(text, low, width, height)) {
            // With the text empty, later layouts return at the guard above until the owner sets
            // text again.
            setText("");
            notifyResize();
            return;
        }
        // Example for a range of 8 to 40: 24 fits so low becomes 24, 32 fails so high becomes 32,
        // and halving goes on until the gap is at most 0.5. low is always a size that fits.
        while (high - low > 0.5F) {
            float middle = (low + high) / 2;
            if (fits(text, middle, width, height)) {
                low = middle;
            } else {
                high = middle;
            }
        }
        // Skips a size change when the text is already at the found size.
        if (getTextSize() != low) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
        }
    }

    public void notifyResize() {
        if (mTextResizeListener != null) {
            mTextResizeListener.onTextChanged();
        }
    }
}
