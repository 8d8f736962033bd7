package colorpicker;

import android.content.DialogInterface;

/**
 * OK button of the colour-picker dialog: hands the view's selected colour to the callback.
 */
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerBuilder builder;
    public final ColorPickerCallback callback;

    public ColorPickerOkListener(ColorPickerBuilder builder, ColorPickerCallback callback) {
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onColorPicked(dialog, builder.colorPickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }
}
