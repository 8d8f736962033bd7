/*
 * Lets the user trace a closed outline over a bitmap, cuts out the enclosed pixels, then draws a
 * trail of fading copies of the cut-out between its spot and the finger. onTouch maps each touch
 * through inverseTransform into bitmap coordinates and adds it to points until the outline closes,
 * either near the first point or on release with more than 12 points. cropToPath masks the source
 * with the outline and copies the bounded part to croppedBitmap. From then on touches only move
 * touchX and touchY, and onDraw draws the trail instead of the live outline.
 */
package app.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.effect.MotionDrawFragment;

import java.util.ArrayList;
import java.util.List;

public class EraserView extends View implements View.OnTouchListener {
    
    public CropListener listener;
    public float originX;
    public float originY;
    /**
     * onDraw draws imageCount + 1 trail copies and divides by this count, so it must stay above
     * zero.
     */
    public int imageCount = 5;
    public Rect cropBounds;
    public Bitmap croppedBitmap;
    public boolean finished;
    /**
     * Latest touch in bitmap coordinates after the crop; the faintest trail copy is centred on it.
     */
    public float touchX;
    public float touchY;
    public boolean ready;
    public Bitmap maskBitmap;
    public Rect boundsRect;
    public Matrix transform = new Matrix();
    /**
     * Undoes transform for touches; setupMatrix recomputes it whenever transform changes.
     */
    public Matrix inverseTransform = new Matrix();
    public Paint strokePaint;
    public DashPathEffect dashEffect = new DashPathEffect(new float[]{20.0f, 5.0f}, 1.0f);
    public Paint dashedPaint;
    public List<Point> points;
    
    public Point firstPoint = null;
    public Point lastPoint = null;
    /**
     * Cleared before cropToPath runs, so the outline is closed and cropped only once.
     */
    public boolean collecting = true;
    public boolean hasFirstPoint = false;
    public Path path;
    public boolean cropped = false;
    public Matrix tileMatrix = new Matrix();
    public Bitmap sourceBitmap;
    public Paint bitmapPaint = new Paint();
    public float strokeWidth;
    public int color = 0xFFFF0000;
    public boolean paused = false;
    
    public interface CropListener {
    }
    
