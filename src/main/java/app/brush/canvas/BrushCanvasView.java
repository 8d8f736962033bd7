/*
 * Holds a transparent layer bitmap the size of the source photo, painted through drawCanvas and
 * shown by onDraw through getDrawMatrix. Touch points are mapped through the inverse of
 * canvasMatrix into layer pixels. texting, isShape and erasering select the tool in that order of
 * precedence, and the brush is used when none is set. touchDown, touchMove and touchUp share
 * downX, pathInProgress, currentStroke and the paths, so they rely on arriving in that order.
 * Settings are read when an entry is built and kept in its stamps or paints, so later changes
 * leave finished entries as drawn.
 */
package app.brush.canvas;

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
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.applovin.exoplayer2.a.d0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drawing layer of the Draw tool, laid over the photo with the photo's matrix. Touches paint
 * textured brush strokes, erase, place a shape or a text, by the mode set. Every finished action is
 * an entry of strokes; the layer is rebuilt from them, so undo and redo move entries between
 * strokes and strokeHistory. Entry 0 is the empty start and is never undone.
 * The brush dialog uses a second one as a live preview along a fixed path.
 */
public class BrushCanvasView extends View {
    public static final int defaultMode = 0;
    // Sampling kind of d0_2 (any index past its own cases).
    public static final int SAMPLE_PATH = 26;

    public Bitmap sourceBitmap;
    public Bitmap drawBitmap;
    public Canvas drawCanvas;
    /**
     * The layer as it was when the eraser went down; each move erases the whole path from it once.
     */
    public Bitmap eraseBase;
    /**
     * Photo-to-view transform supplied by setCanvasMatrix; onTouchEvent maps touches back with its
     * inverse even when drawFullPoint makes onDraw use a fit-to-view matrix.
     */
    public Matrix canvasMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();
    public View viewBg;
    public View undoMask;
    public View redoMask;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public Random random = new Random();

    // The brush path, sampled at pointSpacing by d0_2 into points.
    public Path path = new Path();
    // The eraser path of the touch in progress.
    public Path currentPath = new Path();
    public boolean pathInProgress;
    public boolean shapeInProgress;
    public List<PathPoint> points = new ArrayList<>();
    /**
     * Kept equal to sizeBrush × percentSpacing / 100 by updateSpacing, e.g. 40 × 50 / 100 = 20;
     * the default 20 matches the default size and percentage.
     */
    public float pointSpacing = 20;
    public float traveledLength;

    /**
     * addStroke appends each new entry to both lists after trimming strokeHistory back to the
     * applied entries, so the two share the same leading entries.
     */
    public List<Stroke> strokes = new ArrayList<>();
    public List<Stroke> strokeHistory = new ArrayList<>();
    /**
     * The brush stroke being built: drawPoints adds its stamps, touchUp commits it and then clears
     * this field.
     */
    public Stroke currentStroke;

    public List<Bitmap> listBrush = new ArrayList<>();
    public int colorBrush = Color.BLACK;
    public int sizeBrush = 40;
    public int opacityBrush = 255;
    public float percentSpacing = 50;
    /**
     * At 1 every stamp gets the full brush size; lower values let stamps shrink down to that
     * fraction of it.
     */
    public float rangeSizeJitter = 1;
    public float angle;
    public float angleJitter;

    public float sizeEraser = 40;
    public int hardnessEraser = 100;

    public Bitmap shapeBitmap;
    public int indexShape;
    public int colorShape = Color.BLACK;
    public int opacityShape = 255;
    public boolean isStroke = true;
    public RectF shapeRect = new RectF();

    public Typeface font;
    public String textDraw;
    public float sizeText = 40;
    public int colorBgText = Color.BLACK;
    public int colorStrokeText = Color.BLACK;
    public float widthStroke;

    public boolean erasering;
    public boolean texting;
    public boolean isShape;
    public boolean modePreview;
    public boolean drawFullPoint;
    public boolean canTouch = true;
    public float downX;
    public float downY;

