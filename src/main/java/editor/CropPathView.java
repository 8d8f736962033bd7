/*
 * Lets the user trace a closed region on a picture drawn through a matrix, and produces a cut-out
 * from it. Touch points are mapped through the inverse of that matrix, so the trace and the
 * finished region are in picture pixels; onDraw maps the trace back for the dashed outline. On
 * finger up, a trace of more than two points is closed and copied into path, then passed to the
 * listener together with getCropBitmap's cut-out. The outside of the region is dimmed from then
 * on.
 */
package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picture and lets the user trace a closed region around part of it with a finger. When
 * the finger lifts, the region (in picture coordinates) and the picture cut to it are handed to the
 * listener.
 */
public class CropPathView extends View {
    public Bitmap sourceBitmap;
    public CropPathListener listener;
    public Matrix matrix = new Matrix();
    /**
     * Kept in step with matrix by setupMatrix; until that is called it is the identity, so touches
     * are taken as picture coordinates.
     */
    public Matrix inverse = new Matrix();
    /**
     * The finished region, null until one is traced.
     */
    public Path path;
    public Path initialPath = new Path();
    /**
     * The trace in progress; each ACTION_DOWN replaces it with a new Path.
     */
    public Path currentPath = initialPath;
    public List<PointF> points = new ArrayList<>();
    public boolean hasDrawn;
    public Paint strokePaint;
    public Paint dimPaint;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public interface CropPathListener {
        void onCropPathFinished(Path path, Bitmap cropBitmap);
    }

    public CropPathView(Context context, Bitmap sourceBitmap, CropPathListener listener) {
        super(context);
        this.sourceBitmap = sourceBitmap;
        this.listener = listener;
        prepare();
    }

    public void setupMatrix(Matrix matrix) {
        this.matrix = new Matrix(matrix);
        this.matrix.invert(inverse);
        invalidate();
    }

    public Path getPath() {
        return path;
    }

    /**
     * Starts the trace over.
     */
    public void reset() {
        currentPath.reset();
    }

    /**
     * Sets up the paints of the trace and of the dimmed outside.
     */
    public void prepare() {
        float density = getResources().getDisplayMetrics().density;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{8 * density, 4 * density}, 0));
        dimPaint = new Paint();
        dimPaint.setColor(0x99000000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops the old region, so the dimming disappears until this trace is
                // finished.
                path = null;
                hasDrawn = false;
                points.clear();
                currentPath = new Path();
                currentPath.moveTo(point[0], point[1]);
                points.add(new PointF(point[0], point[1]));
                break;
            case MotionEvent.ACTION_MOVE:
                currentPath.lineTo(point[0], point[1]);
                points.add(new PointF(point[0], point[1]));
                break;
            case MotionEvent.ACTION_UP:
                currentPath.lineTo(point[0], point[1]);
                points.add(new PointF(point[0], point[1]));
                currentPath.close();
                // Down and up add only two points, so a tap yields no region; at least one move is
                // needed.
                if (points.size() > 2) {
                    path = new Path(currentPath);
                    hasDrawn = true;
                    if (listener != null) {
                        listener.onCropPathFinished(path, getCropBitmap());
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The picture with everything outside the traced region made transparent.
     */
    public Bitmap getCropBitmap() {
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The path is filled opaque first, and SRC_IN then keeps the picture only where that fill
        // has alpha, leaving the rest transparent. The result has the full picture size, not the
        // region's bounds.
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(sourceBitmap, 0, 0, bitmapPaint);
        if (hasDrawn && path != null) {
            canvas.save();
            // Clipping to the picture first keeps the dim inside it; DIFFERENCE then removes the
            // region, so only the part outside the region is darkened.
            canvas.clipRect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPaint(dimPaint);
            canvas.restore();
        }
        canvas.restore();
        // Drawn after restore and transformed by hand, so the dash lengths and stroke width stay
        // in screen pixels at any zoom.
        Path shown = new Path();
        currentPath.transform(matrix, shown);
        canvas.drawPath(shown, strokePaint);
    }
}
