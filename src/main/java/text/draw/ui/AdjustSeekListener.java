/*
 * Seek bar listener for an AdjustFragment. It writes the user's slider value into the slot of
 * fragment.filterValues chosen by selectedIndex, then redraws the preview from those values. It
 * reads and writes the fragment's public fields directly, so the fragment must have them
 * initialised before the bar is moved.
 */
package text.draw.ui;

import android.support.v4.media.b_2;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;

public class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener{

    public final AdjustFragment fragment;

    public AdjustSeekListener(AdjustFragment adjustFragment) {
        fragment = adjustFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes set from code are ignored, so they neither overwrite a stored value nor
        // trigger a render.
        if (fromUser) {
            // Each index from 0 to 7 stores progress in the slot of the same number. Any other
            // index stores nothing, but tvCount and the preview are still updated.
            switch (fragment.selectedIndex) {
                case 0:
                    fragment.filterValues[0] = progress;
                    break;
                case 1:
                    fragment.filterValues[1] = progress;
                    break;
                case 2:
                    fragment.filterValues[2] = progress;
                    break;
                case 3:
                    fragment.filterValues[3] = progress;
                    break;
                case 4:
                    fragment.filterValues[4] = progress;
                    break;
                case 5:
                    fragment.filterValues[5] = progress;
                    break;
                case 6:
                    fragment.filterValues[6] = progress;
                    break;
                case 7:
                    fragment.filterValues[7] = progress;
                    break;
            }

            b_2.n(progress, "", fragment.tvCount);
            // renderFilteredBitmap runs on every user move, after the store, so that the preview
            // reflects the new value.
            fragment.preview.setImageBitmap(fragment.renderFilteredBitmap());
        }
    }

    /**
     * Touch start and stop need no work, because all updates happen in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
