/*
 * Feeds a seek bar's progress straight into the alpha of the fragment's selected text overlay,
 * then redraws that overlay.
 */
package app.text.listeners;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;

public class AlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextFragment fragment;

    public AlphaSeekListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The overlay is looked up again on every change, so the bar always acts on whichever text
        // is selected at that moment.
        TextOverlayView textOverlay = fragment.selectedText;
        // Progress is used as alpha without any scaling.
        textOverlay.getTextData().setAlpha(progress);
        textOverlay.invalidate();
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
