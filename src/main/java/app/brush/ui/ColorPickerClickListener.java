package app.brush.ui;

import android.view.View;
import android.widget.ImageButton;

import com.applovin.exoplayer2.a.x;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

/**
 * Colour button of the brush dialog: the picked colour goes to the button and the preview brush.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final DrawImageFragment fragment;
    public final ImageButton button;

    public ColorPickerClickListener(DrawImageFragment fragment, ImageButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        fragment.showColorPicker(new x(fragment, button, 0));
    }
}
