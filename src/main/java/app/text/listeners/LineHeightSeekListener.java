/*
 * Maps seek bar progress onto the line height of the selected text overlay, rebuilds its layout
 * and redraws it. Changes made while no text is selected are ignored.
 */
package app.text.listeners;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;
import utils.MathUtils;

public class LineHeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextFragment fragment;

    public LineHeightSeekListener(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextOverlayView textOverlay = fragment.selectedText;
        if (textOverlay != null) {
            // Progress is mapped into the range -30 to 100, so the line height can also be
            // negative.
            float height = MathUtils.progressToValue(progress, -30f, 100f);
            textOverlay.getTextData().setLineHeight(height);
            // updateTextLayout runs before invalidate so the redraw uses a layout built with the
            // new height.
            textOverlay.updateTextLayout();
            textOverlay.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }
}
