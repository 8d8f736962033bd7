/*
 * Click listener that moves a SeekBar's progress by 2 per click. Index 0 steps up, and index 1 or
 * any other value steps down.
 */
package app.brush.ui;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarToggleStepListener implements View.OnClickListener {
    public final int index;
    public final SeekBar seekBar;

    public SeekBarToggleStepListener(SeekBar seekBar, int index) {
        this.index = index;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // Case 1 does the same as the default.
        switch (index) {
            case 0:
                increase(seekBar);
                break;
            case 1:
                decrease(seekBar);
                break;
            default:
                decrease(seekBar);
        }
    }

    // Steps the progress up by 2 unless it is already at 100.
    private static void increase(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Steps stop only at exactly 100, so 98 goes to 100 and then stays there.
        if (progress != 100) {
            progress += 2;
            seekBar.setProgress(progress);
        }
    }

    // Steps the progress down by 2 unless it is already at 0.
    private static void decrease(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Steps stop only at exactly 0, so 2 goes to 0 and then stays there.
        if (progress != 0) {
            progress -= 2;
            seekBar.setProgress(progress);
        }
    }
}
