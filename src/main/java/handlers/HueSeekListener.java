/*
 * Mirrors the slider value in tvHueCount while it moves, and only on release maps it onto 0..360
 * degrees, sets it on the shared hue filter, puts that filter on gpuImage and redraws the preview.
 */
package handlers;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Turns the gradient's hue (0..100 onto 0..360 degrees) through the GPU hue filter when the slider is released.
 */
public class HueSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MaskFragment fragment;

    public HueSeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the raw slider number, not the degrees.
        this.fragment.tvHueCount.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.gpuFilterHelper.setHue(this.fragment.getProgressValue(seekBar.getProgress(), 0.0f, 360.0f));
        this.fragment.gpuImage.setFilter(this.fragment.gpuFilterHelper);
        this.fragment.redrawPreview();
    }
}
