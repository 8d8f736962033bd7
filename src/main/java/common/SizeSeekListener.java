/*
 * Connects the size SeekBar to CloneImageActivity. Each change sets the clone brush width, the px
 * label and the preview circle, which is shown only while a drag is in progress.
 */
package common;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;

/**
 * Maps the size slider (0..100) onto 0..128 for the clone brush, its label and the size circle.
 */
public class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CloneImageActivity activity;

    public SizeSeekListener(CloneImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The activity's progressToValue converts the raw progress into the 0..128 range.
        float value = this.activity.progressToValue(progress, 0.0f, 128.0f);
        this.activity.cloneView.setWidthEraser(value);
        android.support.v4.media.b_2.n((int) value, " px", this.activity.sizeText);
        // The circle's size is a diameter, so a value of 64 draws a radius of 32 px.
        this.activity.circleSizePaint.setSize((int) value);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Seeds the circle with the brush's current width and hardness before any change.
        this.activity.circleSizePaint.setShow(true);
        this.activity.circleSizePaint.setSize((int) this.activity.cloneView.getWidthEraser());
        this.activity.circleSizePaint.setHardness((int) this.activity.cloneView.getHardnessErser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.circleSizePaint.setShow(false);
    }
}
