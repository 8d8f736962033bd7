/*
 * Clone stamp brush. Touches are mapped into bitmap pixels through inverse, and strokes are
 * painted into outputBitmap through canvas. originalBitmap is never drawn on and feeds the restore
 * mode and the demo view. currentBitmap is the source the clone shader samples, and it is replaced
 * by the painted result after each stroke. setMatrixSetUp must set the display matrix so drawing
 * and touch mapping agree. Each ACTION_UP of a stroke adds a history entry, and updateOutput
 * redraws from the newest entry.
 */
package cloning;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Clone stamp over a picture. Mode -1 picks the source point, -2 paints the picture from the
 * source point at the same offset as the first touch of the stroke, -3 paints the original
 * picture back, -4 is the cleared state. Each finished stroke adds a history entry.
 */
public class CloneView extends View {
    public Bitmap originalBitmap;
    /**
     * Replaced after each stroke, so the next clone stroke samples what is already painted.
     */
    public Bitmap currentBitmap;
    public Bitmap outputBitmap;
    public Canvas canvas;
    /**
     * Index 0 holds the starting picture; later entries are the results of finished strokes.
     */
    public List<Bitmap> historyBitmaps = new ArrayList<>();
    // A full-size copy each: the base and the last strokes up to ten entries are kept, so many
    // strokes cannot use up the memory.
    public static final int MAX_HISTORY = 10;
    /**
     * Starts in source-picking mode, so the first touch places the source point.
     */
    public int mode = -1;
    public View mask;
    public Matrix matrix = new Matrix();
    public Matrix inverse = new Matrix();
    public Paint stampPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * widthEraser is a diameter; the stamp radius and the source marker both use half of it.
     */
    public float widthEraser = 64.0f;
    public float hardnessEraser = 50.0f;
    public boolean demo;
    public boolean hasSource;
    public float sourceX;
    public float sourceY;
    public float offsetX;
    public float offsetY;
    public boolean strokeStarted;

    public CloneView(Context context, Bitmap bitmap) {
        super(context);
        this.originalBitmap = bitmap;
        this.currentBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.outputBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.outputBitmap);
        // The history starts with an entry made from the output as it begins.
        this.historyBitmaps.add(Bitmap.createBitmap(this.outputBitmap));
        this.markerPaint.setStyle(Paint.Style.STROKE);
        this.markerPaint.setStrokeWidth(4.0f);
        this.markerPaint.setColor(Color.RED);
    }

    public void setMask(View mask) {
        this.mask = mask;
    }

    public void setMatrixSetUp(Matrix matrix) {
        this.matrix.set(matrix);
        // inverse is the matrix onTouchEvent maps through, so it must be rebuilt whenever the
        // display matrix changes.
        this.matrix.invert(this.inverse);
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getWidthEraser() {
        return this.widthEraser;
    }

    public void setWidthEraser(float width) {
        this.widthEraser = width;
    }

    public float getHardnessErser() {
        return this.hardnessEraser;
    }

    public void setHardnessEraser(float hardness) {
        this.hardnessEraser = hardness;
    }

    public void setDemoView(boolean demo) {
        this.demo = demo;
        invalidate();
    }

    /**
     * Draws currentBitmap back into the output.
     */
    public void resetCanvas() {
        clearCanvas();
        // currentBitmap holds the result of the last finished stroke, so this drops any stroke in
        // progress.
        this.canvas.drawBitmap(this.currentBitmap, 0.0f, 0.0f, null);
        refreshResult();
    }

    public void clearPaths() {
        // Without a source, clone mode ignores touches until one is picked again.
        this.hasSource = false;
        this.strokeStarted = false;
    }

    public void clearCanvas() {
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    public void refreshResult() {
        invalidate();
    }

    /**
     * Rebuilds the output from the last history entry.
     */
    public void updateOutput() {
        clearCanvas();
        // Draws into the output bitmap only; the view redraws on the next invalidate, e.g.
        // refreshResult.
        this.canvas.drawBitmap(this.historyBitmaps.get(this.historyBitmaps.size() - 1), 0.0f, 0.0f, null);
    }

    @Override
    public void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        viewCanvas.save();
        // Concatenating the matrix lets the bitmap and the marker be drawn in bitmap pixels; save
        // and restore keep the transform from reaching later drawing on the view canvas.
        viewCanvas.concat(this.matrix);
        viewCanvas.drawBitmap(this.demo ? this.originalBitmap : this.outputBitmap, 0.0f, 0.0f, null);
        if (this.hasSource && !this.demo) {
            viewCanvas.drawCircle(this.sourceX, this.sourceY, this.widthEraser / 2.0f, this.markerPaint);
        }
        viewCanvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        this.inverse.mapPoints(point);
        float x = point[0];
        float y = point[1];
        // Every action type is handled here, so dragging in this mode moves the source point with
        // the finger.
        if (this.mode == -1) {
            this.sourceX = x;
            this.sourceY = y;
            this.hasSource = true;
            invalidate();
            return true;
        }
        // These touches are consumed but paint nothing.
        if (this.mode == -4 || (this.mode == -2 && !this.hasSource)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (this.mode == -2) {
                    // Worked example: source (100, 50) and touch (300, 200) give offset (-200,
                    // -150). The shader moves by (200, 150), so a stamp at (300, 200) shows
                    // currentBitmap's pixel at (100, 50).
                    this.offsetX = this.sourceX - x;
                    this.offsetY = this.sourceY - y;
                    Matrix shift = new Matrix();
                    shift.setTranslate(-this.offsetX, -this.offsetY);
                    BitmapShader shader = new BitmapShader(this.currentBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    shader.setLocalMatrix(shift);
                    this.stampPaint.setShader(shader);
                } else {
                    // The restore branch uses an unshifted shader, so each stamp shows the
                    // original pixels at the same place.
                    this.stampPaint.setShader(new BitmapShader(this.originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                }
                float radius = this.widthEraser / 2.0f;
                // Worked example: width 64 gives radius 32, and hardness 50 gives a 16 px soft
                // edge. Hardness 100 gives 0, and then no mask filter is set, since BlurMaskFilter
                // needs a positive radius.
                float blur = radius * (100.0f - this.hardnessEraser) / 100.0f;
                this.stampPaint.setMaskFilter(blur > 0.0f ? new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL) : null);
                this.strokeStarted = true;
                stamp(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.strokeStarted) {
                    stamp(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (this.strokeStarted) {
                    this.strokeStarted = false;
                    // A stroke that never got its ACTION_DOWN here leaves strokeStarted false and
                    // adds no entry.
                    this.historyBitmaps.add(Bitmap.createBitmap(this.outputBitmap));
                    if (this.historyBitmaps.size() > MAX_HISTORY) {
                        // Removing index 1 keeps the starting picture. Worked example: at ten
                        // entries the next stroke makes eleven, and the oldest stroke entry is
                        // dropped to get back to ten.
                        this.historyBitmaps.remove(1);
                    }
                    this.currentBitmap = Bitmap.createBitmap(this.outputBitmap);
                }
                return true;
            default:
                return true;
        }
    }

    public void stamp(float x, float y) {
        this.canvas.drawCircle(x, y, this.widthEraser / 2.0f, this.stampPaint);
        if (this.mode == -2) {
            // Moving the source with the touch, at the fixed offset, keeps the red marker on the
            // pixels being copied.
            this.sourceX = x + this.offsetX;
            this.sourceY = y + this.offsetY;
        }
        invalidate();
    }
}
