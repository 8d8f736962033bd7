/*
 * Handles touch for the crop view. Each event first goes to a ScaleGestureDetector, which zooms
 * about the pinch focus and notifies scaleListener. It is then tracked by the centroid of the
 * fingers: a finger going down or up re-anchors the centroid, and each move pans by the centroid's
 * shift. With two or more fingers, a move also turns the picture by the change in angle between
 * the first two fingers. Lifting the last finger or a cancel calls setImageToWrapCropBounds so the
 * picture covers the crop rectangle again.
 */
package com.bramerel.editor.features.picphoto.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import crophost.CropHostContract;

/**
 * CropImageView moved by one finger, zoomed by two, and turned by two when rotation is enabled.
 * When the fingers lift the picture is fitted back over the crop rectangle.
 */
public class GestureCropImageView extends CropImageView {
    public ScaleGestureDetector scaleDetector;
    public CropHostContract.Callback scaleListener;
    public boolean rotateEnabled = true;
    public boolean scaleEnabled = true;
    public float lastX;
    public float lastY;
    /**
     * NaN means there is no earlier angle, so the first two-finger move only records one.
     */
    public float lastAngle = Float.NaN;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleEnabled) {
                    postScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    if (scaleListener != null) {
                        scaleListener.a();
                    }
                }
                return true;
            }
        });
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void setScaleListener(CropHostContract.Callback scaleListener) {
        this.scaleListener = scaleListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no picture leaves the touch unconsumed.
        if (viewBitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Re-anchoring whenever the finger count changes keeps the centroid's jump from turning
        // into a pan.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            cancelAnimations();
            lastX = focusX(event, action);
            lastY = focusY(event, action);
            lastAngle = Float.NaN;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float x = focusX(event, action);
            float y = focusY(event, action);
            // Zoom was already applied by the detector above; this step only pans by the
            // centroid's shift.
            postTranslate(x - lastX, y - lastY);
            lastX = x;
            lastY = y;
            if (rotateEnabled && event.getPointerCount() > 1) {
                // For example, fingers at (0,0) and (100,100) give 45 degrees.
                float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                if (!Float.isNaN(lastAngle)) {
                    // The turn pivots on the current centroid.
                    postRotate(angle - lastAngle, x, y);
                }
                lastAngle = angle;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setImageToWrapCropBounds(true);
        }
        return true;
    }

    public static float focusX(MotionEvent event, int action) {
        // On ACTION_POINTER_UP the lifting finger is still in the event, so it is left out. With
        // fingers at x 100 and 200 and the second lifting, the anchor is 100, matching the next
        // single-finger move.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getX(i);
                count++;
            }
        }
        return count == 0 ? event.getX() : sum / count;
    }

    public static float focusY(MotionEvent event, int action) {
        // Same rule as focusX, on the y axis.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sum += event.getY(i);
                count++;
            }
        }
        return count == 0 ? event.getY() : sum / count;
    }
}
