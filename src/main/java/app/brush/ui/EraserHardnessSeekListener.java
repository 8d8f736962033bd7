/*
 * Drives eraser hardness from a seek bar. Each move passes the raw, unconverted progress to the
 * draw view, the circle preview and touchListener. A drag shows the circle preview, seeded from
 * the draw view's current size and hardness, and releasing it hides the preview and calls
 * onHardnessTouchEnd.
 */
package app.brush.ui;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public class EraserHardnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawImageFragment fragment;

    public EraserHardnessSeekListener(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean action) {
        fragment.drawView.setHardnessEraser(progress);
        android.support.v4.media.b_2.n(progress, " %", fragment.tvAmountHardness);
        fragment.circleSizePaint.setHardness(progress);
        fragment.touchListener.setHardness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(true);
        // Seeding from drawView at touch start makes the circle match the current eraser even
        // before any progress change arrives.
        fragment.circleSizePaint.setHardness(fragment.drawView.getHardnessEraser());
        fragment.circleSizePaint.setSize((int) fragment.drawView.getSizeEraser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(false);
        fragment.touchListener.onHardnessTouchEnd();
    }
}