    /**
     * The layer starts fully transparent at the photo's pixel size. The same start entry goes into
     * both lists, so undo has a floor.
     */
    public BrushCanvasView(Context context, Bitmap bitmap) {
        super(context);
        sourceBitmap = bitmap;
        drawBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawBitmap);
        Stroke start = new Stroke(-1);
        strokes.add(start);
        strokeHistory.add(start);
    }

    public static class PathPoint {
        public float x;
        public float y;

        public PathPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * One brush texture drawn at a point, with the size, angle and opacity it was given.
     */
    public static class Stamp {
        public Bitmap bitmap;
        public float x;
        public float y;
        public float size;
        public float angle;
        public int alpha;
    }

    /**
     * One finished action: type 0 brush stamps, 1 eraser path, 2 shape, 3 text, -1 the empty start.
     */
    public static class Stroke {
        public int type;
        public List<Stamp> stamps = new ArrayList<>();
        public Path path;
        public Paint paint;
        public Bitmap bitmap;
        public RectF rect;
        public String text;
        public float x;
        public float y;
        public Paint strokePaint;

        public Stroke(int type) {
            this.type = type;
        }

        public void draw(Canvas canvas) {
            switch (type) {
                case 0:
                    for (Stamp stamp : stamps) {
                        drawStamp(canvas, stamp);
                    }
                    break;
                case 1:
                    // An eraser entry replays its DST_OUT paint, removing what earlier entries
                    // drew.
                    canvas.drawPath(path, paint);
                    break;
                case 2:
                    canvas.drawBitmap(bitmap, null, rect, paint);
                    break;
                case 3:
                    // The outline is drawn first so that the filled text covers its inner half.
                    if (strokePaint != null) {
                        canvas.drawText(text, x, y, strokePaint);
                    }
                    canvas.drawText(text, x, y, paint);
                    break;
            }
        }
    }

    /**
     * Maps the texture to a size×size square centred on the origin, rotates it there and then
     * moves it to the point, so rotation turns it about its own centre. For example, a 100-pixel
     * texture at size 40 is scaled by 0.4 and shifted by −20 on each axis before rotating.
     */
    public static void drawStamp(Canvas canvas, Stamp stamp) {
        Matrix matrix = new Matrix();
        matrix.postScale(stamp.size / stamp.bitmap.getWidth(), stamp.size / stamp.bitmap.getHeight());
        matrix.postTranslate(-stamp.size / 2, -stamp.size / 2);
        matrix.postRotate(stamp.angle);
        matrix.postTranslate(stamp.x, stamp.y);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(stamp.alpha);
        canvas.drawBitmap(stamp.bitmap, matrix, paint);
    }

    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix = matrix;
        invalidate();
    }

    public void setViewBg(View view) {
        viewBg = view;
    }

    public void setListBrush(List<Bitmap> list) {
        listBrush = list;
    }

    public List<Bitmap> getListBrush() {
        return listBrush;
    }

    public void setColorBrush(int color) {
        colorBrush = color;
    }

    public int getColorBrush() {
        return colorBrush;
    }

    public void setSizeBrush(int size) {
        sizeBrush = size;
        // Spacing depends on size, so it is recomputed here and in setPercentSpacing.
        updateSpacing();
    }

    public int getSizeBrush() {
        return sizeBrush;
    }

    public void setOpacityBrush(int opacity) {
        opacityBrush = opacity;
    }

    public int getOpacityBrush() {
        return opacityBrush;
    }

    public void setPercentSpacing(float percent) {
        percentSpacing = percent;
        updateSpacing();
    }

    public float getPercentSpacing() {
        return percentSpacing;
    }

    public void setRangeSizeJitter(float range) {
        rangeSizeJitter = range;
    }

    public float getRangeSizeJitter() {
        return rangeSizeJitter;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngleJitter(float angleJitter) {
        this.angleJitter = angleJitter;
    }

    public float getAngleJitter() {
        return angleJitter;
    }

    public void setSizeEraser(float size) {
        sizeEraser = size;
    }

    public float getSizeEraser() {
        return sizeEraser;
    }

    public void setHardnessEraser(int hardness) {
        hardnessEraser = hardness;
    }

    public int getHardnessEraser() {
        return hardnessEraser;
    }

    public void setShapeBitmap(Bitmap bitmap) {
        shapeBitmap = bitmap;
    }

    public void setIndexShape(int index) {
        indexShape = index;
    }

    public int getIndexShape() {
        return indexShape;
    }

    public void setColorShape(int color) {
        colorShape = color;
    }

    public int getColorShape() {
        return colorShape;
    }

    public void setOpacityShape(int opacity) {
        opacityShape = opacity;
    }

    public int getOpacityShape() {
        return opacityShape;
    }

    public void setIsStrokeShape(boolean stroke) {
        isStroke = stroke;
    }

    public boolean getIsStroke() {
        return isStroke;
    }

    public void setFont(Typeface typeface) {
        font = typeface;
    }

    public void setTextDraw(String text) {
        textDraw = text;
    }

    public void setSizeText(float size) {
        sizeText = size;
    }

    public void setColorBgText(int color) {
        colorBgText = color;
    }

    public void setColorStrokeText(int color) {
        colorStrokeText = color;
    }

    public void setWidthStroke(float width) {
        widthStroke = width;
    }

    public void setErasering(boolean erasering) {
        this.erasering = erasering;
    }

    public void setTexting(boolean texting) {
        this.texting = texting;
    }

    public void setIsShape(boolean shape) {
        isShape = shape;
    }

    /**
     * While true only the photo underneath shows.
     */
    public void setModePreview(boolean preview) {
        modePreview = preview;
        invalidate();
    }

    /**
     * true: the whole layer is fitted into the view (the dialog's preview), instead of the photo's
     * matrix.
     */
    public void setDrawFullPoint(boolean full) {
        drawFullPoint = full;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    /**
     * Clears the preview and samples its path again; the points are drawn once sampled, with the
     * settings in force by then.
     */
    public void refresh() {
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        points.clear();
        traveledLength = 0;
        currentStroke = new Stroke(0);
        // Sampling is posted to the main thread, so it runs after the current call returns rather
        // than inside it.
        mainHandler.post(new d0_2(this, SAMPLE_PATH));
    }

    /**
     * The brush starts again from the first point of the path.
     */
    public void resetBrush() {
        refresh();
    }

    /**
     * The gap between two brush points: a share of the brush size, at least one pixel.
     */
    public void updateSpacing() {
        // Without the floor, small brushes would get a sub-pixel gap: size 1 at 50 % gives 0.5,
        // which is raised to 1.
        pointSpacing = Math.max(1, sizeBrush * percentSpacing / 100);
    }

    /**
     * Stamps the sampled points that are not drawn yet onto the layer and into the current
     * stroke.
     */
    public void drawPoints() {
        // Points are still dropped when there is no stroke or texture, so they do not pile up for
        // a later call.
        if (currentStroke == null || listBrush == null || listBrush.isEmpty()) {
            points.clear();
            return;
        }
        for (PathPoint point : points) {
            Stamp stamp = new Stamp();
            stamp.bitmap = listBrush.get(random.nextInt(listBrush.size()));
            stamp.x = point.x;
            stamp.y = point.y;
            // The size is between rangeSizeJitter and 1 times sizeBrush: with size 40 and range
            // 0.5, a stamp is 20 to 40 pixels.
            stamp.size = sizeBrush * (rangeSizeJitter + random.nextFloat() * (1 - rangeSizeJitter));
            // The angle gets a uniform offset within ±angleJitter degrees: angle 30 with jitter 10
            // gives 20 to 40.
            stamp.angle = angle + (random.nextFloat() * 2 - 1) * angleJitter;
            stamp.alpha = opacityBrush;
            currentStroke.stamps.add(stamp);
            drawStamp(drawCanvas, stamp);
        }
        points.clear();
        invalidate();
    }

    /**
     * The layer redrawn from the entries in strokes, in their order.
     */
    public void rebuildStrokes() {
        // The layer is cleared to transparent here; touchMove redraws eraseBase over it right
        // after.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    public void rebuildCanvas() {
        // Entries are drawn in list order over whatever the layer already holds, so later erasures
        // and shapes land on top of earlier ones.
        for (Stroke stroke : strokes) {
            stroke.draw(drawCanvas);
        }
        updateUndoRedoMasks();
    }

    public void rebuildShapes() {
        // Drops a shape drag in progress without committing it.
        shapeInProgress = false;
        shapeRect.setEmpty();
    }

    public void rebuildTexts() {
        // Abandons the brush stroke in progress, so touchUp then commits nothing.
        pathInProgress = false;
        currentStroke = null;
    }

    /**
     * A mask covers the undo or redo button while there is nothing to undo or redo.
     */
    public void updateUndoRedoMasks() {
        if (undoMask != null) {
            // A size of 1 means only the start entry is left, so there is nothing to undo.
            undoMask.setVisibility(strokes.size() > 1 ? View.GONE : View.VISIBLE);
        }
        if (redoMask != null) {
            redoMask.setVisibility(strokes.size() < strokeHistory.size() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * A new action drops what could have been redone.
     */
    public void addStroke(Stroke stroke) {
        // Example: with 3 applied entries and 5 in history, entries 4 and 5 are removed, and the
        // new entry then becomes number 4 in both lists.
        while (strokeHistory.size() > strokes.size()) {
            strokeHistory.remove(strokeHistory.size() - 1);
        }
        strokes.add(stroke);
        strokeHistory.add(stroke);
        updateUndoRedoMasks();
    }

    /**
     * The photo with the layer over it, at the photo's size.
     */
    public Bitmap getResultBitmap() {
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The layer has the photo's size, so it is drawn at the origin with no scaling.
        new Canvas(result).drawBitmap(drawBitmap, 0, 0, null);
        return result;
    }

    public Matrix getDrawMatrix() {
        if (!drawFullPoint) {
            return canvasMatrix;
        }
        Matrix matrix = new Matrix();
        // Fit-centre: a 2000×1000 layer in a 1000×800 view scales by min(0.5, 0.8) = 0.5 to
        // 1000×500 and is moved down by (800 − 500) / 2 = 150.
        float scale = Math.min((float) getWidth() / drawBitmap.getWidth(), (float) getHeight() / drawBitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - drawBitmap.getWidth() * scale) / 2, (getHeight() - drawBitmap.getHeight() * scale) / 2);
        return matrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (modePreview) {
            return;
        }
        canvas.save();
        canvas.concat(getDrawMatrix());
        canvas.drawBitmap(drawBitmap, 0, 0, null);
        // A dragged shape is only drawn live here; it reaches the layer bitmap when touchUp
        // commits it.
        if (shapeInProgress && shapeBitmap != null) {
            canvas.drawBitmap(shapeBitmap, null, shapeRect, shapePaint());
        }
        canvas.restore();
    }

    public Paint eraserPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(sizeEraser);
        paint.setColor(Color.BLACK);
        // DST_OUT removes layer alpha where the path is painted; the black colour only supplies
        // full opacity.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Softness grows as hardness falls: size 40 at hardness 60 gives a blur radius of 40 × 40
        // / 200 = 8, while hardness 100 gives 0 and a hard edge.
        float radius = (100 - hardnessEraser) * sizeEraser / 200.0f;
        if (radius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        }
        return paint;
    }

    public Paint shapePaint() {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(opacityShape);
        return paint;
    }

    public Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(font);
        paint.setTextSize(sizeText);
        paint.setColor(colorBgText);
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return false;
        }
        // Inverting on every event picks up matrix changes made between touches, and the points
        // are then in layer pixels.
        canvasMatrix.invert(inverseMatrix);
        float[] point = new float[]{event.getX(), event.getY()};
        inverseMatrix.mapPoints(point);
        float x = point[0];
        float y = point[1];
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // The up position is fed in as a last move so the stroke reaches the lift point
                // before it is committed.
                touchMove(x, y);
                touchUp(x, y);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * downX and downY anchor the shape rectangle; in text mode they are only recorded.
     */
    public void touchDown(float x, float y) {
        downX = x;
        downY = y;
        if (texting) {
            return;
        }
        if (isShape) {
            shapeInProgress = true;
            shapeRect.set(x, y, x, y);
        } else if (erasering) {
            pathInProgress = true;
            // A snapshot of the layer before this erase, which each move restarts from.
            eraseBase = drawBitmap.copy(Bitmap.Config.ARGB_8888, false);
            currentPath = new Path();
            currentPath.moveTo(x, y);
        } else {
            pathInProgress = true;
            // Each touch starts a fresh path and stroke, so sampling resumes from zero length.
            path = new Path();
            path.moveTo(x, y);
            traveledLength = 0;
            points.clear();
            currentStroke = new Stroke(0);
        }
    }

    public void touchMove(float x, float y) {
        if (texting) {
            return;
        }
        if (isShape) {
            if (shapeInProgress) {
                shapeRect.set(Math.min(downX, x), Math.min(downY, y), Math.max(downX, x), Math.max(downY, y));
            }
        } else if (erasering) {
            if (pathInProgress) {
                currentPath.lineTo(x, y);
                // The whole path is redrawn from the snapshot instead of adding each segment, so
                // overlapping parts of a soft-edged path do not erase twice as much.
                rebuildStrokes();
                drawCanvas.drawBitmap(eraseBase, 0, 0, null);
                drawCanvas.drawPath(currentPath, eraserPaint());
            }
        } else if (pathInProgress) {
            path.lineTo(x, y);
            // Runs synchronously here, unlike refresh, which posts the same kind.
            new d0_2(this, SAMPLE_PATH).run();
        }
    }

    public void touchUp(float x, float y) {
        if (texting) {
            // Text is placed at the lift point when the finger lifts, and only when there is text
            // to draw.
            if (textDraw != null && !textDraw.isEmpty()) {
                Stroke stroke = new Stroke(3);
                stroke.text = textDraw;
                stroke.x = x;
                stroke.y = y;
                stroke.paint = textPaint();
                // An outline paint exists only for a positive width; zero leaves strokePaint null,
                // so draw skips it.
                if (widthStroke > 0) {
                    stroke.strokePaint = textPaint();
                    stroke.strokePaint.setStyle(Paint.Style.STROKE);
                    stroke.strokePaint.setStrokeWidth(widthStroke);
                    stroke.strokePaint.setColor(colorStrokeText);
                }
                stroke.draw(drawCanvas);
                addStroke(stroke);
            }
        } else if (isShape) {
            // A tap without a drag leaves an empty rect, so no shape is added.
            if (shapeInProgress && shapeBitmap != null && !shapeRect.isEmpty()) {
                Stroke stroke = new Stroke(2);
                stroke.bitmap = shapeBitmap;
                // Copied because shapeRect is reused by the next drag.
                stroke.rect = new RectF(shapeRect);
                stroke.paint = shapePaint();
                stroke.draw(drawCanvas);
                addStroke(stroke);
            }
            shapeInProgress = false;
        } else if (erasering) {
            if (pathInProgress) {
                Stroke stroke = new Stroke(1);
                stroke.path = currentPath;
                // The paint is built from the current eraser settings and kept in the entry; no
                // draw call is needed because the last move already left the layer erased.
                stroke.paint = eraserPaint();
                addStroke(stroke);
            }
            eraseBase = null;
            pathInProgress = false;
        } else if (pathInProgress) {
            // Flushes points that were sampled but not yet stamped.
            drawPoints();
            // A brush touch with no stamps adds no undo entry.
            if (currentStroke != null && !currentStroke.stamps.isEmpty()) {
                addStroke(currentStroke);
            }
            currentStroke = null;
            pathInProgress = false;
        }
    }
}
