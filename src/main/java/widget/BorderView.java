/*
 * Builds the bordered picture as a new bitmap and draws it in the view, scaled back into the
 * source picture's size through matrixRoot. The slider setters turn 0..100 into pixel sizes based
 * on the source's shorter side. getBitmapFinal is rebuilt from those fields on every draw, so the
 * saved result matches the screen.
 */
package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * The picture with an outer border around it (the result grows by twice its width), an inner
 * border drawn over the picture's edge, and rounded corners. Mode -1 is the outside tab, where
 * the third slider sets the corner radius; mode -2 is the inside tab, where it sets the inner
 * border's opacity.
 */
public class BorderView extends View {
    public Bitmap sourceBitmap;
    public Matrix matrixRoot = new Matrix();
    /**
     * setMode only records the tab; it triggers no redraw.
     */
    public int mode = -1;
    public int outerWidth;
    public int innerWidth;
    public int radius;
    /**
     * Alpha from 0 to 255 for the inner stroke; starts fully opaque.
     */
    public int innerOpacity = 255;
    public int outerColor = Color.WHITE;
    public int innerColor = Color.BLACK;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BorderView(Context context, Bitmap sourceBitmap) {
        super(context);
        this.sourceBitmap = sourceBitmap;
    }

    public void setMatrixRoot(Matrix matrix) {
        matrixRoot = matrix;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Slider values 0..100 are shares of the picture's shorter side: a quarter of it at most for
     * the borders, half of it for the radius.
     */
    public void setOuter(int progress) {
        // For a shorter side of 800, progress 50 gives 800 * 50 / 400 = 100 pixels; the integer
        // division truncates.
        outerWidth = side() * progress / 400;
        invalidate();
    }

    public void setInner(int progress) {
        innerWidth = side() * progress / 400;
        invalidate();
    }

    public void setRadius(int progress) {
        radius = side() * progress / 200;
        invalidate();
    }

    public void setInnerOpacity(int progress) {
        // Progress 50 gives 50 * 255 / 100 = 127.
        innerOpacity = progress * 255 / 100;
        invalidate();
    }

    public void setOuterColor(int color) {
        outerColor = color;
        invalidate();
    }

    public void setInnerColor(int color) {
        innerColor = color;
        invalidate();
    }

    public int side() {
        return Math.min(sourceBitmap.getWidth(), sourceBitmap.getHeight());
    }

    public Bitmap getBitmapFinal() {
        // The outer border adds its width on every side, so a 600 by 400 picture with width 100
        // becomes 800 by 600.
        int w = sourceBitmap.getWidth() + 2 * outerWidth;
        int h = sourceBitmap.getHeight() + 2 * outerWidth;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF outer = new RectF(0, 0, w, h);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setColor(outerColor);
        canvas.drawRoundRect(outer, radius, radius, fill);
        RectF picture = new RectF(outerWidth, outerWidth, outerWidth + sourceBitmap.getWidth(), outerWidth + sourceBitmap.getHeight());
        Paint image = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The shader is shifted by the border width so its pixels line up with the picture rect
        // rather than the bitmap's origin.
        BitmapShader shader = new BitmapShader(sourceBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        shift.setTranslate(outerWidth, outerWidth);
        shader.setLocalMatrix(shift);
        image.setShader(shader);
        // The picture's corners shrink by the border width so they stay concentric with the outer
        // corners, never going below zero.
        float innerRadius = Math.max(0, radius - outerWidth);
        canvas.drawRoundRect(picture, innerRadius, innerRadius, image);
        if (innerWidth > 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(innerWidth);
            stroke.setColor(innerColor);
            // Set after the colour, so it overrides the colour's own alpha.
            stroke.setAlpha(innerOpacity);
            RectF inner = new RectF(picture);
            // Strokes are centred on the path, so insetting by half the width keeps the whole
            // stroke inside the picture.
            inner.inset(innerWidth / 2f, innerWidth / 2f);
            float strokeRadius = Math.max(0, innerRadius - innerWidth / 2f);
            canvas.drawRoundRect(inner, strokeRadius, strokeRadius, stroke);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap result = getBitmapFinal();
        canvas.save();
        canvas.concat(matrixRoot);
        // The larger result is squeezed into the source size, so the border takes screen space
        // from the picture instead of enlarging it.
        canvas.drawBitmap(result, null, new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()), paint);
        canvas.restore();
    }
}
