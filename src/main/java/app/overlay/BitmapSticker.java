/*
 * Edits a copy of a sticker's bitmap by replaying recorded strokes. Touches are mapped into bitmap
 * coordinates and collected as a Stroke. Each lifted stroke rebuilds resultBitmap from the
 * untouched sourceBitmap plus the strokes in undoStack, in order. Two-finger gestures, or mode 4,
 * move the view matrix instead and push it to the sticker.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerView;

/**
 * The blend tool's eraser over the photo layer: mode 2 erases, mode 3 draws back, mode 4 moves
 * and zooms the layer. undoStack holds the strokes in force; redoStack every stroke of the
 * current branch, so redo takes the one after the last in force.
 */
public class BitmapSticker extends View {
    public StickerView sticker;
    public Bitmap sourceBitmap;
    /**
     * This is a mutable ARGB_8888 copy that receives the strokes, while sourceBitmap is never
     * drawn into, so every rebuild can start from it.
     */
    public Bitmap resultBitmap;
    public Matrix matrix = new Matrix();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Only mode 4 and the test mode == 2 are checked, so any value other than 2 or 4 draws back
     * like 3.
     */
    public int mode = 2;
    public int sizeEraser = 50;
    public int hardness = 50;
    public List<Stroke> undoStack = new ArrayList<>();
    public List<Stroke> redoStack = new ArrayList<>();
    public UndoRedoStageChangeListener stageListener;
    public Stroke currentStroke;
    public float lastX, lastY, lastDistance;
    public int lastPointers;

    public BitmapSticker(Context context, StickerView sticker) {
        super(context);
        this.sticker = sticker;
        this.sourceBitmap = sticker.stickerBitmap;
        // set copies the values, so zooming edits this matrix and reaches the sticker only through
        // setMatix.
        this.matrix.set(sticker.canvasMatrix);
        this.resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    public void setUndoRedoStageChangeListener(UndoRedoStageChangeListener listener) {
        stageListener = listener;
    }

    public void setSizeEraser(int size) {
        sizeEraser = size;
    }

    public int getSizeEraser() {
        return sizeEraser;
    }

    public void setHardnessEraser(int hardness) {
        this.hardness = hardness;
    }

    public int getHardness() {
        return hardness;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The photo with the erased parts transparent.
     */
    public Bitmap getSourceBitmap() {
        return resultBitmap;
    }

    /**
     * Redraws the result from the original and the strokes in force.
     */
    public void notifyStageChanged() {
        // Each stroke is replayed over a fresh copy, so order matters: a draw-back after an erase
        // restores the pixels, while the reverse order leaves them erased.
        resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        for (Stroke stroke : undoStack) {
            drawStroke(canvas, stroke);
        }
    }

    public void updateUndoRedoState() {
        invalidate();
    }

    public final void drawStroke(Canvas canvas, Stroke stroke) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(stroke.width);
        // The blur radius grows as hardness falls. For example, width 40 and hardness 50 give 40 /
        // 2 * 50 / 100 = 10, while hardness 100 gives 0 and no mask filter is set.
        float blur = stroke.width / 2f * (100 - stroke.hardness) / 100f;
        if (blur > 0) {
            p.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        }
        if (stroke.erase) {
            p.setColor(Color.BLACK);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawPath(stroke.path, p);
        } else {
            // drawing back: the original's pixels under the stroke
            Bitmap layer = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas layerCanvas = new Canvas(layer);
            // The stroke is drawn as a mask on an empty full-size layer. SRC_IN then keeps the
            // original's pixels only where the mask has alpha, and the layer is laid over the
            // result.
            p.setColor(Color.BLACK);
            layerCanvas.drawPath(stroke.path, p);
            Paint in = new Paint();
            in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            layerCanvas.drawBitmap(sourceBitmap, 0, 0, in);
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(resultBitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointers = event.getPointerCount();
        // A second finger turns the event into a gesture, and zoom drops currentStroke, so a
        // stroke that is under way is never committed.
        if (mode == 4 || pointers >= 2) {
            zoom(event, pointers);
            return true;
        }
        Matrix inverse = new Matrix();
        // Touches are mapped into bitmap coordinates. For example, with matrix scale 2 and no
        // translation, a touch at (200, 100) lands on bitmap pixel (100, 50).
        matrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke();
                currentStroke.erase = mode == 2;
                // At that scale inverseScale returns 2, so size 50 becomes a 25 px stroke in the
                // bitmap, still 50 px on screen, with a minimum of 1.
                currentStroke.width = Math.max(1f, sizeEraser / inverseScale(inverse));
                currentStroke.hardness = hardness;
                currentStroke.path.moveTo(p[0], p[1]);
                // The tiny segment gives a tap without movement something to draw, which the round
                // cap turns into a dot.
                currentStroke.path.lineTo(p[0] + 0.1f, p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.path.lineTo(p[0], p[1]);
                    undoStack.add(currentStroke);
                    redoStack.clear();
                    redoStack.addAll(undoStack);
                    currentStroke = null;
                    notifyStageChanged();
                    updateUndoRedoState();
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Takes the x-axis length of the inverse from its scale and skew, so rotation does not change
     * it, and returns its reciprocal, the matrix's own scale. A length of 0 returns 1.
     */
    public static float inverseScale(Matrix inverse) {
        float[] values = new float[9];
        inverse.getValues(values);
        float s = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        return s > 0 ? 1f / s : 1f;
    }

    public final void zoom(MotionEvent event, int pointers) {
        currentStroke = null;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Movement is applied only when the previous event had the same kind of touch, so
            // adding or lifting a finger causes no jump. For example, fingers going from 100 to
            // 150 px apart scale by 1.5 around their midpoint.
            if (pointers >= 2 && lastPointers >= 2) {
                float distance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
                float cx = (event.getX(0) + event.getX(1)) / 2, cy = (event.getY(0) + event.getY(1)) / 2;
                if (lastDistance > 0) {
                    matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy);
                }
                matrix.postTranslate(cx - lastX, cy - lastY);
            } else if (pointers == 1 && lastPointers == 1) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            }
            sticker.setMatix(matrix);
            invalidate();
        }
        if (pointers >= 2) {
            lastX = (event.getX(0) + event.getX(1)) / 2;
            lastY = (event.getY(0) + event.getY(1)) / 2;
            lastDistance = (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        } else {
            lastX = event.getX();
            lastY = event.getY();
        }
        int action = event.getActionMasked();
        // Any pointer-up resets the count to 0, so the next move only records positions and the
        // gesture resumes from there.
        lastPointers = action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP ? 0 : pointers;
    }

    public static class Stroke {
        public Path path = new Path();
        public boolean erase;
        public float width;
        public int hardness;
    }

    public interface UndoRedoStageChangeListener {
    }
}
