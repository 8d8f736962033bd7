// Replacement for the flask colour picker's com.flask.colorpicker.ColorPickerView (the library is
// not served): a wheel of colour dots, hue round the centre and saturation outwards, with density
// rings; a touch picks the nearest dot's colour and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Draws a wheel of dots whose hue follows the angle and whose saturation grows outwards over
 * density rings; a touch snaps to the nearest dot and tells each listener when the colour changes.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    public final ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color, boolean updateViews) {
        selectedColor = color;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        colorChangedListeners.add(listener);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Only the selected colour is returned in this stub, unlike the library, which returns the
     * colour of every colour slot.
     */
    public Integer[] getAllColors() {
        return new Integer[]{selectedColor};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    /** Colour of the dot in ring (0 = centre .. density - 1 = rim) at the given angle. */
    public int colorAt(int ring, float angleDegrees) {
        float saturation = (float) ring / (density - 1);
        return Color.HSVToColor(new float[]{(angleDegrees + 360f) % 360f, saturation, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float step = Math.min(cx, cy) / density;
        for (int ring = 0; ring < density; ring++) {
            int dots = ring == 0 ? 1 : ring * 6;
            for (int i = 0; i < dots; i++) {
                float angle = 360f * i / dots;
                double rad = Math.toRadians(angle);
                paint.setColor(colorAt(ring, angle));
                canvas.drawCircle(cx + (float) (Math.cos(rad) * ring * step), cy + (float) (Math.sin(rad) * ring * step), step * 0.45f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            float step = Math.min(getWidth(), getHeight()) / 2f / density;
            int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
            int dots = ring == 0 ? 1 : ring * 6;
            float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
            angle = Math.round(((angle + 360f) % 360f) * dots / 360f) * 360f / dots;
            int color = colorAt(ring, angle);
            if (color != selectedColor) {
                selectedColor = color;
                for (OnColorChangedListener listener : colorChangedListeners) {
                    listener.onColorChanged(color);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
