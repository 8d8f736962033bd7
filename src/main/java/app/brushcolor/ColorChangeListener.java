package app.brushcolor;

import com.flask.colorpicker.OnColorChangedListener;

/**
 * Colour-picker listener that ignores the colour while the wheel turns; only OK applies it.
 */
public final class ColorChangeListener implements OnColorChangedListener {
    public static final ColorChangeListener INSTANCE = new ColorChangeListener();

    @Override
    public void onColorChanged(int selectedColor) {
    }
}
