/*
 * Draws savedBitmap through canvasMatrix with paint, whose alpha sets the layer's opacity.
 * setSizeBlur makes savedBitmap from stickerBitmap, and setBitmapSticker applies the current blur
 * again to a new picture. Touches are handled only while enableEditing is set and locked is clear.
 * Each event updates the finger anchors the next move compares against, so a gesture must start
 * with ACTION_DOWN inside the picture.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import motion.MotionBlurView;

/**
 * The blend tool's photo layer: a picture drawn through a matrix that one finger drags and two
 * fingers pinch and turn. A touch outside the picture deselects it.
 */
public class StickerView extends View {
    public Bitmap stickerBitmap;
    public Bitmap savedBitmap;
    public Bitmap deleteIcon;
    public Bitmap resizeIcon;
    public Matrix canvasMatrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public boolean enableEditing;
    public boolean cutBitmapSticker;
    public boolean locked;
    public boolean viewSelected;
    public int sizeBlur;
    public StickerEditListener editListener;

    /**
     * For two fingers lastX and lastY hold the midpoint of the first two pointers; otherwise they
     * hold the single finger's position.
     */
    public float lastX, lastY, lastDistance, lastAngle;
    /**
     * Pointer count of the previous event, or 0 after a finger or the last finger lifts.
     */
    public int lastPointers;

    public StickerView(Context context, Bitmap bitmap, Bitmap unused, Bitmap deleteIcon, Bitmap resizeIcon,
                       String name, String path, int addRes, int deleteRes) {
        super(context);
        this.stickerBitmap = bitmap;
        this.savedBitmap = bitmap;
        this.deleteIcon = deleteIcon;
        this.resizeIcon = resizeIcon;
    }

    public void setStickerViewEditModeListener(StickerEditListener listener) {
        this.editListener = listener;
    }

    /**
     * The picture as it is drawn (blur included), in its own pixel size.
     */
    public Bitmap getSavedStickerBitmap() {
        return savedBitmap;
    }

    public void setMatix(Matrix matrix) {
        canvasMatrix.set(matrix);
        invalidate();
    }

    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    public void setViewSelected(boolean selected) {
        viewSelected = selected;
        invalidate();
    }

    /**
     * Blur radius 0..100 (slider), a quarter of it in pixels of a 500 px picture.
     */
    public void setSizeBlur(int size) {
        sizeBlur = size;
        // Worked example: size 40 on a 1000x800 picture gives 40 / 4 * 1000 / 500 = 20 px. Size 1
        // on a 500 px picture rounds 0.25 down to 0, and any radius of 0 shows stickerBitmap
        // itself.
        int radius = Math.round(size / 4f * Math.max(stickerBitmap.getWidth(), stickerBitmap.getHeight()) / 500f);
        savedBitmap = radius > 0 ? MotionBlurView.boxBlur(stickerBitmap, radius) : stickerBitmap;
        invalidate();
    }

    public void setBitmapSticker(Bitmap bitmap) {
        stickerBitmap = bitmap;
        // Applying sizeBlur again keeps the chosen blur on the new picture.
        setSizeBlur(sizeBlur);
    }

    public StickerData getStickerData() {
        StickerData data = new StickerData();
        // The matrix is copied, so later gestures do not change data already handed out.
        data.canvasMatrix = new Matrix(canvasMatrix);
        return data;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(savedBitmap, canvasMatrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableEditing || locked) {
            // Returning false lets the gesture go to views below this layer.
            return false;
        }
        int pointers = event.getPointerCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF bounds = new RectF(0, 0, savedBitmap.getWidth(), savedBitmap.getHeight());
                // mapRect gives the axis-aligned box around the moved and turned picture, so on a
                // turned picture its empty corners still count as inside.
                canvasMatrix.mapRect(bounds);
                if (!bounds.contains(event.getX(), event.getY())) {
                    setViewSelected(false);
                    if (editListener != null) {
                        editListener.onStickerDeselected(this);
                    }
                    // Returning false on ACTION_DOWN means the rest of this gesture is not sent
                    // here.
                    return false;
                }
                setViewSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Both the current and the previous event must have two fingers, so the first move
                // after a second finger lands is not measured against a one-finger anchor.
                if (pointers >= 2 && lastPointers >= 2) {
                    float distance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                    float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                    float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
                    // lastDistance can be 0 before any two-finger event, and the guard keeps it
                    // from being a divisor. Worked example: fingers going from 100 px to 150 px
                    // apart scale by 1.5 around their midpoint.
                    if (lastDistance > 0) {
                        canvasMatrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                    }
                    canvasMatrix.postRotate(angle - lastAngle, cx, cy);
                    // The rotation and scale are taken around the new midpoint, and the midpoint's
                    // shift then drags the picture.
                    canvasMatrix.postTranslate(cx - lastX, cy - lastY);
                } else if (pointers == 1 && lastPointers == 1) {
                    canvasMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                invalidate();
                break;
            default:
                break;
        }
        if (pointers >= 2) {
            lastX = (event.getX(0) + event.getX(1)) / 2;
            lastY = (event.getY(0) + event.getY(1)) / 2;
            lastDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
            lastAngle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        } else {
            lastX = event.getX();
            lastY = event.getY();
        }
        int action = event.getActionMasked();
        // On ACTION_POINTER_UP the event still counts the lifting finger, so the anchor is a
        // midpoint. Resetting to 0 skips the next move, so the remaining finger does not jump the
        // picture to that midpoint.
        lastPointers = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? 0 : pointers;
        return true;
    }

    public static class StickerData {
        public Matrix canvasMatrix;
    }

    public interface StickerEditListener {
        void onStickerDeselected(StickerView sticker);
    }
}
