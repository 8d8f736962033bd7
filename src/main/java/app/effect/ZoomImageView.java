/*
 * Abstract view whose subclasses supply a matrix that two-finger gestures pan and zoom. Events
 * with more than one pointer feed a scale detector and a scroll detector. Scrolling translates the
 * matrix, and pinching scales it around the midpoint of the first two pointers. Once the matrix
 * scale falls below a threshold set from the screen and bitmap widths, only zooming in is allowed.
 */
package app.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public abstract class ZoomImageView extends View {
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    /**
     * This runs before the subclass constructor body, so createMatrix must not rely on subclass
     * fields.
     */
    public Matrix matrix = createMatrix();
    public float minScale;
    public float[] touchCenter = new float[2];

    /**
     * Zoom-out threshold. A 1080-pixel-wide screen and a 1080-pixel-wide bitmap give 1080 / 2160 =
     * 0.5.
     */
    public float scale = 0;

    public abstract Matrix createMatrix();

    public ZoomImageView(Context context, Bitmap bitmap) {
        super(context);

        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new ScrollListener());

        int width = bitmap.getWidth();

        // 初始化缩放因子，实现图像的最小显示
        scale = getResources().getDisplayMetrics().widthPixels / ((float) width * 2);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;



    }
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    // 获取当前缩放因子
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Takes the length of the matrix's first column, so the scale stays correct when the
        // matrix is rotated.
        return (float)Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Single-pointer events reach neither detector, so panning also needs two fingers.
        if(event.getPointerCount() > 1) {
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);
            // The pivot is updated after the detectors run, so each scale step uses the midpoint
            // from the previous event.
            touchCenter[0] = (event.getX(0) + event.getX(1)) / 2;
            touchCenter[1] = (event.getY(0) + event.getY(1)) / 2;
        }
        invalidate();
        return true;
    }

    public class ScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return super.onDoubleTap(event);
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            translate(-distanceX, -distanceY);
            return true;
        }
    }

    public class ScaleListener extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            minScale = detector.getScaleFactor();
            float currentScale = getScale();
            // With a current scale of 0.4 and a threshold of 0.5, a factor of 0.9 becomes 1 and
            // zooming out stops.
            if(currentScale < scale) {
                if(minScale < 1) {
                    minScale = 1;
                }
            }
            matrix.postScale(minScale, minScale,
                    touchCenter[0], touchCenter[1]);
            return true;
        }
    }
}
