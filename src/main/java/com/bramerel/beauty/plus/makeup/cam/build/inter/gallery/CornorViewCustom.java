/*
 * A View that paints white only into the small area cut away by a rounded bottom-left corner,
 * leaving the rest of its bounds transparent. onDraw draws a shape bitmap with that one rounded
 * corner, punches the shape out of a fully white bitmap, and draws what remains onto the view's
 * canvas. cornerRadius is read once from XML and sets the curve.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import photoBeautyPlus.makeup.camera.R;

public class CornorViewCustom extends View {
    public float cornerRadius;

    public CornorViewCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CornorViewCustom,0,0);
        try {
            // Index 0 is the first attribute of the CornorViewCustom styleable. With no value the
            // radius is 0, so the shape fills the whole rect and nothing visible is drawn.
            cornerRadius = a.getDimension(0,0);
        } finally {
            a.recycle();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        Bitmap output = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(output);

        RectF rectf = new RectF(0, 0, getWidth(), getHeight());
        Paint paint = new Paint();
        paint.setColor(Color.RED);

        // The path covers the whole rect except its bottom-left quarter. Drawn over the rounded
        // rect, it squares off three corners and leaves only the bottom-left one curved.
        Path path = new Path();
        path.moveTo(rectf.left, rectf.top);
        path.lineTo(rectf.right, rectf.top);
        path.lineTo(rectf.right, rectf.bottom);
        path.lineTo(rectf.centerX(), rectf.bottom);
        path.lineTo(rectf.centerX(), rectf.centerY());
        path.lineTo(rectf.left, rectf.centerY());
        path.lineTo(rectf.left, rectf.top);

        c.drawRoundRect(rectf, cornerRadius, cornerRadius, paint);
        c.drawPath(path,paint);

        Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(mask);

        paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas2.drawRect(rectf, paint);
        // DST_OUT keeps the white only where the shape bitmap is transparent, so just the corner
        // sliver survives; red matters here only for its full alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas2.drawBitmap(output, 0, 0, paint);

        canvas.drawBitmap(mask, 0, 0, null);
    }
}
