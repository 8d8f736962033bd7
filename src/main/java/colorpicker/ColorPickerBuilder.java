package colorpicker;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * Builds the colour-picker dialog: an AlertDialog whose content is a ColorPickerView. The caller
 * sets the title and buttons on dialogBuilder.
 */
public class ColorPickerBuilder {
    public AlertDialog.Builder dialogBuilder;
    public ColorPickerView colorPickerView;
    public ColorPickerView.WHEEL_TYPE wheelType = ColorPickerView.WHEEL_TYPE.FLOWER;

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        dialogBuilder.setView(colorPickerView);
    }

    public ColorPickerBuilder setInitialColor(int color) {
        colorPickerView.setInitialColor(color, false);
        return this;
    }

    public ColorPickerBuilder setWheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        return this;
    }

    public AlertDialog build() {
        return dialogBuilder.create();
    }
}
