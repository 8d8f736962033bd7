/*
 * Keeps an editable copy of the mask picture, turns touch strokes into edits of it, and records
 * each edited state so it can be stepped back. onDraw rebuilds drawMatrix from the fit-to-view
 * scale followed by zoomMatrix and stores its inverse, which onTouchEvent uses to map touches into
 * bitmap coordinates. Before the first onDraw that inverse is the identity. A stroke is previewed
 * in an offscreen layer while the finger moves and is only written into maskBitmap on lift. After
 * the write, states beyond undoIndex are dropped, a snapshot is appended and the listener is told.
 */
package history;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Brush view over two pictures: baseBitmap (the photo) and maskBitmap laid over it (the photo in
 * grey, blurred, or an effect result). The eraser wipes maskBitmap away so the photo shows
 * through; restore paints it back. Every finished stroke is a state in undoStates, which keeps the
 * last MAX_UNDO_STATES.
 */
public class DrawHistory extends View {
    public boolean secondaryMode = false;
    /**
     * Immutable snapshots of maskBitmap. Entry 0 starts as the initial mask, and each stroke
     * appends one.
     */
    public ArrayList<Bitmap> undoStates = new ArrayList<>();
    // A full-size copy each: only the last ten are kept, so many strokes cannot use up the memory.
    public static final int MAX_UNDO_STATES = 10;
    /**
     * Entries after this index count as redo states; the next stroke discards them.
     */
    public int undoIndex = 0;
    public ArrayList<Bitmap> secondaryUndoStates = new ArrayList<>();
    public int secondaryUndoIndex = 0;
    // 1: the strokes and the history act on maskBitmap.
    public int layer = 1;
    /**
     * Drawn under the mask, and its size sets the fit scale in onDraw.
     */
    public Bitmap baseBitmap;
    public Bitmap maskBitmap;
    public Bitmap secondaryBaseBitmap;
    public Bitmap secondaryMaskBitmap;
    /**
     * The unedited mask source. Restore strokes paint from it, so wiped areas come back exactly as
     * they first were.
     */
    public Bitmap originalMask;
    /**
     * Stroke in progress, in bitmap coordinates; null between strokes.
     */
    public Path pendingPath;
    /**
     * Last touch point, used as the control point of the next curve segment.
     */
    public PointF pendingPoint;
    /**
     * In bitmap pixels, because paths are built in bitmap coordinates, so the width on screen
     * grows with zoom.
     */
    public float strokeWidth = 50;
    /**
     * Edge softness: the blur radius is (100 - hardness) * strokeWidth / 200, so a higher value
     * gives a sharper edge.
     */
    public int hardness = 50;
    public boolean restore = false;
    // true: touches draw; false: touches move and zoom the picture.
    public boolean stateZoom = true;
    /**
     * User pan and zoom, applied in screen space after the fit.
     */
    public Matrix zoomMatrix = new Matrix();
    public Matrix drawMatrix = new Matrix();
    /**
     * Screen-to-bitmap mapping, refreshed on every draw.
     */
    public Matrix inverseMatrix = new Matrix();
    /**
     * lastDistance 0 means the previous event had one finger, above 0 means two fingers, and -1
     * means a finger just lifted.
     */
    public float lastX, lastY, lastDistance;
    public OnUndoStateListener undoStateListener;
    /**
     * HistoryHolder wrapping this view, handed out through getOnUndoClick.
     */
    public HistoryCallback onUndoClick = new HistoryHolder(this);

    /**
     * canUndo is true when states exist before the current one; canRedo is true when states exist
     * after it.
     */
    public interface OnUndoStateListener {
        void onUndoStateChanged(boolean canUndo, boolean canRedo);
    }

    /**
     * blur true lays a blurred copy of the photo over it, false a grey copy.
     */
    public DrawHistory(Context context, Bitmap bitmap, Boolean blur) {
        // blur is unboxed here, so it must not be null. The grey or blurred copy is built before
        // delegating to the other constructor.
        this(context, bitmap, blur ? blurred(bitmap) : grey(bitmap));
    }

    public DrawHistory(Context context, Bitmap bitmap, Bitmap mask) {
        super(context);
        baseBitmap = bitmap;
        // With no mask the photo itself is the mask, so wiping only shows the same photo
        // underneath.
        originalMask = mask != null ? mask : bitmap;
        // A mutable copy, so strokes can draw into it while originalMask stays intact for restore.
        maskBitmap = originalMask.copy(Bitmap.Config.ARGB_8888, true);
        // An immutable copy is stored as the first state, so later strokes cannot change it.
        undoStates.add(maskBitmap.copy(Bitmap.Config.ARGB_8888, false));
    }

