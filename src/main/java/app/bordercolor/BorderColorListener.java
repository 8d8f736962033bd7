package app.bordercolor;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;
import com.flask.colorpicker.OnColorChangedListener;

/**
 * Shows the outer border in the colour under the picker's cursor while the user picks.
 */
public class BorderColorListener implements OnColorChangedListener {
    public final BorderFragment fragment;

    public BorderColorListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChanged(int selectedColor) {
        fragment.borderView.setOuterColor(selectedColor);
    }
}
