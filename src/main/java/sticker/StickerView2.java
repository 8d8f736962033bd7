/*
 * Shows one picture sticker as a view that fills its parent, and edits where it sits by touch. The
 * picture flows from stickerBitmap through refresh, which blurs it into savedBitmap when
 * blurSticker is positive, to onDraw, which paints savedBitmap through stickerData.canvasMatrix.
 * Flip, rotate and every gesture change only that matrix. A touch that hits the sticker first
 * deselects every sibling StickerView2, then selects this one and tells layerListener and
 * editModeListener when they are set. Any change of colour, source or blur must go through
 * refresh, since onDraw never reads stickerBitmap.
 */
package sticker;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.nio.IntBuffer;

import com.bramerel.editor.sticker.StickerData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import overlay.UndoListener;

/**
 * A picture sticker over the photo. stickerBitmap is drawn through the canvas matrix of its
 * StickerData, blurred by blurSticker and with the alpha of paint. A selected sticker with
 * showControls draws a frame with delete (top left), duplicate (top right) and scale/rotate
 * (bottom right) icons. One finger drags it, two fingers scale and turn it.
 */
public class StickerView2 extends StickerItemView {

    /**
     * Unchanged picture, kept so that setColorBitmap(null) can return to it; only setStickerSource
     * replaces it.
     */
    public Bitmap originalBitmap;
    /**
     * Current picture before blur, either coloured or original; flip and rotate pivot on its
     * centre.
     */
    public Bitmap stickerBitmap;
    /**
     * Picture that is drawn and hit-tested: stickerBitmap itself when blurSticker is 0, otherwise
     * a blurred copy of the same size.
     */
    public Bitmap savedBitmap;
    public Bitmap deleteBitmap;
    public Bitmap zoomBitmap;
    public Bitmap addBitmap;
    public String name;
    public String path;
    public StickerData stickerData = new StickerData();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Box-blur radius in pixels; 0 or less draws stickerBitmap unblurred.
     */
    public int blurSticker;
    /**
     * Sum of the angles given to rotate(), kept within (-360, 360); touch turns do not change it.
     */
    public float rot;
    public float offsetX;
    public float offsetY;
    /**
     * 1 after an odd number of horizontal mirrorings through flip, otherwise 0; flipY does the
     * same for vertical ones.
     */
    public int flipX;
    public int flipY;
    public boolean viewSelected;
    public boolean showControls = true;
    public boolean inEditMode = true;
    public StickerColorListener uiListener;
    public UndoListener layerListener;
    public StickerEditModeListener editModeListener;
    /**
     * 0 idle, 1 dragging, 2 scale/turn from the corner icon, 3 two-finger scale/turn.
     */
    public int touchMode;
    /**
     * Pointer position of the previous event; drag mode moves the sticker by the difference to it.
     */
    public float lastX;
    public float lastY;

