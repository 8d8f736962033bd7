/*
 * Maps seek bar progress onto the letter spacing of the selected overlay's paint, then redraws.
 * Nothing happens while no text is selected.
 */
package app.text.listeners;

import android.os.Build;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;
import utils.MathUtils;

public class LetterSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextFragment fragment;

    public LetterSpacingSeekListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextOverlayView textOverlay = fragment.selectedText;
        if (textOverlay != null) {
            // Paint.setLetterSpacing only exists from API 21. On older devices the overlay is just
            // redrawn with its spacing unchanged.
            if (Build.VERSION.SDK_INT >= 21) {
                // Progress is mapped into the range 0 to 1. setLetterSpacing reads that value in
                // em units.
                float spacing = MathUtils.progressToValue(progress, 0f, 1f);
                textOverlay.getTextData().textPaint.setLetterSpacing(spacing);
            }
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
