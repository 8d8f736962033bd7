/*
 * Maps brush-size bar movement to a pixel size. The bar's progress goes through the fragment's
 * fromPercent onto 10..128, the fragment's brush canvas is refreshed and given that size, and the
 * size is passed with a " px" suffix and the label to b_2.n.
 */
package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class BrushSizeSeekListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public BrushSizeSeekListener(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        // Converts over 10..128 px, the range the dialog used to fill the bar.
        int size = (int) fragment.fromPercent(progress, 10, 128);
        fragment.brushCanvas.refresh();
        fragment.brushCanvas.setSizeBrush(size);
        android.support.v4.media.b_2.n(size, " px", label);
    }
}