    /**
     * Same-size ARGB_8888 copy; saturation 0 removes the colour while keeping brightness.
     */
    public static Bitmap grey(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    public static Bitmap blurred(Bitmap bitmap) {
        // Blurs by shrinking to an eighth with filtering and scaling back up, for example 1000x600
        // to 125x75 and back. The max(1, ...) keeps sides under 8 px from becoming 0.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Read on the next strokePaint call, which includes the live preview, since onDraw builds the
     * paint each frame.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    /**
     * Stores hardness, not a radius: strokePaint derives the radius from hardness and strokeWidth.
     */
    public void setBlurRadius(int hardness) {
        this.hardness = hardness;
    }

    public void setRestore(boolean restore) {
        this.restore = restore;
    }

    public void setStateZoom(boolean state) {
        stateZoom = state;
    }

    public void setOnUndoStateListener(OnUndoStateListener listener) {
        undoStateListener = listener;
    }

    public HistoryCallback getOnUndoClick() {
        return onUndoClick;
    }

    /**
     * The photo with what is left of maskBitmap over it, at the bitmaps' size.
     */
    public Bitmap getResultBitmap() {
        // Composited at bitmap size, independent of the view's zoom or fit.
        Bitmap result = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        return result;
    }

    /**
     * A new Paint on each call, so it reflects the current width, hardness and restore flag.
     */
    public Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        // Example: width 50 and hardness 50 give a radius of 50 * 50 / 200 = 12.5; hardness 100
        // gives 0.
        float radius = (100 - hardness) * strokeWidth / 200.0F;
        // The filter is skipped when the radius comes out zero or negative, which happens at
        // hardness 100 or above.
        if (radius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        }
        if (restore) {
            // The path and the shader share bitmap coordinates, so each restored pixel comes from
            // the same spot in originalMask.
            paint.setShader(new BitmapShader(originalMask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            // Under DST_OUT only the paint's alpha matters: an opaque stroke clears the mask's
            // alpha, leaving holes that show baseBitmap.
            paint.setColor(0xFF000000);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        }
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Fit scale, for example a 1080x1920 view and a 2000x1000 bitmap give min(0.54, 1.92) =
        // 0.54, centred with a vertical offset of (1920 - 540) / 2 = 690.
        float scale = Math.min((float) getWidth() / baseBitmap.getWidth(), (float) getHeight() / baseBitmap.getHeight());
        drawMatrix.setScale(scale, scale);
        drawMatrix.postTranslate((getWidth() - baseBitmap.getWidth() * scale) / 2.0F, (getHeight() - baseBitmap.getHeight() * scale) / 2.0F);
        // Post-concatenated, so pan and zoom act on the already fitted picture in screen space.
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.invert(inverseMatrix);
        canvas.save();
        canvas.concat(drawMatrix);
        canvas.drawBitmap(baseBitmap, 0, 0, null);
        // Isolates the mask; without the layer the eraser's DST_OUT would also cut through
        // baseBitmap, which is already on the canvas.
        int count = canvas.saveLayer(0, 0, baseBitmap.getWidth(), baseBitmap.getHeight(), null);
        canvas.drawBitmap(maskBitmap, 0, 0, null);
        if (pendingPath != null) {
            canvas.drawPath(pendingPath, strokePaint());
        }
        canvas.restoreToCount(count);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In move-and-zoom mode touches never reach the stroke logic.
        if (!stateZoom) {
            return zoom(event);
        }
        float[] point = new float[]{event.getX(), event.getY()};
        inverseMatrix.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pendingPath = new Path();
                pendingPath.moveTo(point[0], point[1]);
                pendingPoint = new PointF(point[0], point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pendingPath != null && pendingPoint != null) {
                    // Midpoint smoothing: the previous point is the control and the midpoint is
                    // the end, so a previous point of (10,10) and a new one of (20,30) end the
                    // curve at (15,20).
                    pendingPath.quadTo(pendingPoint.x, pendingPoint.y, (point[0] + pendingPoint.x) / 2, (point[1] + pendingPoint.y) / 2);
                    pendingPoint.set(point[0], point[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Null when no ACTION_DOWN started a stroke, in which case nothing is committed or
                // recorded.
                if (pendingPath != null) {
                    pendingPath.lineTo(point[0], point[1]);
                    // A Canvas can only draw into a mutable bitmap.
                    if (!maskBitmap.isMutable()) {
                        maskBitmap = maskBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    // Uses the same paint settings as the preview, so the committed stroke matches
                    // what was shown.
                    new Canvas(maskBitmap).drawPath(pendingPath, strokePaint());
                    pendingPath = null;
                    pendingPoint = null;
                    // A new stroke after stepping back discards the states that could have been
                    // redone.
                    while (undoStates.size() > undoIndex + 1) {
                        undoStates.remove(undoStates.size() - 1);
                    }
                    // An immutable copy, so later strokes into maskBitmap leave the stored state
                    // unchanged.
                    undoStates.add(maskBitmap.copy(Bitmap.Config.ARGB_8888, false));
                    // Past the cap the oldest state goes, which keeps undoIndex at most 9.
                    if (undoStates.size() > MAX_UNDO_STATES) {
                        undoStates.remove(0);
                    }
                    undoIndex = undoStates.size() - 1;
                    if (undoStateListener != null) {
                        // Redo is false because the tail after undoIndex was just cleared.
                        undoStateListener.onUndoStateChanged(undoIndex > 0, false);
                    }
                }
                break;
        }
        // Every handled event redraws and is consumed, so the view keeps receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    /**
     * One finger moves the picture, two fingers scale it about their midpoint.
     */
    public boolean zoom(MotionEvent event) {
        // Two fingers scale and pan at once; extra fingers beyond the first two are ignored.
        if (event.getPointerCount() >= 2) {
            float dx = event.getX(0) - event.getX(1);
            float dy = event.getY(0) - event.getY(1);
            float distance = (float) Math.sqrt(dx * dx + dy * dy);
            float midX = (event.getX(0) + event.getX(1)) / 2;
            float midY = (event.getY(0) + event.getY(1)) / 2;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance > 0) {
                // The ratio of the new spread to the old, for example 200 over 100, doubles the
                // size about the midpoint; the translate then follows the midpoint's movement.
                zoomMatrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
                zoomMatrix.postTranslate(midX - lastX, midY - lastY);
            }
            // After a finger lifts, the next one-finger move only takes its starting point.
            lastDistance = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? -1 : distance;
            lastX = midX;
            lastY = midY;
        } else {
            // A pan needs lastDistance 0, which only a previous one-finger event leaves, so the
            // first one-finger event after a pinch pans nothing.
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastDistance == 0) {
                zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            }
            lastDistance = 0;
            lastX = event.getX();
            lastY = event.getY();
        }
        invalidate();
        return true;
    }
}