    public StickerView2(Context context, Bitmap bitmap, Bitmap unused, Bitmap deleteBitmap, Bitmap zoomBitmap,
                        String name, String path, int addRes, int deleteRes, int resizeRes) {
        super(context);
        this.originalBitmap = bitmap;
        this.stickerBitmap = bitmap;
        this.savedBitmap = bitmap;
        // A null icon is decoded from its resource id instead, while the add icon always comes
        // from addRes.
        this.deleteBitmap = deleteBitmap != null ? deleteBitmap : BitmapFactory.decodeResource(context.getResources(), deleteRes);
        this.zoomBitmap = zoomBitmap != null ? zoomBitmap : BitmapFactory.decodeResource(context.getResources(), resizeRes);
        this.addBitmap = BitmapFactory.decodeResource(context.getResources(), addRes);
        this.name = name;
        this.path = path;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3f);
        framePaint.setColor(Color.WHITE);
        // The view fills its parent (-1 is MATCH_PARENT), so touch coordinates are in the parent's
        // space and the matrix alone places the picture.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    public Bitmap getSavedStickerBitmap() {
        return savedBitmap;
    }

    /**
     * Copies the values into the existing matrix rather than keeping the caller's object, so later
     * changes to the argument do not move the sticker.
     */
    public void setMatix(Matrix matrix) {
        stickerData.canvasMatrix.set(matrix);
        invalidate();
    }

    @Override
    public void setMatrix(Matrix matrix) {
        setMatix(matrix);
    }

    /**
     * Both getters hand out the live matrix; changes made through it show after the next
     * invalidate.
     */
    public Matrix getCanvasMatrix() {
        return stickerData.canvasMatrix;
    }

    public Matrix getStickerMatrix() {
        return stickerData.canvasMatrix;
    }

    public StickerData getStickerData() {
        return stickerData;
    }

    @Override
    public BaseData getData() {
        return stickerData;
    }

    public void setViewSelected(boolean selected) {
        viewSelected = selected;
        invalidate();
    }

    /**
     * Paint alpha from 0 to 255 multiplies the picture's own alpha when it is drawn.
     */
    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    public void setBlurSticker(int radius) {
        blurSticker = radius;
        refresh();
    }

    public int getBlurSticker() {
        return blurSticker;
    }

    /**
     * The coloured picture; null goes back to the original picture.
     */
    public void setColorBitmap(Bitmap bitmap) {
        // originalBitmap stays as it is, and refresh applies the current blur to the new colour.
        stickerBitmap = bitmap != null ? bitmap : originalBitmap;
        refresh();
    }

    /**
     * A new picture for the sticker (after erasing or skewing); it becomes the original too.
     */
    public void setStickerSource(Bitmap bitmap) {
        originalBitmap = bitmap;
        stickerBitmap = bitmap;
        refresh();
    }

    /**
     * The original picture painted in one colour where it is not transparent.
     */
    public static Bitmap tintBitmap(Bitmap source, int color) {
        // SRC_IN keeps each source pixel's alpha and takes the colour from color, so with an
        // opaque red a half-transparent pixel becomes red at half alpha.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(source, 0f, 0f, tint);
        return result;
    }

    public void flip(float sx, float sy) {
        // preScale acts in picture coordinates before the existing transform, so the mirror axis
        // runs through the picture's centre wherever it sits on screen; a negative factor mirrors.
        stickerData.canvasMatrix.preScale(sx, sy, stickerBitmap.getWidth() / 2f, stickerBitmap.getHeight() / 2f);
        // Each negative factor toggles the flag, so two horizontal flips bring flipX back to 0.
        if (sx < 0) {
            flipX = flipX == 0 ? 1 : 0;
        }
        if (sy < 0) {
            flipY = flipY == 0 ? 1 : 0;
        }
        invalidate();
    }

    public void rotate(float degrees) {
        stickerData.canvasMatrix.preRotate(degrees, stickerBitmap.getWidth() / 2f, stickerBitmap.getHeight() / 2f);
        // Java's % keeps the sign: 350 + 20 gives 10, while -30 stays -30.
        rot = (rot + degrees) % 360;
        invalidate();
    }

    /**
     * Rebuilds the drawn picture from stickerBitmap and the blur radius.
     */
    public void refresh() {
        // Blurs from stickerBitmap each time, not from savedBitmap, so changing the radius never
        // stacks one blur on another.
        savedBitmap = blurSticker > 0 ? blur(stickerBitmap, blurSticker) : stickerBitmap;
        invalidate();
    }

    /**
     * Three passes of a box blur of the given radius, which comes close to a gaussian blur.
     */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        // Works on a mutable ARGB_8888 copy so the source bitmap is left as it was.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        // Premultiplied pixels, so the transparent black around the picture does not darken its edge.
        result.copyPixelsToBuffer(IntBuffer.wrap(pixels));
        // Each round blurs horizontally from pixels into temp and vertically back into pixels, so
        // pixels holds the result after the loop; three rounds soften the square shape of a single
        // box.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, w, h, radius, true);
            boxBlur(temp, pixels, w, h, radius, false);
        }
        result.copyPixelsFromBuffer(IntBuffer.wrap(pixels));
        return result;
    }

    /**
     * Sliding-window average along each row (horizontal) or column; in and out must be different
     * arrays, because in is still read ahead of and behind the position being written.
     */
    public static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            // Sums are long, and every average stays within 0 to 255 because each sum holds n
            // values of at most 255.
            long a = 0, red = 0, green = 0, blue = 0;
            // Fills the window for position 0 over offsets -r..r; indices past either end are
            // clamped, so edge pixels count more than once, e.g. with r = 2 the first pixel counts
            // three times.
            for (int i = -r; i <= r; i++) {
                int c = in[index(line, Math.min(Math.max(i, 0), length - 1), w, horizontal)];
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                green += (c >> 8) & 0xff;
                blue += c & 0xff;
            }
            // Dividing by the full window size is right even at the edges, because clamped pixels
            // fill the window.
            int n = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                // Each byte is averaged on its own, so the result does not depend on which channel
                // sits in which byte.
                out[index(line, i, w, horizontal)] = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (green / n) << 8 | (int) (blue / n);
                int add = in[index(line, Math.min(i + r + 1, length - 1), w, horizontal)];
                int sub = in[index(line, Math.max(i - r, 0), w, horizontal)];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                blue += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    /**
     * Maps (line, position) to the row-major array: a row walks i along x, a column walks i down
     * y; e.g. w = 4, column 1, position 2 gives 9.
     */
    public static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    public void setUiListener(StickerColorListener listener) {
        uiListener = listener;
    }

    public void setTextAndStickerSelectedListner(UndoListener listener) {
        layerListener = listener;
    }

    public void setStickerViewEditModeListener(StickerEditModeListener listener) {
        editModeListener = listener;
    }

    /**
     * Corners of the picture on screen: top left, top right, bottom right, bottom left.
     */
    public final float[] corners() {
        // Uses savedBitmap's size, which equals stickerBitmap's, and returns x,y pairs in that
        // corner order; onDraw and onTouchEvent rely on the order for icon positions.
        float w = savedBitmap.getWidth();
        float h = savedBitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        stickerData.canvasMatrix.mapPoints(pts);
        return pts;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A missing or recycled picture draws nothing, since drawing a recycled bitmap would
        // throw.
        if (savedBitmap == null || savedBitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(savedBitmap, stickerData.canvasMatrix, paint);
        if (viewSelected && showControls) {
            float[] pts = corners();
            for (int i = 0; i < 4; i++) {
                // j wraps to 0 after corner 3, so the fourth line closes the frame.
                int j = (i + 1) % 4;
                canvas.drawLine(pts[i * 2], pts[i * 2 + 1], pts[j * 2], pts[j * 2 + 1], framePaint);
            }
            // Icons sit on corners 0, 1 and 2; the bottom-left corner gets none.
            drawIcon(canvas, deleteBitmap, pts[0], pts[1]);
            drawIcon(canvas, addBitmap, pts[2], pts[3]);
            drawIcon(canvas, zoomBitmap, pts[4], pts[5]);
        }
    }

    public final void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            // Centres the icon on (x, y) by shifting it back by half its size.
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        }
    }

    public final boolean onIcon(Bitmap icon, float px, float py, float x, float y) {
        // The hit area is a square whose half-side is half the larger icon side plus 10 px; e.g. a
        // 48×48 icon accepts touches within 34 px on each axis, and a null icon uses 40.
        float r = icon != null ? Math.max(icon.getWidth(), icon.getHeight()) / 2f + 10f : 40f;
        return Math.abs(x - px) <= r && Math.abs(y - py) <= r;
    }

    public final boolean inside(float x, float y) {
        // Maps the touch back into picture coordinates, so one rectangle test against
        // savedBitmap's size covers any rotation or scale.
        Matrix inverse = new Matrix();
        stickerData.canvasMatrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= savedBitmap.getWidth() && p[1] <= savedBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Corners come from the matrix as it was before this event changes it.
        float[] pts = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Icons react only while the frame is drawn, and they are tested in the order
                // delete, add, zoom, so where icons overlap the earlier one wins.
                boolean controls = viewSelected && showControls;
                if (controls && onIcon(deleteBitmap, pts[0], pts[1], x, y)) {
                    // The listener hears the release while the view is still in its parent, and
                    // the view is removed afterwards.
                    ViewGroup parent = (ViewGroup) getParent();
                    if (editModeListener != null) {
                        editModeListener.onStickerReleased(this);
                    }
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    return true;
                }
                if (controls && onIcon(addBitmap, pts[2], pts[3], x, y)) {
                    if (editModeListener != null) {
                        // Hands over copies of the drawn picture and of the matrix, so the
                        // duplicate shares no state with this sticker.
                        editModeListener.onStickerAdded(savedBitmap.copy(Bitmap.Config.ARGB_8888, true), new Matrix(stickerData.canvasMatrix));
                    }
                    return true;
                }
                if (controls && onIcon(zoomBitmap, pts[4], pts[5], x, y)) {
                    touchMode = 2;
                    // The midpoint of the top-left and bottom-right corners is the picture centre
                    // on screen; e.g. corners (0, 0) and (200, 100) with a touch at (200, 100)
                    // start at a distance of about 111.8 and an angle of about 26.6°.
                    float cx = (pts[0] + pts[4]) / 2f;
                    float cy = (pts[1] + pts[5]) / 2f;
                    startScaleAndTurn((float) Math.hypot(x - cx, y - cy), (float) Math.toDegrees(Math.atan2(y - cy, x - cx)));
                } else if (inside(x, y)) {
                    touchMode = 1;
                } else {
                    // A touch outside deselects and returns false, so the event can go on to views
                    // underneath.
                    if (viewSelected) {
                        setViewSelected(false);
                        if (editModeListener != null) {
                            editModeListener.onStickerReleased(this);
                        }
                    }
                    return false;
                }
                lastX = x;
                lastY = y;
                // The loop clears every sibling StickerView2, this one included, before this view
                // is selected, so only it keeps a frame.
                showControls = true;
                if (getParent() != null) {
                    for (int i = 0; i < ((ViewGroup) getParent()).getChildCount(); i++) {
                        if (((ViewGroup) getParent()).getChildAt(i) instanceof StickerView2) {
                            ((StickerView2) ((ViewGroup) getParent()).getChildAt(i)).setViewSelected(false);
                        }
                    }
                }
                setViewSelected(true);
                if (layerListener != null) {
                    layerListener.onStickerBroughtToFront(this);
                }
                if (editModeListener != null) {
                    editModeListener.onStickerSelected(this);
                }
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts two-finger mode; a third finger changes nothing.
                if (event.getPointerCount() == 2) {
                    touchMode = 3;
                    // Starting distance and angle are measured between the first two pointers.
                    startScaleAndTurn((float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves by the difference to the last event, applied after the existing transform,
                // so the offset is in screen pixels.
                if (touchMode == 1) {
                    stickerData.canvasMatrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == 2) {
                    // Scale and turn are about the picture centre as mapped through startMatrix,
                    // using the touch's distance and angle from that centre.
                    float[] c = {savedBitmap.getWidth() / 2f, savedBitmap.getHeight() / 2f};
                    startMatrix.mapPoints(c);
                    scaleAndTurn(c[0], c[1], (float) Math.hypot(x - c[0], y - c[1]),
                            (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0])));
                } else if (touchMode == 3 && event.getPointerCount() >= 2) {
                    // Runs only while at least two pointers are down; otherwise the move just
                    // updates lastX and lastY.
                    float[] c = {savedBitmap.getWidth() / 2f, savedBitmap.getHeight() / 2f};
                    startMatrix.mapPoints(c);
                    scaleAndTurn(c[0], c[1],
                            (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0)),
                            (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))));
                }
                // Recorded in every mode, so a drag that follows another mode starts from the
                // latest position.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The end of a gesture reports the final stickerData to layerListener and
                // onDataListener when they are set.
                touchMode = 0;
                if (layerListener != null) {
                    layerListener.onDataChanged(stickerData);
                }
                if (onDataListener != null) {
                    onDataListener.applyMatrix(stickerData);
                }
                return true;
            default:
                return true;
        }
    }

    public interface StickerEditModeListener {
        void onStickerSelected(StickerView2 sticker);

        void onStickerReleased(StickerView2 sticker);

        void onStickerAdded(Bitmap bitmap, Matrix matrix);
    }

    public interface StickerColorListener {
        void onColorPicked(DialogInterface dialogInterface, int color, Integer[] colors);
    }
}
