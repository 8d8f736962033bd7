package v3;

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

/**
 * A callout bubble: the bubble drawable with its text, drawn from an AutoResizeTextView2 that
 * lays out the text, placed by canvasMatrix. Dragging moves it; the corner handles delete it,
 * turn it, or scale and turn it.
 */
public class StickerView extends View {
    public int resDrawable;
    public Bitmap deleteIcon, resizeIcon, skewIcon, rotateIcon;
    public AutoResizeTextView2 autoResizeTextView;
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

    public interface CalloutListener {
        void onDismissed();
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

    public void setTextContent(String text) {
        textContent = text;
    }

    public String getText() {
        return textContent;
    }

    public void setAutoResizeTextView(AutoResizeTextView2 view) {
        autoResizeTextView = view;
        if (textContent == null) {
            textContent = view.getText().toString();
        }
    }

    public AutoResizeTextView2 getAutoResizeTextView() {
        return autoResizeTextView;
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

    public int getOpacity() {
        return opacity;
    }

    /**
     * percent 0..100
     */
    public void setOpacity(int percent) {
        opacity = percent * 255 / 100;
        invalidate();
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
        Bitmap bitmap = Bitmap.createBitmap(contentWidth(), contentHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.saveLayerAlpha(0, 0, bitmap.getWidth(), bitmap.getHeight(), opacity);
        autoResizeTextView.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    public float[] corners() {
        float[] points = {0, 0, contentWidth(), 0, contentWidth(), contentHeight(), 0, contentHeight()};
        canvasMatrix.mapPoints(points);
        return points;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(canvasMatrix);
        canvas.drawBitmap(getBitmap(), 0, 0, null);
        canvas.restore();
        if (showIcons) {
            float[] p = corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(p[i], p[i + 1], p[(i + 2) % 8], p[(i + 3) % 8], borderPaint);
            }
            drawIcon(canvas, deleteIcon, p[0], p[1]);
            drawIcon(canvas, rotateIcon, p[2], p[3]);
            drawIcon(canvas, resizeIcon, p[4], p[5]);
        }
    }

    public void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) {
            canvas.drawBitmap(icon, x - icon.getWidth() / 2.0F, y - icon.getHeight() / 2.0F, null);
        }
    }

    public boolean near(float x, float y, float px, float py) {
        float radius = deleteIcon != null ? Math.max(deleteIcon.getWidth(), 48) : 48;
        return Math.abs(x - px) < radius / 2 && Math.abs(y - py) < radius / 2;
    }

    public boolean inside(float x, float y) {
        Matrix inverse = new Matrix();
        canvasMatrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= contentWidth() && point[1] <= contentHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float[] p = corners();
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
                } else if (inside(x, y)) {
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
}
