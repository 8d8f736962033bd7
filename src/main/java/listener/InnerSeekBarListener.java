/*
 * On every progress change, including ones set from code since fromUser is not checked, it shows
 * the raw value and passes it unchanged as the inner width.
 */
package listener;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

/**
 * Width of the inner border.
 */
public class InnerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BorderFragment fragment;

    public InnerSeekBarListener(BorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.tvInnerCount.setText(String.valueOf(progress));
        fragment.borderView.setInner(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
