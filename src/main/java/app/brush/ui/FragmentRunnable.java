package app.brush.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

/**
 * Angle jitter bar of the brush dialog.
 */
public class FragmentRunnable extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;

    public FragmentRunnable(DrawImageFragment fragment, TextView label) {
        this.fragment = fragment;
        this.label = label;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        // Converts over 0..180, the range the dialog used to fill the bar.
        int angleJitter = (int) fragment.fromPercent(progress, 0, 180);
        fragment.brushCanvas.refresh();
        fragment.brushCanvas.setAngleJitter(angleJitter);
        android.support.v4.media.b_2.n(angleJitter, "°", label);
    }
}
