/*
 * Handles the mask screen's opacity slider. It copies the progress into the fragment's counter
 * label, then either sets the gradient paint's alpha and redraws the preview, or starts the
 * fragment's render task. Updates are throttled during a drag and applied without a throttle on
 * release.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture;

import android.widget.SeekBar;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MaskFragment fragment;

    public OpacitySeekListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int p = seekBar.getProgress();
        this.fragment.tvOpacityCount.setText(String.valueOf(p));
        // Throttle updates while dragging
        if (System.currentTimeMillis() - this.fragment.lastActionTime > 350) {
            this.fragment.lastActionTime = System.currentTimeMillis();
            // A nonzero gradientIndex makes the slider set the gradient paint's alpha, scaled to
            // 0–255, and redraw. Otherwise the render task redraws source, overlay and texture.
            if (this.fragment.gradientIndex != 0) {
                this.fragment.gradientPaint.setAlpha((int) this.fragment.getProgressValue(p, 0.0f, 255.0f));
                this.fragment.redrawPreview();
                return;
            }
            this.fragment.startRenderTask();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.lastActionTime = System.currentTimeMillis();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // No throttle here, so the value at release is applied even when the last drag update was
        // skipped.
        int p = seekBar.getProgress();
        this.fragment.tvOpacityCount.setText(String.valueOf(p));
        if (this.fragment.gradientIndex != 0) {
            this.fragment.gradientPaint.setAlpha((int) this.fragment.getProgressValue(p, 0.0f, 255.0f));
            this.fragment.redrawPreview();
            return;
        }
        this.fragment.startRenderTask();
    }
}
