/*
 * Image view that draws a bitmap through its own drawMatrix, which replaces the canvas matrix on
 * each draw. One-finger drags pan through a GestureDetector, and two-finger pinches scale about
 * the midpoint of the first two pointers. ZoomAnimationListener also changes scale2 and drawMatrix
 * from outside, and setCanableTouch turns touch handling off.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ZoomImageView extends app.effect.ZoomImageView {

    public static final int defaultMode = 0;
    public Matrix drawMatrix;
    public GestureDetector gestureDetector2;
    public ScaleGestureDetector scaleDetector2;
    /**
     * Pivot for pinch scaling in view coordinates; it starts at the origin and is updated only
     * while two or more pointers are down.
     */
    public float[] touchMidpoint;
    public Matrix savedMatrix;
    public boolean touchEnabled;
    public Bitmap bitmap;
    /**
     * Last scale set by ZoomAnimationListener; pinch gestures do not update it.
     */
    public float scale2;

    public ZoomImageView(Context context, Bitmap originBitmap) {
        super(context, originBitmap);
        drawMatrix = new Matrix();
        touchMidpoint = new float[]{0.0f, 0.0f};
        scale2 = 1.0f;
        savedMatrix = new Matrix();
        touchEnabled = true;
        this.bitmap = originBitmap;
        gestureDetector2 = new GestureDetector(context, new GestureListener(null));
        scaleDetector2 = new ScaleGestureDetector(context, new ScaleListener(null));
    }

    @Override
    public void translate(float dx, float dy) {
        drawMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public Matrix createMatrix() {
        // Replaces drawMatrix with a new identity matrix and returns that same instance, so the
        // caller's later changes to it show up when drawn.
        return drawMatrix = new Matrix();
    }

    public Matrix getCanvasMatrix() {
        return drawMatrix;
    }

    public Bitmap getSrcBitmap() {
        Bitmap bitmap2 = this.bitmap;
        return bitmap2;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setMatrix replaces whatever the canvas held, so drawMatrix alone places the bitmap.
        canvas.setMatrix(drawMatrix);
        Paint paint = null;
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.touchEnabled) {
            // Returning false for a down event means the rest of that gesture is not sent here.
            return false;
        }
        this.gestureDetector2.onTouchEvent(motionEvent);
        if (motionEvent.getPointerCount() > 1) {
            // The midpoint is written after the scale detector has handled this event, so onScale
            // pivots on the midpoint from the previous multi-pointer event.
            this.scaleDetector2.onTouchEvent(motionEvent);
            float[] fArr = this.touchMidpoint;
            fArr[0] = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
            this.touchMidpoint[1] = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            invalidate();
            return true;
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps a copy of the matrix as it was when the gesture started; both paths return
                // true so the view keeps getting the gesture.
                this.savedMatrix.set(this.drawMatrix);
            }
            invalidate();
            return true;
        }
    }

    public void setBitmapOrigin(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setCanableTouch(boolean enableTouch) {
        this.touchEnabled = enableTouch;
    }

    public void setMatrixRoot(Matrix matrix) {
        // Stores the caller's matrix object itself, so the caller's later edits to it move the
        // image on the next draw.
        this.drawMatrix = matrix;
        invalidate();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public GestureListener(EmptyAnimatorListener animatorListener) {
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return super.onDoubleTap(motionEvent);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
            // GestureDetector gives distance as previous minus current position, so the negation
            // moves the image with the finger.
            ZoomImageView.this.drawMatrix.postTranslate(-distanceX, -distanceY);
            ZoomImageView.this.invalidate();
            return true;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        public ScaleListener(EmptyAnimatorListener animatorListener) {
        }

        @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The factor is relative to the previous scale event, so successive postScale calls
            // multiply into the total zoom.
            float scaleFactor = scaleGestureDetector.getScaleFactor();
            ZoomImageView.this.drawMatrix.postScale(scaleFactor, scaleFactor, ZoomImageView.this.touchMidpoint[0], ZoomImageView.this.touchMidpoint[1]);
            ZoomImageView.this.invalidate();
            return true;
        }
    }
}
