/*
 * Click listener that nudges a SeekBar's progress by 2 per click, in a direction fixed by index.
 * Index 2 and 3 step up; index 0, 1 and any other value step down. Each step first reads the bar's
 * current progress and then writes it back.
 */
package app.brush.ui;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarReverseStepListener implements View.OnClickListener {
    public final int index;
    public final SeekBar seekBar;

    public SeekBarReverseStepListener(SeekBar seekBar, int index) {
        this.index = index;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // Cases 0 and 1 match the default and stay separate cases.
        switch (index) {
            case 0:
                decrease(seekBar);
                break;
            case 1:
                decrease(seekBar);
                break;
            case 2:
                increase(seekBar);
                break;
            case 3:
                increase(seekBar);
                break;
            default:
                decrease(seekBar);
        }
    }

    // Steps the progress up by 2 unless it is already at 100.
    private static void increase(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The stop test is an exact match with 100, so from 96 two clicks give 98 and then 100,
        // and further clicks change nothing.
        if (progress != 100) {
            progress += 2;
            seekBar.setProgress(progress);
        }
    }

    // Steps the progress down by 2 unless it is already at 0.
    private static void decrease(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The stop test is an exact match with 0, so from 4 two clicks give 2 and then 0.
        if (progress != 0) {
            progress -= 2;
            seekBar.setProgress(progress);
        }
    }
}
