/*
 * Touches are mapped through the inverse of matrix into photo coordinates and built into a
 * smoothed path. The line modes and the eraser draw that path live in onDraw and commit it to
 * paintBitmap on ACTION_UP. Mode 1 instead stamps straight into paintBitmap while the finger
 * moves. Each ACTION_UP stores a copy of paintBitmap, and undo or redo repaints the layer from one
 * of those copies.
 */
package paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints over the photo of the Brush tool. Strokes go to a layer above the photo; the eraser
 * clears the layer again. Mode 1 stamps the brush textures along the finger, 2 draws a line, 3 a
 * dashed line, 4 a glowing line. Each finished stroke is a state in states, which undo and redo
 * step through; states keeps the last MAX_STATES.
 */
public class PaintView extends View {
    public Bitmap sourceBitmap;
    /**
     * paintBitmap is a transparent layer at the photo's size. All painting and erasing lands here,
     * never on sourceBitmap.
     */
    public Bitmap paintBitmap;
    public Canvas paintCanvas;
    public Matrix matrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();
    public View maskUndo;
    public View maskRedo;
    /**
     * The first entry is the blank layer made in the constructor.
     */
    public List<Bitmap> states = new ArrayList<>();
    // A full-size copy each: only the last ten are kept, so many strokes cannot use up the memory.
    public static final int MAX_STATES = 10;
    /**
     * stateIndex is the entry of states now shown. Entries after it can be reached by redo.
     */
    public int stateIndex;
    public List<Bitmap> bitmaps = new ArrayList<>();
    public int mode = 2;
    public boolean eraserMode;
    public int color = Color.BLACK;
    public int alpha = 255;
    public int strokeWidthSolid = 15;
    /**
     * sizeBitmap is the side of each stamped texture, while strokeWidthSolid is the width of the
     * line modes.
     */
    public int sizeBitmap = 15;
    public int strokeWidth = 15;
    public Path path;
    public float lastX;
    public float lastY;
    /**
     * The distance along the current path where the next stamp goes. It is reset on ACTION_DOWN,
     * but stampIndex is not, so the texture sequence carries over from one stroke to the next.
     */
    public float stampedLength;
    public int stampIndex;

