package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A picture layer shown in two tools.
 * Skew (sticker tool): built from a StickerView2 and its picture; the four corners of the picture
 * are dragged and the picture is warped to them (warp); getSourceBitmap renders the warped picture,
 * whose top left lies at (x, y) in the sticker's own coordinates.
 * Callout: a bubble drawn from the text view that holds the bubble as background and lays out the
 * text, placed by canvasMatrix. Dragging moves it; the corner handles delete it (telling the
 * CalloutListener), turn it, or scale and turn it.
 */
public class StickerView extends View {

    // skew
    public StickerView2 sticker;
    public Bitmap bitmap;
    public float x;
    public float y;
    public float[] srcPoints;
    public float[] dstPoints;
    public float[][] corners = new float[4][2];
    public Warp warp = new Warp();
    public int selectedCorner = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // callout
    public int resDrawable;
    public Bitmap deleteIcon, resizeIcon, skewIcon, rotateIcon;
    public TextView autoResizeTextView;
    public CalloutListener calloutListener;
    public String textContent;
    public boolean showIcons = false;
    // 0 leaves the bubble in its own colours.
    public int fillColor = 0;
    // 0..255
    public int opacity = 255;
    public Matrix canvasMatrix = new Matrix();
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 0 none, 1 move, 2 scale and turn, 3 turn
    public int touchMode = 0;
    public float lastX, lastY;

    public StickerView(Context context, StickerView2 sticker, Bitmap bitmap) {
        super(context);
        this.sticker = sticker;
        this.bitmap = bitmap;
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        srcPoints = new float[]{0, 0, w, 0, w, h, 0, h};
        dstPoints = srcPoints.clone();
        for (int i = 0; i < 4; i++) {
            corners[i][0] = srcPoints[i * 2];
            corners[i][1] = srcPoints[i * 2 + 1];
        }
        warp.setSrc2(srcPoints);
        warp.setDst2(dstPoints);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStyle(Paint.Style.FILL);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    public StickerView(Context context, int resDrawable, int deleteRes, int resizeRes, int skewRes, int rotateRes) {
        super(context);
        this.resDrawable = resDrawable;
        deleteIcon = BitmapFactory.decodeResource(getResources(), deleteRes);
        resizeIcon = BitmapFactory.decodeResource(getResources(), resizeRes);
        skewIcon = BitmapFactory.decodeResource(getResources(), skewRes);
        rotateIcon = BitmapFactory.decodeResource(getResources(), rotateRes);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
    }

    // ---- skew ----

    public void setBitmapAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidate();
    }

    public int getBitmapAlpha() {
        return paint.getAlpha();
    }

