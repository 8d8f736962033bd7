/*
 * Draws one text layer and handles its touches. ACTION_DOWN picks what was hit, checking the
 * delete, edit and scale/turn icons before the text body, and records the choice in touchMode.
 * ACTION_MOVE then moves or scales and turns the text. ACTION_UP or ACTION_CANCEL reports the
 * final textData to listener and onDataListener. corners maps textRect through
 * textData.canvasMatrix, so the frame, the icons and the hit tests follow the text as it is drawn.
 */
package overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;

import sticker.TextItemView;
import text.draw.ui.EditorHost;
import textoverlay.TextOverlayListener;

/**
 * A text layer over the photo. The text is drawn through textData.canvasMatrix; while active a
 * frame with a delete icon (top left), an edit icon (top right) and a scale/rotate icon (bottom
 * right) is drawn. Dragging the text moves it, dragging the bottom-right icon scales and turns it.
 */
public class TextOverlayView extends TextItemView {

    public TextData textData;
    public Bitmap deleteBitmap;
    public Bitmap zoomBitmap;
    public Bitmap editBitmap;
    public boolean active = true;
    public boolean preview;
    public TextOverlayListener listener;
    public RectF textRect = new RectF();
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * 0 means no gesture, 1 dragging the text, 2 scaling and turning from the bottom-right icon.
     * It is set on ACTION_DOWN, read on ACTION_MOVE and reset on ACTION_UP or ACTION_CANCEL.
     */
    public int touchMode;
    /**
     * lastX and lastY hold the previous touch point in view coordinates, and each move delta is
     * measured from them.
     */
    public float lastX;
    public float lastY;

    /**
     * Of the bitmap arguments only deleteBitmap, zoomBitmap and editBitmap are stored, and the int
     * arguments are not read here.
     */
    public TextOverlayView(Context context, TextData textData, Bitmap deleteBitmap, Bitmap zoomBitmap, Bitmap unused1,
                           Bitmap editBitmap, Bitmap unused2, int addRes, int deleteRes, int editRes, int resizeRes) {
        super(context);
        this.textData = textData;
        this.deleteBitmap = deleteBitmap;
        this.zoomBitmap = zoomBitmap;
        this.editBitmap = editBitmap;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
        // -1 is MATCH_PARENT in both directions, so the view covers its parent and gets touches
        // anywhere over it. Touches that miss the text are refused in onTouchEvent.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    public TextData getTextData() {
        return textData;
    }

    @Override
    public BaseData getData() {
        return textData;
    }

    @Override
    public void setMatrix(Matrix matrix) {
        // Matrix.set copies the values rather than keeping the caller's matrix, so later changes
        // to that matrix do not move the text.
        textData.canvasMatrix.set(matrix);
        invalidate();
    }

