/*
 * Applies size jitter seek bar moves in the brush dialog to the preview canvas. The label call
 * gets the raw progress. The canvas gets fromPercent with bounds given high to low, 1 then 0.3f,
 * the same order the dialog uses with toPercent when it sets the bar's starting position.
 */
package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class SizeJitterSeekListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public SizeJitterSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        android.support.v4.media.b_2.n(progress, " %", label);
        fragment.brushCanvas.refresh();
        // The result stays a float with no int cast, unlike the values in the other brush-dialog
        // listeners.
        float sizeJitter = fragment.fromPercent(progress, 1, 0.3f);
        fragment.brushCanvas.setRangeSizeJitter(sizeJitter);
    }
}
