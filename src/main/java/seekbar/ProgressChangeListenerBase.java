package seekbar;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * SeekBar listener that shows the progress in label, when one is set, and hands each change to
 * onProgressUpdated.
 */
public abstract class ProgressChangeListenerBase implements SeekBar.OnSeekBarChangeListener {
    public TextView label;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (label != null) {
            label.setText(String.valueOf(progress));
        }
        onProgressUpdated(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public abstract void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser);
}
