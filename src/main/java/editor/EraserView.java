/*
 * Edits a cut-out with two layers in picture coordinates: bitmap, the cut being erased, and
 * restoreBitmap, which starts transparent and receives pixels copied from the sticker view's
 * original picture by restore strokes. A stroke is collected in picture coordinates through the
 * inverse of the display matrix and applied on finger up by applyStroke. applyStroke paints the
 * stroke and appends snapshots to the matching histories. refresh then drops the cached merged
 * picture and updates the undo and redo indicators. In zoom mode, touches drag and pinch the
 * display matrix instead of painting.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerView2;

/**
 * Refines a cut-out with a brush: erase mode clears pixels of the cut, restore mode paints back
 * pixels of the sticker's original picture, zoom mode moves and scales the view. Erase and restore
 * keep separate undo histories, and an erase, which also clears restored pixels, enters both; the
 * result is the erased cut with the restored pixels over it.
 */
public class EraserView extends View {
    public StickerView2 stickerView;
    public Path cropPath;
    public Matrix matrix = new Matrix();
    public Matrix inverse = new Matrix();
    public Bitmap bitmap;
    public Bitmap restoreBitmap;
    /**
     * The merged picture, built on demand by getCropBitmap and cleared by refresh after every
     * change.
     */
    public Bitmap cachedBitmap;
    public Bitmap cachedPreview;
    public List<Bitmap> history = new ArrayList<>();
    public List<Bitmap> restoreHistory = new ArrayList<>();
    // A full-size copy each: each history keeps only its last ten, so many strokes cannot use up
    // the memory.
    public static final int MAX_STATES = 10;
    /**
     * Position of the shown state in history; entries after it are redo states until the next
     * stroke cuts them off.
     */
    public int historyIndex;
    public int restoreIndex;
    public boolean zoomMode;
    public boolean restoreMode;
    /**
     * Brush width in screen pixels; brushPaint divides it by the zoom to get picture pixels.
     */
    public float strokeWidth = 25;
    public int hardness = 100;
    public Path strokePath;
    public float lastX;
    public float lastY;
    /**
     * Optional covers over the undo and redo buttons, shown while that action is not possible.
     */
    public View undoMask;
    public View redoMask;
    public UndoRedoStateListener undoListener;
    public ScaleGestureDetector scaleDetector;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface UndoRedoStateListener {
        void setRedoVisible(boolean visible);

        void setUndoVisible(boolean visible);
    }

    public EraserView(Context context, StickerView2 stickerView) {
        this(context, stickerView, null);
    }

