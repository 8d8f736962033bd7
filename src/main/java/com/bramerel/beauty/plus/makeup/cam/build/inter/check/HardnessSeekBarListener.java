/*
 * Relays hardness seek bar events from a CutEraserFragment. Each progress change updates the
 * fragment's count label and calls setHardness, and releasing the thumb calls onHardnessTouchEnd.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.widget.SeekBar;

public class HardnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CutEraserFragment fragment;

    public HardnessSeekBarListener(CutEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so programmatic progress changes also reach setHardness.
        fragment.hardnessCountText.setText(String.valueOf(progress));
        fragment.eraserListener.setHardness(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.eraserListener.onHardnessTouchEnd();
    }

}
