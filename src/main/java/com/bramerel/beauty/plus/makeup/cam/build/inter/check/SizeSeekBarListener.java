/*
 * Relays size seek bar events from a CutEraserFragment. Each progress change updates the size
 * label and calls setSize, and lifting the finger calls onSizeTouchEnd.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.widget.SeekBar;

public class SizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CutEraserFragment fragment;

    public SizeSeekBarListener(CutEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for code-driven changes as well as drags, because fromUser is ignored.
        fragment.sizeCountText.setText(String.valueOf(progress));
        fragment.eraserListener.setSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.eraserListener.onSizeTouchEnd();
    }
}
