/*
 * Applies spacing seek bar moves in the brush dialog to the preview canvas. The progress goes
 * through fromPercent over 10 to 200, the same bounds the dialog uses with toPercent to set the
 * bar's starting position. Unlike the opacity listener, this one passes the converted spacing to
 * the label call, not the raw progress.
 */
package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class SpacingSeekListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public SpacingSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        // The cast drops any fraction, so the canvas and the label call get the same whole spacing
        // value.
        int spacing = (int) fragment.fromPercent(progress, 10, 200);
        fragment.brushCanvas.refresh();
        fragment.brushCanvas.setPercentSpacing(spacing);
        android.support.v4.media.b_2.n(spacing, " %", label);
    }
}
