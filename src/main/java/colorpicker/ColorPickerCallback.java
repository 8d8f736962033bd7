package colorpicker;

import android.content.DialogInterface;

/**
 * Told the colour chosen when the colour-picker dialog's OK button is pressed.
 */
public interface ColorPickerCallback {
    void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