    public EraserView(Context context, Bitmap bitmap, CropListener listener) {
        super(context);
        sourceBitmap = bitmap;
        int deviceWidth = getResources().getDisplayMetrics().widthPixels;
        this.strokeWidth = 1.5f;
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.strokeWidth, getResources().getDisplayMetrics());
        // 1.5dp at density 2 is 3px; on a 1080px-wide screen with a 2160px-wide bitmap the ratio
        // is 0.5, which gives 6px in bitmap pixels.
        this.strokeWidth /= (float) deviceWidth / sourceBitmap.getWidth();
        this.listener = listener;
        setFocusable(true);
        setFocusableInTouchMode(true);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
        strokePaint.setStrokeWidth(this.strokeWidth);
        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setPathEffect(dashEffect);
        dashedPaint.setStrokeWidth(5.0f);
        dashedPaint.setColor(color);
        dashedPaint.setStrokeJoin(Paint.Join.ROUND);
        dashedPaint.setStrokeCap(Paint.Cap.ROUND);
        points = new ArrayList<>();
        hasFirstPoint = false;
        setOnTouchListener(this);
    }
    
    
    /**
     * Crops the image from its current image bounds to the specified touch bounds
     */
    public final void cropToPath() {
        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), sourceBitmap.getConfig());
        Canvas clipCanvas = new Canvas(maskBitmap);
        clipCanvas.drawColor(0x00000000);
        Path path = new Path();
        // this.path starts with a moveTo at the first point and is what onDraw strokes after the
        // crop; the local path serves only for the fill and the bounds.
        if (this.path == null)
            this.path = new Path();
        this.path.reset();
        for (int i = 0; i < points.size(); i++) {
            path.lineTo(points.get(i).x, points.get(i).y);
            if (i == 0)
                this.path.moveTo(points.get(0).x, points.get(0).y);
            else
                this.path.lineTo(points.get(i).x, points.get(i).y);
        }
        Paint paint = new Paint(
                Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // fill the outline, then keep only the source pixels inside it
        clipCanvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clipCanvas.drawBitmap(sourceBitmap, 0, 0, paint);
        Region r = new Region();
        // Bounds are clipped to the mask; an outline enclosing no area yields an empty rect, and
        // Bitmap.createBitmap rejects zero width or height.
        r.setPath(path, new Region(0, 0, maskBitmap.getWidth(), maskBitmap.getHeight()));
        cropBounds = r.getBounds();
        int boundLeft = cropBounds.left;
        originX = boundLeft;
        int boundTop = cropBounds.top;
        originY = boundTop;
        boundsRect = cropBounds;
        croppedBitmap = Bitmap.createBitmap(maskBitmap, boundLeft, boundTop, cropBounds.width(),
                cropBounds.height());
        cropped = true;
        ready = true;
        this.invalidate();
        // A non-null listener must be a MotionDrawFragment.
        if (listener != null) {
            ((MotionDrawFragment) listener).footerLayout.setVisibility(VISIBLE);
        }
    }
    
    /**
     * Passes only when firstPoint lies strictly within 3 pixels of lastPoint on both axes and at
     * least 10 points exist: for last (100,100), first (102,98) passes and first (103,100) fails.
     */
    public final boolean isNearStart(Point firstPoint, Point lastPoint) {
        int top = lastPoint.y - 3;
        int bottom = lastPoint.y + 3;
        int left = lastPoint.x - 3;
        int right = lastPoint.x + 3;
        if (left < firstPoint.x && firstPoint.x < right
                && top < firstPoint.y
                && firstPoint.y < bottom) {
            return points.size() >= 10;
        }
        return false;
    }
    
    /**
     * Gets the left coordinate of the crop bounds
     */
    public int getBoundLeft() {
        // cropBounds is null until cropToPath has run.
        return cropBounds.left;
    }
    
    /**
     * Gets the top coordinate of the crop bounds
     */
    public int getBoundTop() {
        return cropBounds.top;
    }
    
    /**
     * Gets the cropped bitmap
     */
    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }
    
    /**
     * Gets the list of traced touch points
     */
    public ArrayList<Point> getListPoint() {
        // The cast holds because the constructor creates points as an ArrayList.
        return (ArrayList<Point>) points;
    }
    
    public Path getPath() {
        return path;
    }
    
    public List<Point> getPointsList() {
        return points;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        canvas.setMatrix(transform);
        
        if (null != sourceBitmap && !sourceBitmap.isRecycled()) {
            canvas.drawBitmap(sourceBitmap, 0, 0, null);
        }
        
        // When paused, only the source bitmap is drawn.
        if (paused) return;
        
        Path tempPath = path;
        if (cropped) {
            tileMatrix.reset();
            tileMatrix.setTranslate(originX, originY);
            canvas.drawBitmap(croppedBitmap, tileMatrix, bitmapPaint);
            // Half the cut-out's width and height, so the last copy is centred on the touch rather
            // than placed with its corner there.
            float offsetXInc = ((float) boundsRect.right - originX) / 2.0f;
            float offsetYInc = ((float) boundsRect.bottom - originY) / 2.0f;
            // trail of copies fading in from the crop origin toward the touch point
            for (int i = imageCount; i >= 0; i--) {
                bitmapPaint.reset();
                tileMatrix.reset();
                // With imageCount 5, i = 5..0 gives 0, 20, 40, 60, 80 and 100 percent, which is
                // alpha 25 (zero is raised to 25), 51, 102, 153, 204 and 255; the opaque copy at
                // the origin is drawn last.
                int alpha = 100 - 100 * i / imageCount;
                int alpha255 = (255 * alpha) / 100;
                bitmapPaint.setAlpha(alpha255 == 0 ? 25 : alpha255);
                // Copy i sits i / imageCount of the way from the origin to the position that
                // centres it on the touch.
                tileMatrix.setTranslate(
                        originX + (touchX - offsetXInc - originX) / (float) imageCount * (float) i,
                        originY + (touchY - offsetYInc - originY) / (float) imageCount * (float) i);
                canvas.drawBitmap(croppedBitmap, tileMatrix, bitmapPaint);
            }
            if (finished) {
                return;
            }
            tempPath = path;
        } else {
            tempPath = new Path();
            Point point;
            Point lastPoint;
            boolean isFirstPoint = true;
            // Points are taken in pairs, the even one as control and the next as end: five points
            // p0..p4 give moveTo p0, quadTo(p2, p3), then lineTo p4, and p4 is stored as
            // lastPoint.
            for (int i = 0; i < points.size(); i += 2)
            {
                point = points.get(i);
                if (isFirstPoint) {
                    isFirstPoint = false;
                    tempPath.moveTo(point.x, point.y);
                } else if (i < points.size() - 1) {
                    lastPoint = points.get(i + 1);
                    tempPath.quadTo(point.x, point.y, lastPoint.x, lastPoint.y);
                } else {
                    this.lastPoint = this.points.get(i);
                    tempPath.lineTo(point.x, point.y);
                }
            }
            
        }
        canvas.drawPath(tempPath, strokePaint);
    }
    
    public boolean onTouch(View v, MotionEvent event) {
        float[] pos = new float[]{event.getX(), event.getY()};
        // Touches arrive in view coordinates; points, the crop and the trail all use bitmap
        // coordinates.
        inverseTransform.mapPoints(pos);
        Point touchPoint = new Point();
        touchPoint.x = (int) pos[0];
        touchPoint.y = (int) pos[1];
        
        // After the crop, touches only steer the trail and are never added to points.
        if (cropped) {
            touchX = touchPoint.x;
            touchY = touchPoint.y;
            invalidate();
            return true;
        }
        
        if (collecting) {
            // hasFirstPoint is checked first so isNearStart never gets a null firstPoint; closing
            // appends firstPoint itself so the outline ends exactly where it began.
            if (hasFirstPoint && isNearStart(firstPoint, touchPoint)) {
                points.add(firstPoint);
                collecting = false;
                cropToPath();
            } else {
                points.add(touchPoint);
            }
            if (!hasFirstPoint) {
                this.firstPoint = touchPoint;
                hasFirstPoint = true;
            }
        }
        invalidate();
        // on release, close a long enough outline that did not end at the start point
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastPoint = touchPoint;
            // If this same event already closed the outline, collecting is false here, so
            // cropToPath cannot run twice.
            if (collecting && points.size() > 12 && !isNearStart(firstPoint, lastPoint)) {
                collecting = false;
                points.add(firstPoint);
                cropToPath();
            }
        }
        return true;
    }
    
    public void setCroppedBitmap(Bitmap bitmap) {
        croppedBitmap = bitmap;
        invalidate();
    }
    
    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
        invalidate();
    }
    
    public void setupMatrix(Matrix transform) {
        Matrix out = new Matrix();
        transform.invert(out);
        // transform is kept by reference, and inverseTransform is recomputed from it so touches
        // are mapped with the matrix onDraw draws with.
        this.transform = transform;
        float[] points = new float[]{sourceBitmap.getWidth() / 2.0f, sourceBitmap.getHeight() / 2.0f};
        this.transform.mapPoints(points);
        this.transform.postScale(1, 1, points[0], points[1]);
        this.transform.invert(inverseTransform);
        invalidate();
    }
}
