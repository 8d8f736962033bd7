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
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A picture layer shown in two tools.
 * Skew (sticker tool): built from a StickerView2 and its picture; the four corners of the picture
 * are dragged and the picture is warped to them (warp); getSourceBitmap renders the warped picture,
 * whose top left lies at (x, y) in the sticker's own coordinates.
 * Callout: built from a bubble drawable; the bubble is filled with fillColor and carries the text of
 * its text view; it is dragged, scaled and turned through canvasMatrix and removed with its delete
 * icon, which tells the CalloutListener.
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
    public int fillColor = Color.WHITE;
    public TextView autoResizeTextView;
    public String textContent = "";
    public Typeface font;
    public CalloutListener calloutListener;
    public boolean showIcons;
    public Matrix canvasMatrix = new Matrix();
    public Bitmap deleteIcon;
    public Bitmap resizeIcon;
    public int touchMode;
    public float lastX;
    public float lastY;
    public float startDistance;
    public float startAngle;
    public Matrix startMatrix = new Matrix();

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

    public StickerView(Context context, int drawableRes, int deleteRes, int resizeRes, int skewRes, int rotateRes) {
        super(context);
        resDrawable = drawableRes;
        bitmap = drawableBitmap(context, drawableRes);
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), deleteRes);
        resizeIcon = BitmapFactory.decodeResource(context.getResources(), resizeRes);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        float scale = (screenWidth / 2f) / bitmap.getWidth();
        canvasMatrix.postScale(scale, scale);
        canvasMatrix.postTranslate(screenWidth / 4f, context.getResources().getDisplayMetrics().heightPixels / 4f);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    public static Bitmap drawableBitmap(Context context, int res) {
        Bitmap decoded = BitmapFactory.decodeResource(context.getResources(), res);
        if (decoded != null) {
            return decoded;
        }
        Drawable drawable = context.getResources().getDrawable(res);
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 300;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 225;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(result));
        return result;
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
    }

    public TextView getAutoResizeTextView() {
        return autoResizeTextView;
    }

    public void setTextContent(String text) {
        textContent = text;
        invalidate();
    }

    public String getText() {
        return autoResizeTextView != null ? autoResizeTextView.getText().toString() : textContent;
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

    public void setColorFill(int color) {
        fillColor = color;
        invalidate();
    }

    public Typeface getFont() {
        return font;
    }

    public void setTypeface(Typeface typeface) {
        font = typeface;
        if (autoResizeTextView != null) {
            autoResizeTextView.setTypeface(typeface);
        }
        invalidate();
    }

    /**
     * Opacity in percent (0..100); getOpacity answers the alpha (0..255).
     */
    public void setOpacity(int percent) {
        paint.setAlpha(percent * 255 / 100);
        invalidate();
    }

    public float getOpacity() {
        return paint.getAlpha();
    }

    public Matrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public void setCanvasMatrix(Matrix matrix) {
        canvasMatrix.set(matrix);
        invalidate();
    }

    /**
     * The bubble in its fill colour with the text laid out in its middle, at the bubble's size.
     */
    public Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        fill.setColorFilter(new PorterDuffColorFilter(fillColor, PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(bitmap, 0f, 0f, fill);
        if (autoResizeTextView != null && autoResizeTextView.getWidth() > 0 && autoResizeTextView.getHeight() > 0) {
            canvas.save();
            canvas.scale(bitmap.getWidth() / (float) autoResizeTextView.getWidth(),
                    bitmap.getHeight() / (float) autoResizeTextView.getHeight());
            autoResizeTextView.draw(canvas);
            canvas.restore();
        } else {
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(bitmap.getHeight() / 5f);
            text.setColor(autoResizeTextView != null ? autoResizeTextView.getCurrentTextColor() : Color.BLACK);
            if (font != null) {
                text.setTypeface(font);
            }
            canvas.drawText(getText(), bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, text);
        }
        if (paint.getAlpha() < 255) {
            Bitmap faded = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
            Paint alpha = new Paint();
            alpha.setAlpha(paint.getAlpha());
            new Canvas(faded).drawBitmap(result, 0f, 0f, alpha);
            return faded;
        }
        return result;
    }

    public final float[] calloutCorners() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] pts = {0, 0, w, 0, w, h, 0, h};
        canvasMatrix.mapPoints(pts);
        return pts;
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
        canvas.drawBitmap(getBitmap(), canvasMatrix, null);
        if (showIcons) {
            float[] pts = calloutCorners();
            if (deleteIcon != null) {
                canvas.drawBitmap(deleteIcon, pts[0] - deleteIcon.getWidth() / 2f, pts[1] - deleteIcon.getHeight() / 2f, null);
            }
            if (resizeIcon != null) {
                canvas.drawBitmap(resizeIcon, pts[4] - resizeIcon.getWidth() / 2f, pts[5] - resizeIcon.getHeight() / 2f, null);
            }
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
        float ex = event.getX();
        float ey = event.getY();
        float[] pts = calloutCorners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (showIcons && deleteIcon != null && Math.hypot(ex - pts[0], ey - pts[1]) < deleteIcon.getWidth()) {
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        parent.removeView(this);
                    }
                    if (calloutListener != null) {
                        calloutListener.onDismissed();
                    }
                    return true;
                }
                if (showIcons && resizeIcon != null && Math.hypot(ex - pts[4], ey - pts[5]) < resizeIcon.getWidth()) {
                    touchMode = 2;
                    float cx = (pts[0] + pts[4]) / 2f;
                    float cy = (pts[1] + pts[5]) / 2f;
                    startDistance = (float) Math.hypot(ex - cx, ey - cy);
                    startAngle = (float) Math.toDegrees(Math.atan2(ey - cy, ex - cx));
                    startMatrix.set(canvasMatrix);
                } else {
                    Matrix inverse = new Matrix();
                    canvasMatrix.invert(inverse);
                    float[] p = {ex, ey};
                    inverse.mapPoints(p);
                    if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                        return false;
                    }
                    touchMode = 1;
                }
                lastX = ex;
                lastY = ey;
                showIcons = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    canvasMatrix.postTranslate(ex - lastX, ey - lastY);
                } else if (touchMode == 2) {
                    float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    startMatrix.mapPoints(c);
                    float distance = (float) Math.hypot(ex - c[0], ey - c[1]);
                    float angle = (float) Math.toDegrees(Math.atan2(ey - c[1], ex - c[0]));
                    canvasMatrix.set(startMatrix);
                    if (startDistance > 0) {
                        canvasMatrix.postScale(distance / startDistance, distance / startDistance, c[0], c[1]);
                    }
                    canvasMatrix.postRotate(angle - startAngle, c[0], c[1]);
                }
                lastX = ex;
                lastY = ey;
                invalidate();
                return true;
            default:
                touchMode = 0;
                return true;
        }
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
