/*
 * Routes one slider to two settings by the border view's mode. Mode -2 sends progress to inner
 * opacity; any other mode sends it to the corner radius. The label shows the raw progress either
 * way.
 */
package listener;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

/**
 * The third slider: corner radius on the outside tab, inner border opacity on the inside tab.
 */
public class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BorderFragment fragment;

    public RadiusSeekBarListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.tvRadiusCount.setText(String.valueOf(progress));
        // The mode is read on each change, so switching tabs redirects the slider without
        // rebinding it.
        if (fragment.borderView.mode == -2) {
            fragment.borderView.setInnerOpacity(progress);
        } else {
            fragment.borderView.setRadius(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
