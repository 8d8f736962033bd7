/*
 * Custom view that fills one anti-aliased circle, centred in the padded content area, with
 * circleColor. The color starts as red, and changing it through setCircleColor triggers a redraw.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    public Paint paint;

    /**
     * Writing this public field directly skips invalidate, so the circle keeps its old color until
     * something else redraws the view.
     */
    public int circleColor = Color.RED;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public int getCircleColor() {
        return circleColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int contentWidth = width - paddingLeft - paddingRight;
        int contentHeight = height - paddingTop - paddingBottom;

        // The radius fits the shorter padded side, and integer division rounds down. Example: a
        // 100x60 view with 10 padding on every side gives content 80x40, radius 20 and centre (50,
        // 30).
        int radius = Math.min(contentWidth, contentHeight) / 2;

        int cx = paddingLeft + contentWidth / 2;
        int cy = paddingTop + contentHeight / 2;

        paint.setColor(circleColor);

        canvas.drawCircle(cx, cy, radius, paint);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        // invalidate schedules onDraw, which reads the new color when it sets the paint.
        invalidate();
    }
}
