/*
 * Draws a horizontal track with a fill running from the middle value to the thumb, and turns every
 * touch into a clamped value. valueToX is the one mapping from value to pixel, and onTouchEvent
 * applies its inverse. Each touch event updates progress, redraws and notifies the listener.
 */
package com.bramerel.editor.slimbody;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider between minValue and maxValue whose bar is filled from the middle (the start point)
 * to the thumb, so values below and above the middle read as "less" and "more".
 */
public class StartPointSeekBar extends View {
    public double minValue = -100.0d;
    public double maxValue = 100.0d;
    /**
     * Starts at 0, the middle of the default -100..100 range, so the fill is empty at first.
     */
    public double progress;
    public OnSeekBarChangeListener listener;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackPaint.setColor(Color.LTGRAY);
        this.trackPaint.setStrokeWidth(6.0f);
        this.fillPaint.setColor(0xFFFF4081);
        this.fillPaint.setStrokeWidth(6.0f);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps into [minValue, maxValue]; with the default range, 150 becomes 100.
     */
    public void setProgress(double value) {
        this.progress = Math.max(this.minValue, Math.min(this.maxValue, value));
        invalidate();
    }

    /**
     * Leaves half the height free at each end so the thumb circle fits. With width 220 and height
     * 20, pad is 10 and the usable span is 200, so value 0 in -100..100 maps to 10 + 0.5 * 200 =
     * 110.
     */
    public float valueToX(double value) {
        float pad = getHeight() / 2.0f;
        return (float) (pad + (value - this.minValue) / (this.maxValue - this.minValue) * (getWidth() - 2 * pad));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float y = getHeight() / 2.0f;
        canvas.drawLine(valueToX(this.minValue), y, valueToX(this.maxValue), y, this.trackPaint);
        // The start point is the middle value, so the fill runs left for values below it and right
        // for values above it.
        float start = valueToX((this.minValue + this.maxValue) / 2.0d);
        float thumb = valueToX(this.progress);
        canvas.drawLine(start, y, thumb, y, this.fillPaint);
        // The thumb radius is 0.6 of half the height, which stays inside the pad that valueToX
        // leaves.
        canvas.drawCircle(thumb, y, y * 0.6f, this.fillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float pad = getHeight() / 2.0f;
        // Inverse of valueToX. The floor of 1 keeps the divisor positive when the view is narrower
        // than twice its half-height pad.
        float fraction = (event.getX() - pad) / Math.max(1.0f, getWidth() - 2 * pad);
        // Touches past either track end give a fraction outside 0..1, which setProgress clamps.
        setProgress(this.minValue + fraction * (this.maxValue - this.minValue));
        // Called on every touch event (down, move, up) with the clamped progress, even when the
        // value did not change.
        if (this.listener != null) {
            this.listener.onValueChanged(this, this.progress);
        }
        // Returning true claims the gesture, so the move and up events also arrive here.
        return true;
    }

    public interface OnSeekBarChangeListener {
        void onValueChanged(StartPointSeekBar bar, double value);
    }
}
