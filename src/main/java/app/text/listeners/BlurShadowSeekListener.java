/*
 * Applies a seek bar's progress as the shadow blur of the selected text overlay and redraws it.
 * Changes made while no text is selected are ignored.
 */
package app.text.listeners;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;

public class BlurShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextFragment fragment;

    public BlurShadowSeekListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextOverlayView textOverlay = fragment.selectedText;
        if (textOverlay != null) {
            // Progress goes in unscaled, so a bar at 0 stores a blur of 0. TextToolClickListener
            // treats that value as a shadow not yet set up.
            textOverlay.getTextData().setBlurShadow(progress);
            textOverlay.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no op
    }
}
