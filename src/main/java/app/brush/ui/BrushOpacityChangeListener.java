/*
 * Applies opacity seek bar moves in the brush dialog to the preview canvas. The progress goes
 * through fromPercent over 0 to 255 before it reaches the canvas. The label call gets the raw
 * progress with a percent suffix, which matches how the dialog first fills that label from
 * toPercent.
 */
package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class BrushOpacityChangeListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public BrushOpacityChangeListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        // The cast drops any fraction of the converted value before it reaches setOpacityBrush.
        int opacityPercent = (int) fragment.fromPercent(progress, 0, 255);
        fragment.brushCanvas.refresh();
        fragment.brushCanvas.setOpacityBrush(opacityPercent);
        android.support.v4.media.b_2.n(progress, " %", label);
    }
}
