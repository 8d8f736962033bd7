/*
 * Edit text widget that draws its text, or its hint when the text is empty, with an outline. When
 * the relevant stroke width is positive, onDraw first renders the text in stroke style and outline
 * color into a reused offscreen bitmap. It then copies that bitmap onto the real canvas, restores
 * the original color and draws the filled text on top. The drawingStroke flag stays set for the
 * whole two-pass draw; it blocks invalidate during the temporary color swaps and makes
 * getColorText report the saved color. Widths are stored in pixels after scaling by the display's
 * scaledDensity.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.applovin.sdk.R;


public class StrokedEditText extends EditText {

    /**
     * Normal text or hint color, saved during the stroke pass and put back before the fill pass.
     */
    public int colorText;
    public boolean drawingStroke;
    public int hintStrokeColor;
    public float hintStrokeWidth;
    /**
     * Offscreen target of the stroke pass, kept between draws and replaced only when its size
     * check fails; strokeCanvas draws into it.
     */
    public Bitmap strokeBitmap;
    public Canvas strokeCanvas;
    public int strokeColor;
    public float strokeWidth;

    /**
     * Styled attribute values, when present, override the defaults. A width of 0 means no outline
     * is drawn for the text or the hint.
     */
    public StrokedEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.editTextStyle, 0);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.StrokedEditText);
            strokeColor = obtainStyledAttributes.getColor(2, getCurrentTextColor());
            strokeWidth = obtainStyledAttributes.getFloat(3, 0.0f);
            hintStrokeColor = obtainStyledAttributes.getColor(0, getCurrentHintTextColor());
            hintStrokeWidth = obtainStyledAttributes.getFloat(1, 0.0f);
            obtainStyledAttributes.recycle();
        } else {
            strokeColor = getCurrentTextColor();
            strokeWidth = 0.0f;
            hintStrokeColor = getCurrentHintTextColor();
            hintStrokeWidth = 0.0f;
        }
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/sfprodisplaybold.otf"));
        // Passes the raw widths through the setters so they are converted to pixels; for example,
        // 2 with scaledDensity 3 becomes (int)(6 + 0.5) = 6.
        setStrokeWidth(strokeWidth);
        setHintStrokeWidth(hintStrokeWidth);
    }

    /**
     * While the stroke pass runs, the widget's text color is the outline color, so the saved
     * colorText is returned instead.
     */
    public int getColorText() {
        return this.drawingStroke ? this.colorText : getCurrentTextColor();
    }

    public int getStrokeColor() {
        return this.strokeColor;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public void invalidate() {
        // color changes made while drawing the stroke must not trigger a redraw
        if (!this.drawingStroke) {
            super.invalidate();
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        Rect rect;
        Paint paint;
        // The hint counts as showing only when a hint is set and the text is empty, and this
        // decides which width and color pair applies.
        boolean showingHint = getHint() != null && getText().length() == 0;
        // Only a positive width for the part on show starts the two-pass path; otherwise the text
        // is drawn once in the usual way.
        if ((showingHint && this.hintStrokeWidth > 0.0f) || (!showingHint && this.strokeWidth > 0.0f)) {
            paint = getPaint();
            this.drawingStroke = true;
            rect = new Rect();
            String charSequence = getText().toString();
            if (charSequence.isEmpty()) {
                if (this.strokeBitmap == null) {
                    // With no text to measure, the bitmap spans the canvas width and twice the
                    // canvas height.
                    this.strokeBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    this.strokeCanvas = new Canvas(this.strokeBitmap);
                } else if (this.strokeCanvas.getWidth() != rect.right || this.strokeCanvas.getHeight() != canvas.getHeight()) {
                    // The old bitmap is recycled and the existing canvas is pointed at the new
                    // one, so strokeCanvas stays usable.
                    this.strokeBitmap.recycle();
                    this.strokeBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    this.strokeCanvas.setBitmap(this.strokeBitmap);
                }
            } else {
                // Measures the text so the bitmap width can follow it; for text whose bounds end
                // at x = 200, the bitmap is 300 pixels wide.
                paint.getTextBounds(charSequence, 0, charSequence.length(), rect);
                if (this.strokeBitmap == null) {
                    this.strokeBitmap = Bitmap.createBitmap((int) (rect.right * 1.5f), canvas.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    this.strokeCanvas = new Canvas(this.strokeBitmap);
                } else if (this.strokeCanvas.getWidth() != rect.right || this.strokeCanvas.getHeight() != canvas.getHeight()) {
                    this.strokeBitmap.recycle();
                    this.strokeBitmap = Bitmap.createBitmap((int) (rect.right * 1.5f), canvas.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    this.strokeCanvas.setBitmap(this.strokeBitmap);
                }
            }
            this.colorText = showingHint ? getCurrentHintTextColor() : getCurrentTextColor();
            // Cleared to transparent because the bitmap is reused and would otherwise still hold
            // the previous outline.
            this.strokeBitmap.eraseColor(0);
            paint.setStyle(Paint.Style.STROKE);
            if (showingHint) {
                paint.setStrokeWidth(this.hintStrokeWidth);
                setHintTextColor(this.hintStrokeColor);
            } else {
                paint.setStrokeWidth(this.strokeWidth);
                setTextColor(this.strokeColor);
            }
            // Drawing through super into the offscreen canvas renders the text with the stroke
            // style and outline color set just above.
            super.onDraw(this.strokeCanvas);
            // Drawn at the origin so the outline lines up with the filled text drawn next on the
            // real canvas.
            canvas.drawBitmap(this.strokeBitmap, 0.0f, 0.0f, null);
            if (showingHint) {
                setHintTextColor(this.colorText);
            } else {
                setTextColor(this.colorText);
            }
            // The fill pass comes after the copy, so the filled glyphs sit on top of the outline
            // and only its outer part stays visible.
            paint.setStyle(Paint.Style.FILL);
            super.onDraw(canvas);
            // Reset last, so that invalidate works again once both passes are done.
            this.drawingStroke = false;
            return;
        }
        super.onDraw(canvas);
    }

    /**
     * Only stores the color; the new color shows at the next draw because no invalidate is
     * requested.
     */
    public void setHintStrokeColor(int color) {
        this.hintStrokeColor = color;
    }

    /**
     * Scales by scaledDensity and rounds to the nearest whole pixel, the same way setStrokeWidth
     * does.
     */
    public void setHintStrokeWidth(float width) {
        this.hintStrokeWidth = (int) ((width * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = (int) ((width * getContext().getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * Unlike setStrokeWidth, this stores the value as given, with no scaling, and then requests a
     * redraw.
     */
    public void set_strokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }
}
