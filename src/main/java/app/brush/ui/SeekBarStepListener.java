/*
 * Click listener that moves a SeekBar's progress by 2 per click, with index fixing the direction.
 * Index 2 and 4 step down; index 0, 1, 3 and any other value step up. The bar's own progress is
 * the only state, read and written again on each click.
 */
package app.brush.ui;

import android.view.View;
import android.widget.SeekBar;

public final class SeekBarStepListener implements View.OnClickListener {
    public final int index;
    public final SeekBar seekBar;

    public SeekBarStepListener(SeekBar seekBar, int index) {
        this.index = index;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(View view) {
        // Only index 2 and 4 decrease; every value not listed falls to the default and increases.
        switch (index) {
            case 0:
                increase(seekBar);
                break;
            case 1:
                increase(seekBar);
                break;
            case 2:
                decrease(seekBar);
                break;
            case 3:
                increase(seekBar);
                break;
            case 4:
                decrease(seekBar);
                break;
            default:
                increase(seekBar);
                break;
        }
    }

    // Steps the progress up by 2 unless it is already at 100.
    private static void increase(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The exact match with 100 stops the step: 98 becomes 100, and 100 is left unchanged.
        if (progress != 100) {
            progress += 2;
            seekBar.setProgress(progress);
        }
    }

    // Steps the progress down by 2 unless it is already at 0.
    private static void decrease(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // The exact match with 0 stops the step: 2 becomes 0, and 0 is left unchanged.
        if (progress != 0) {
            progress -= 2;
            seekBar.setProgress(progress);
        }
    }
}
