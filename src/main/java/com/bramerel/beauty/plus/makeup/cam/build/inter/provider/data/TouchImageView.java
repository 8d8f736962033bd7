/*
 * Zooms the view by pinching with two fingers. Unless an OnTouchInterface takes it, each touch
 * goes to a ScaleGestureDetector, whose factor multiplies scale. The result is applied as the
 * view's own scaleX and scaleY.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that zooms with a two-finger pinch, between 1x and 4x.
 */
public class TouchImageView extends AppCompatImageView {
    public ScaleGestureDetector scaleDetector;
    public float scale = 1f;
    public OnTouchInterface onTouchInterface;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamped to the range 1 to 4; for example, 3.5 × 1.5 = 5.25 becomes 4, and 1 ×
                // 0.8 stays 1.
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    /**
     * While set, one-finger touches go to the interface instead of the pinch zoom.
     */
    public void setOnTouchInterface(OnTouchInterface onTouchInterface) {
        this.onTouchInterface = onTouchInterface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches with two or more fingers still reach the pinch detector, and with no interface
        // set, every touch does.
        if (onTouchInterface != null && event.getPointerCount() == 1) {
            onTouchInterface.onTouch(event);
            return true;
        }
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnTouchInterface {
        void onTouch(MotionEvent event);
    }
}
