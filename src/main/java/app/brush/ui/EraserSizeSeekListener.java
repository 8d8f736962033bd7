/*
 * Drives eraser size from a seek bar. It follows the same show, seed and hide pattern as the
 * hardness listener, but the drag ends with onSizeTouchEnd.
 */
package app.brush.ui;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public class EraserSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DrawImageFragment fragment;

    public EraserSizeSeekListener(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean action) {
        // fromPercent over 1 to 128 gives the size that the draw view, the label call and the
        // circle preview use. touchListener.setSize below gets the raw progress instead, so the
        // two sides work on different scales.
        int size = (int) fragment.fromPercent(progress, 1, 128);
        fragment.drawView.setSizeEraser(size);
        android.support.v4.media.b_2.n(size, " px", fragment.tvAmount);
        fragment.circleSizePaint.setSize(size);
        fragment.touchListener.setSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(true);
        fragment.circleSizePaint.setHardness(fragment.drawView.getHardnessEraser());
        // The cast to int drops any fraction of getSizeEraser's value so that it fits setSize.
        fragment.circleSizePaint.setSize((int) fragment.drawView.getSizeEraser());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.circleSizePaint.setShow(false);
        fragment.touchListener.onSizeTouchEnd();
    }
}
