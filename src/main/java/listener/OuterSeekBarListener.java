/*
 * On every progress change, including ones set from code since fromUser is not checked, it shows
 * the raw value and passes it unchanged as the outer width.
 */
package listener;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

/**
 * Width of the outer border.
 */
public class OuterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BorderFragment fragment;

    public OuterSeekBarListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.tvOuterCount.setText(String.valueOf(progress));
        fragment.borderView.setOuter(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