    /**
     * The picture warped to the corners, cut to their bounds; x and y are set to where its top left
     * lies in the sticker's coordinates.
     */
    public Bitmap getSourceBitmap() {
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (float[] corner : corners) {
            minX = Math.min(minX, corner[0]);
            minY = Math.min(minY, corner[1]);
            maxX = Math.max(maxX, corner[0]);
            maxY = Math.max(maxY, corner[1]);
        }
        x = minX;
        y = minY;
        Bitmap result = Bitmap.createBitmap(Math.max(1, Math.round(maxX - minX)), Math.max(1, Math.round(maxY - minY)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.translate(-minX, -minY);
        canvas.drawBitmap(bitmap, warp.matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    public final Matrix skewScreenMatrix() {
        Matrix matrix = new Matrix(warp.matrix);
        matrix.postConcat(sticker.getCanvasMatrix());
        return matrix;
    }

    // ---- callout ----

    public void setAutoResizeTextView(TextView view) {
        autoResizeTextView = view;
        if (textContent == null) {
            textContent = view.getText().toString();
        }
    }

    public TextView getAutoResizeTextView() {
        return autoResizeTextView;
    }

    public void setTextContent(String text) {
        textContent = text;
    }

    public String getText() {
        return textContent;
    }

    public void setCalloutListener(CalloutListener listener) {
        calloutListener = listener;
    }

    public void setCurrentResDrawable(int res) {
        resDrawable = res;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public int getfillColor() {
        return fillColor;
    }

    /**
     * Paints the bubble (the text view's background) in the colour; 0 leaves its own colours.
     */
    public void setColorFill(int color) {
        fillColor = color;
        if (autoResizeTextView.getBackground() != null) {
            autoResizeTextView.getBackground().mutate().setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        invalidate();
    }

    public Typeface getFont() {
        return autoResizeTextView.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        autoResizeTextView.setTypeface(typeface);
        invalidate();
    }

    /**
     * Opacity in percent (0..100); getOpacity answers the alpha (0..255).
     */
    public void setOpacity(int percent) {
        opacity = percent * 255 / 100;
        invalidate();
    }

    public int getOpacity() {
        return opacity;
    }

    public Matrix getCanvasMatrix() {
        return new Matrix(canvasMatrix);
    }

    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix.set(matrix);
        invalidate();
    }

    public int contentWidth() {
        int width = autoResizeTextView.getWidth();
        return width > 0 ? width : Math.max(1, autoResizeTextView.getMaxWidth());
    }

    public int contentHeight() {
        int height = autoResizeTextView.getHeight();
        return height > 0 ? height : Math.max(1, autoResizeTextView.getMaxHeight());
    }

    /**
     * The bubble with its text at the text view's size, opacity included.
     */
    public Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(contentWidth(), contentHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.saveLayerAlpha(0, 0, result.getWidth(), result.getHeight(), opacity);
        autoResizeTextView.draw(canvas);
        canvas.restore();
        return result;
    }

    public final float[] calloutCorners() {
        float[] pts = {0, 0, contentWidth(), 0, contentWidth(), contentHeight(), 0, contentHeight()};
        canvasMatrix.mapPoints(pts);
        return pts;
    }

    public final boolean near(float x, float y, float px, float py) {
        float radius = deleteIcon != null ? Math.max(deleteIcon.getWidth(), 48) : 48;
        return Math.abs(x - px) < radius / 2 && Math.abs(y - py) < radius / 2;
    }

    public final boolean insideCallout(float x, float y) {
        Matrix inverse = new Matrix();
        canvasMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= contentWidth() && point[1] <= contentHeight();
    }

    public final void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
        }
    }

    // ---- both ----

    @Override
    public void onDraw(Canvas canvas) {
        if (sticker != null) {
            canvas.drawBitmap(bitmap, skewScreenMatrix(), paint);
            for (float[] corner : corners) {
                float[] p = {corner[0], corner[1]};
                sticker.getCanvasMatrix().mapPoints(p);
                canvas.drawCircle(p[0], p[1], 20f, handlePaint);
            }
            return;
        }
        canvas.save();
        canvas.concat(canvasMatrix);
        canvas.drawBitmap(getBitmap(), 0, 0, null);
        canvas.restore();
        if (showIcons) {
            float[] p = calloutCorners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            drawIcon(canvas, deleteIcon, p[0], p[1]);
            drawIcon(canvas, rotateIcon, p[2], p[3]);
            drawIcon(canvas, resizeIcon, p[4], p[5]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return sticker != null ? onSkewTouch(event) : onCalloutTouch(event);
    }

    public final boolean onSkewTouch(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        sticker.getCanvasMatrix().invert(inverse);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedCorner = -1;
                float best = 80f;
                for (int i = 0; i < 4; i++) {
                    float[] c = {corners[i][0], corners[i][1]};
                    sticker.getCanvasMatrix().mapPoints(c);
                    float d = (float) Math.hypot(c[0] - p[0], c[1] - p[1]);
                    if (d < best) {
                        best = d;
                        selectedCorner = i;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedCorner >= 0) {
                    inverse.mapPoints(p);
                    corners[selectedCorner][0] = p[0];
                    corners[selectedCorner][1] = p[1];
                    dstPoints = new float[8];
                    for (int i = 0; i < 4; i++) {
                        dstPoints[i * 2] = corners[i][0];
                        dstPoints[i * 2 + 1] = corners[i][1];
                    }
                    warp.setDst2(dstPoints);
                    invalidate();
                }
                return true;
            default:
                selectedCorner = -1;
                return true;
        }
    }

    public final boolean onCalloutTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] p = calloutCorners();
        float centerX = (p[0] + p[4]) / 2;
        float centerY = (p[1] + p[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (showIcons && near(x, y, p[0], p[1])) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(autoResizeTextView);
                    parent.removeView(this);
                    if (calloutListener != null) {
                        calloutListener.onDismissed();
                    }
                    return true;
                } else if (showIcons && near(x, y, p[4], p[5])) {
                    touchMode = 2;
                } else if (showIcons && near(x, y, p[2], p[3])) {
                    touchMode = 3;
                } else if (insideCallout(x, y)) {
                    touchMode = 1;
                    showIcons = true;
                } else {
                    touchMode = 0;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    canvasMatrix.postTranslate(x - lastX, y - lastY);
                } else if (touchMode == 2 || touchMode == 3) {
                    double before = Math.atan2(lastY - centerY, lastX - centerX);
                    double after = Math.atan2(y - centerY, x - centerX);
                    canvasMatrix.postRotate((float) Math.toDegrees(after - before), centerX, centerY);
                    if (touchMode == 2) {
                        double lastDistance = Math.hypot(lastX - centerX, lastY - centerY);
                        double distance = Math.hypot(x - centerX, y - centerY);
                        if (lastDistance > 0) {
                            float scale = (float) (distance / lastDistance);
                            canvasMatrix.postScale(scale, scale, centerX, centerY);
                        }
                    }
                }
                break;
            default:
                touchMode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * A four-point perspective warp from src2 to dst2.
     */
    public static class Warp {
        public float[] src2;
        public float[] dst2;
        public Matrix matrix = new Matrix();

        public float[] getSrc2() {
            return src2 == null ? null : src2.clone();
        }

        public void setSrc2(float[] src) {
            src2 = src == null ? null : src.clone();
            update();
        }

        public void setDst2(float[] dst) {
            dst2 = dst == null ? null : dst.clone();
            update();
        }

        public final void update() {
            if (src2 != null && dst2 != null) {
                matrix.setPolyToPoly(src2, 0, dst2, 0, 4);
            }
        }
    }

    public interface CalloutListener {
        void onDismissed();
    }
}
