/*
 * Applies the slider to the light overlay only once the finger lifts, so dragging does no redraw;
 * progress goes with bounds 0 and 255 through the fragment's getProgressValue into
 * setOverlayOpacity.
 */
package handlers;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Sets the light overlay's opacity from the slider (0..100 onto 0..255) when the slider is released.
 */
public class TransparentSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MaskFragment fragment;

    public TransparentSeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The int cast truncates the float rather than rounding it, so a value of 127.9 becomes
        // 127.
        this.fragment.setOverlayOpacity((int) this.fragment.getProgressValue(seekBar.getProgress(), 0.0f, 255.0f));
    }
}