    public PaintView(Context context, Bitmap bitmap) {
        super(context);
        sourceBitmap = bitmap;
        paintBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        paintCanvas = new Canvas(paintBitmap);
        // Keeps the empty layer as the first state, so undo can go back to no painting.
        states.add(paintBitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraserMode(boolean eraserMode) {
        this.eraserMode = eraserMode;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlphaPaint(float alpha) {
        // The fraction is dropped, so 127.9 becomes 127.
        this.alpha = (int) alpha;
    }

    public void setStrokeWidthSolid(int width) {
        strokeWidthSolid = width;
    }

    public void setSizeBitmap(int size) {
        sizeBitmap = size;
    }

    /**
     * The eraser's width.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    /**
     * The photo with the painting over it, at the photo's size.
     */
    public Bitmap getSourceBitmap() {
        // Draws onto a copy, so sourceBitmap stays unpainted and every call returns a new bitmap.
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(paintBitmap, 0, 0, null);
        return result;
    }

    public void undo() {
        if (stateIndex > 0) {
            stateIndex--;
            restoreState();
        }
    }

    public void redo() {
        if (stateIndex < states.size() - 1) {
            stateIndex++;
            restoreState();
        }
    }

    public void restoreState() {
        // Clears the layer first, because drawing a state with transparent areas over the old
        // content would blend the two.
        paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paintCanvas.drawBitmap(states.get(stateIndex), 0, 0, null);
        updateUndoRedoMasks();
        invalidate();
    }

    /**
     * A mask covers the undo or redo button while there is nothing to undo or redo.
     */
    public void updateUndoRedoMasks() {
        if (maskUndo != null) {
            maskUndo.setVisibility(stateIndex > 0 ? View.GONE : View.VISIBLE);
        }
        if (maskRedo != null) {
            maskRedo.setVisibility(stateIndex < states.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public void saveState() {
        // A new stroke after undo drops the redo states. For example, five states shown at index 2
        // are cut to three, and the new stroke becomes the fourth.
        while (states.size() > stateIndex + 1) {
            states.remove(states.size() - 1);
        }
        states.add(paintBitmap.copy(Bitmap.Config.ARGB_8888, false));
        // When an eleventh state is added the oldest is dropped, which from then on includes the
        // blank starting layer.
        if (states.size() > MAX_STATES) {
            states.remove(0);
        }
        stateIndex = states.size() - 1;
        updateUndoRedoMasks();
    }

    /**
     * The paint of the line modes and of the eraser; the glow of mode 4 is its blurred halo, drawn
     * under a thin white core.
     */
    public Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraserMode) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(Color.BLACK);
            // DST_OUT removes the layer's alpha wherever the stroke covers it, so only the opacity
            // of this black matters.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            return paint;
        }
        paint.setStrokeWidth(strokeWidthSolid);
        paint.setColor(color);
        paint.setAlpha(alpha);
        if (mode == 3) {
            paint.setStrokeCap(Paint.Cap.BUTT);
            // Width 15 gives dashes of 30 and gaps of 22.5. The butt cap keeps round ends from
            // growing into the gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{strokeWidthSolid * 2f, strokeWidthSolid * 1.5f}, 0));
        } else if (mode == 4) {
            // The blur radius is half the width and at least 1, so width 15 gives 7.5.
            paint.setMaskFilter(new BlurMaskFilter(Math.max(1, strokeWidthSolid / 2f), BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }

    public void drawPath(Canvas canvas, Path path) {
        canvas.drawPath(path, strokePaint());
        if (!eraserMode && mode == 4) {
            Paint core = new Paint(Paint.ANTI_ALIAS_FLAG);
            core.setStyle(Paint.Style.STROKE);
            core.setStrokeJoin(Paint.Join.ROUND);
            core.setStrokeCap(Paint.Cap.ROUND);
            // The core is a quarter of the width and at least 1, so width 15 gives 3.75.
            core.setStrokeWidth(Math.max(1, strokeWidthSolid / 4f));
            core.setColor(Color.WHITE);
            core.setAlpha(alpha);
            canvas.drawPath(path, core);
        }
    }

    /**
     * Mode 1 stamps the textures in turn along the path, half a texture apart.
     */
    public void stampAlong(Path path) {
        if (bitmaps == null || bitmaps.isEmpty()) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        // Size 15 puts a stamp every 7.5 units along the path.
        float spacing = Math.max(1, sizeBitmap / 2f);
        // Where the finger is while the path has no length yet (getPosTan then leaves it as is).
        float[] position = {lastX, lastY};
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        // stampedLength survives between calls while the path grows, so each call stamps only the
        // new stretch. On ACTION_DOWN the length is 0, which places exactly one stamp at the
        // finger.
        while (stampedLength <= length) {
            measure.getPosTan(stampedLength, position, null);
            Bitmap bitmap = bitmaps.get(stampIndex % bitmaps.size());
            stampIndex++;
            if (bitmap != null) {
                Matrix stamp = new Matrix();
                // Stretches every texture to a sizeBitmap square, whatever its shape, and centres
                // it on the point.
                stamp.postScale((float) sizeBitmap / bitmap.getWidth(), (float) sizeBitmap / bitmap.getHeight());
                stamp.postTranslate(position[0] - sizeBitmap / 2f, position[1] - sizeBitmap / 2f);
                paintCanvas.drawBitmap(bitmap, stamp, paint);
            }
            stampedLength += spacing;
        }
    }

    public boolean stampsTextures() {
        return !eraserMode && mode == 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(sourceBitmap, 0, 0, null);
        // The offscreen layer lets the live stroke, above all the eraser's DST_OUT, act on the
        // painted layer alone and not cut through the photo below.
        int count = canvas.saveLayer(0, 0, paintBitmap.getWidth(), paintBitmap.getHeight(), null);
        canvas.drawBitmap(paintBitmap, 0, 0, null);
        // Mode 1 stamps already sit in paintBitmap, so no path is drawn for them.
        if (path != null && !stampsTextures()) {
            drawPath(canvas, path);
        }
        canvas.restoreToCount(count);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The inverse is recomputed on every event because matrix may have been replaced by
        // setMatrix.
        matrix.invert(inverseMatrix);
        float[] point = new float[]{event.getX(), event.getY()};
        inverseMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(point[0], point[1]);
                lastX = point[0];
                lastY = point[1];
                stampedLength = 0;
                if (stampsTextures()) {
                    stampAlong(path);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // MOVE or UP events without a preceding DOWN are ignored.
                if (path == null) {
                    break;
                }
                // The previous point becomes the control point and the midpoint becomes the end,
                // which smooths the stroke. With last point (10, 10) and touch (20, 30), the curve
                // ends at (15, 20).
                path.quadTo(lastX, lastY, (point[0] + lastX) / 2, (point[1] + lastY) / 2);
                lastX = point[0];
                lastY = point[1];
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // quadTo stops at a midpoint, so the line to the lift point completes the
                    // stroke.
                    path.lineTo(point[0], point[1]);
                }
                if (stampsTextures()) {
                    stampAlong(path);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (!stampsTextures()) {
                        // Line strokes reach the layer only here, and until then onDraw shows them
                        // live.
                        drawPath(paintCanvas, path);
                    }
                    path = null;
                    saveState();
                }
                break;
        }
        invalidate();
        return true;
    }
}
