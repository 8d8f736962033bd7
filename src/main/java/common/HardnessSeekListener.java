/*
 * Connects the hardness SeekBar to CloneImageActivity. Each progress change updates the clone
 * brush, the hardness label and the preview circle, which is visible only between the start and
 * stop of a drag.
 */
package common;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;

/**
 * Maps the hardness slider (0..100) onto 0..100 for the clone brush, its label and the size circle.
 */
public class HardnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CloneImageActivity activity;

    public HardnessSeekListener(CloneImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The activity's progressToValue converts the raw progress into the 0..100 range.
        float value = this.activity.progressToValue(progress, 0.0f, 100.0f);
        this.activity.cloneView.setHardnessEraser(value);
        android.support.v4.media.b_2.n((int) value, " %", this.activity.hardnessText);
        // The cast drops the fraction, so 42.7 becomes 42.
        this.activity.circleSizePaint.setHardness((int) value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Seeds the circle with the brush's current size and hardness, so the preview is right
        // before the first change.
        this.activity.circleSizePaint.setShow(true);
        this.activity.circleSizePaint.setSize((int) this.activity.cloneView.getWidthEraser());
        this.activity.circleSizePaint.setHardness((int) this.activity.cloneView.getHardnessErser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.circleSizePaint.setShow(false);
    }
}
