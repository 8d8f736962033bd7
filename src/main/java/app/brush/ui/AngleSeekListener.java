/*
 * Turns angle seek bar moves in the brush dialog into a preview-canvas angle. The progress goes
 * through the fragment's fromPercent with bounds 0 and 360, and the canvas is refreshed before the
 * new angle is set. The label call gets the converted angle, not the raw progress.
 */
package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class AngleSeekListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public AngleSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        // The int cast drops any fraction, so the canvas and the label call get the same whole
        // number.
        int angle = (int) fragment.fromPercent(progress, 0, 360);
        fragment.brushCanvas.refresh();
        fragment.brushCanvas.setAngle(angle);
        android.support.v4.media.b_2.n(angle, "°", label);
    }
}