    public void setTextAndStickerViewSelectedListener(TextOverlayListener listener) {
        this.listener = listener;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * Places a text that has no position yet in the middle of the view.
     */
    public void init() {
        updateTextLayout();
    }

    public void updateTextLayout() {
        EditorHost.measureText(textData, textRect);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Measuring again on every draw keeps textRect in step with the current text before
        // corners reads it.
        EditorHost.measureText(textData, textRect);
        canvas.save();
        canvas.concat(textData.canvasMatrix);
        EditorHost.drawText(canvas, textData, getWidth());
        canvas.restore();
        // The frame and icons are drawn after restore, in screen coordinates, so the icons keep
        // their size and upright orientation however the text is scaled or turned.
        if (active && !preview) {
            float[] pts = corners();
            canvas.drawLine(pts[0], pts[1], pts[2], pts[3], framePaint);
            canvas.drawLine(pts[2], pts[3], pts[4], pts[5], framePaint);
            canvas.drawLine(pts[4], pts[5], pts[6], pts[7], framePaint);
            canvas.drawLine(pts[6], pts[7], pts[0], pts[1], framePaint);
            drawIcon(canvas, deleteBitmap, pts[0], pts[1]);
            drawIcon(canvas, editBitmap, pts[2], pts[3]);
            drawIcon(canvas, zoomBitmap, pts[4], pts[5]);
        }
    }

    public final void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            // Centres the icon on the corner. For example, a 48x48 icon at corner (100, 200) is
            // drawn from (76, 176).
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, iconPaint);
        }
    }

    /**
     * Corners of the text box on screen: top left, top right, bottom right, bottom left.
     */
    public final float[] corners() {
        float[] pts = {textRect.left, textRect.top, textRect.right, textRect.top,
                textRect.right, textRect.bottom, textRect.left, textRect.bottom};
        textData.canvasMatrix.mapPoints(pts);
        return pts;
    }

    public final boolean onIcon(Bitmap icon, float px, float py, float x, float y) {
        // The hit area is a square around the corner whose half-side is half the icon's larger
        // side plus 10. A 48x48 icon gives 34, and a missing icon gives 40.
        float r = icon != null ? Math.max(icon.getWidth(), icon.getHeight()) / 2f + 10f : 40f;
        return Math.abs(x - px) <= r && Math.abs(y - py) <= r;
    }

    public final boolean insideText(float x, float y) {
        // Maps the touch back into the text's own coordinates, so the test stays correct when the
        // text is scaled or turned. If canvasMatrix cannot be inverted, inverse stays the
        // identity.
        Matrix inverse = new Matrix();
        textData.canvasMatrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return textRect.contains(p[0], p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] pts = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The icons are checked before the body, so an icon lying over the text wins, and
                // icons count only while the text is active.
                if (active && onIcon(deleteBitmap, pts[0], pts[1], x, y)) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    if (listener != null) {
                        listener.onTextRemoved(this);
                    }
                    // The gesture ends here without setting touchMode, because the view has just
                    // been removed.
                    return true;
                }
                if (active && onIcon(editBitmap, pts[2], pts[3], x, y)) {
                    if (listener != null) {
                        listener.onTextEditDone(this);
                    }
                    return true;
                }
                if (active && onIcon(zoomBitmap, pts[4], pts[5], x, y)) {
                    touchMode = 2;
                    // The centre is the midpoint of the top-left to bottom-right diagonal, which
                    // stays correct under any scale or turn. For example, (100, 100) and (300,
                    // 200) give (200, 150).
                    float cx = (pts[0] + pts[4]) / 2f;
                    float cy = (pts[1] + pts[5]) / 2f;
                    // Passes the finger's distance from the centre and its angle in degrees. From
                    // centre (200, 150), a touch at (300, 150) gives 100 and 0.
                    startScaleAndTurn((float) Math.hypot(x - cx, y - cy), (float) Math.toDegrees(Math.atan2(y - cy, x - cx)));
                } else if (insideText(x, y)) {
                    touchMode = 1;
                } else {
                    touchMode = 0;
                    // Returning false on ACTION_DOWN means this view gets no more events of the
                    // gesture, so the touch can reach views beneath it.
                    return false;
                }
                lastX = x;
                lastY = y;
                // Any hit on the body or the scale icon makes this text active and selected, and
                // draws its frame.
                active = true;
                if (listener != null) {
                    listener.onTextSelected(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // postTranslate applies after the existing transform, so the text follows the
                    // finger in screen space whatever its rotation.
                    textData.canvasMatrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == 2) {
                    float[] start = {(textRect.left + textRect.right) / 2f, (textRect.top + textRect.bottom) / 2f};
                    // The pivot is the text centre mapped through startMatrix, not through the
                    // live canvasMatrix.
                    startMatrix.mapPoints(start);
                    scaleAndTurn(start[0], start[1], (float) Math.hypot(x - start[0], y - start[1]),
                            (float) Math.toDegrees(Math.atan2(y - start[1], x - start[0])));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = 0;
                if (listener != null) {
                    // Both listeners hear of the end of every gesture, including a tap without
                    // movement or a cancelled gesture.
                    listener.onDataChanged(textData);
                }
                if (onDataListener != null) {
                    onDataListener.applyMatrix(textData);
                }
                return true;
            default:
                return true;
        }
    }
}
