package app.bordercolor;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

import colorpicker.ColorPickerCallback;

/**
 * OK of the outer colour picker: the outer border takes the chosen colour.
 */
public class BorderOkListener implements ColorPickerCallback {
    public final BorderFragment fragment;

    public BorderOkListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorPicked(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        fragment.borderView.setOuterColor(selectedColor);
    }
}