    public EraserView(Context context, StickerView2 stickerView, Path cropPath) {
        super(context);
        this.stickerView = stickerView;
        this.cropPath = cropPath;
        tracePaint.setStyle(Paint.Style.STROKE);
        tracePaint.setColor(Color.RED);
        tracePaint.setStrokeCap(Paint.Cap.ROUND);
        tracePaint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinches count only in zoom mode, and the inverse is recomputed with every change
                // so later touches map to the right picture pixels.
                if (zoomMode) {
                    matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                    matrix.invert(inverse);
                    invalidate();
                }
                return true;
            }
        });
    }

    public void setCropBitmap(Bitmap cropBitmap) {
        // Works on a mutable ARGB copy, so strokes do not change the bitmap passed in.
        bitmap = cropBitmap.copy(Bitmap.Config.ARGB_8888, true);
        restoreBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        history.clear();
        // Each history starts with one entry, the untouched state, at index 0.
        history.add(Bitmap.createBitmap(bitmap));
        historyIndex = 0;
        restoreHistory.clear();
        restoreHistory.add(Bitmap.createBitmap(restoreBitmap));
        restoreIndex = 0;
        refresh();
    }

    /**
     * The erased cut with the restored pixels drawn over it.
     */
    public Bitmap getCropBitmap() {
        if (bitmap == null) {
            return null;
        }
        if (cachedBitmap == null) {
            cachedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Restored pixels are drawn over the erased cut with default source-over blending.
            new Canvas(cachedBitmap).drawBitmap(restoreBitmap, 0, 0, null);
        }
        return cachedBitmap;
    }

    public Path getPath() {
        return cropPath;
    }

    public void setUndoListener(UndoRedoStateListener undoListener) {
        this.undoListener = undoListener;
        refresh();
    }

    public void setupMatrix(Matrix matrix) {
        this.matrix = new Matrix(matrix);
        this.matrix.invert(inverse);
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = Math.max(strokeWidth, 1);
    }

    /**
     * Hardness 100 gives a sharp brush; lower values soften its edge.
     */
    public void setBlurRadius(int hardness) {
        this.hardness = hardness;
    }

    public void setRestore(boolean restore) {
        restoreMode = restore;
        refresh();
    }

    /**
     * Drops the caches and shows which of undo and redo the current mode allows.
     */
    public void refresh() {
        cachedBitmap = null;
        cachedPreview = null;
        int index = restoreMode ? restoreIndex : historyIndex;
        int size = restoreMode ? restoreHistory.size() : history.size();
        boolean canUndo = index > 0;
        // With three entries and index 2, undo is possible and redo is not.
        boolean canRedo = index < size - 1;
        if (undoListener != null) {
            undoListener.setUndoVisible(canUndo);
            undoListener.setRedoVisible(canRedo);
        }
        if (undoMask != null) {
            // A mask is visible exactly when its action is not possible.
            undoMask.setVisibility(canUndo ? View.GONE : View.VISIBLE);
        }
        if (redoMask != null) {
            redoMask.setVisibility(canRedo ? View.GONE : View.VISIBLE);
        }
    }

    public Paint brushPaint() {
        // mapRadius(1) gives the display zoom, so at zoom 2 a 25-pixel brush becomes 12.5 picture
        // pixels and still looks 25 pixels wide on screen.
        float scale = matrix.mapRadius(1f);
        float width = strokeWidth / scale;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(width);
        if (hardness < 100) {
            // The blur radius grows as hardness drops: width 20 at hardness 50 gives 50 * 20 / 200
            // = 5, with 1 as the lower bound.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1f, (100 - hardness) * width / 200f), BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }

    public void applyStroke() {
        // Undo and redo hand back history entries, which are immutable.
        if (!bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (!restoreBitmap.isMutable()) {
            restoreBitmap = restoreBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Paint paint = brushPaint();
        if (restoreMode) {
            // The shader paints the original picture's pixels at the same coordinates under the
            // stroke; with CLAMP, points past its edge take the edge colour.
            paint.setShader(new BitmapShader(stickerView.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(restoreBitmap).drawPath(strokePath, paint);
        } else {
            // CLEAR is applied to both layers, so an erase also removes pixels that were restored
            // earlier under the stroke.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            new Canvas(bitmap).drawPath(strokePath, paint);
            new Canvas(restoreBitmap).drawPath(strokePath, paint);
            // A new stroke after undos drops the redo states beyond the current index.
            while (history.size() > historyIndex + 1) {
                history.remove(history.size() - 1);
            }
            history.add(Bitmap.createBitmap(bitmap));
            if (history.size() > MAX_STATES) {
                // Dropping the oldest entry keeps ten, so the starting state is lost on the tenth
                // stroke.
                history.remove(0);
            }
            historyIndex = history.size() - 1;
        }
        // Both modes change the restore layer, so each stroke is a restore history entry.
        while (restoreHistory.size() > restoreIndex + 1) {
            restoreHistory.remove(restoreHistory.size() - 1);
        }
        restoreHistory.add(Bitmap.createBitmap(restoreBitmap));
        if (restoreHistory.size() > MAX_STATES) {
            restoreHistory.remove(0);
        }
        restoreIndex = restoreHistory.size() - 1;
        refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (zoomMode) {
            scaleDetector.onTouchEvent(event);
            // One finger drags by the change since the previous event; with two fingers only the
            // pinch acts.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                matrix.invert(inverse);
            }
            // Saved on every event, including down, so a drag measures from where the finger first
            // touched.
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
            return true;
        }
        float[] point = {event.getX(), event.getY()};
        // Brush points are stored in picture coordinates, so the stroke lands on the same pixels
        // at any zoom.
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokePath = new Path();
                strokePath.moveTo(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (strokePath != null) {
                    strokePath.lineTo(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (strokePath != null) {
                    strokePath.lineTo(point[0], point[1]);
                    // Nothing is applied until the finger lifts; before that the stroke is only
                    // shown as a red trace.
                    applyStroke();
                    strokePath = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(getCropBitmap(), 0, 0, bitmapPaint);
        if (strokePath != null) {
            // The width is divided by the zoom because the canvas is scaled, so the trace shows
            // the brush's width in screen pixels.
            tracePaint.setStrokeWidth(strokeWidth / matrix.mapRadius(1f));
            canvas.drawPath(strokePath, tracePaint);
        }
        canvas.restore();
    }
}
