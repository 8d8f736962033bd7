/*
 * Redoes one deform step on the activity's filter and redraws only when redo() returns true.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import com.applovin.exoplayer2.ui.o_2;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class RedoTask implements Runnable {
    public final StretchActivity activity;

    public RedoTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CGEDeformFilterWrapper filter = this.activity.deformFilter;
        if (filter != null) {
            if (filter.redo()) {
                activity.glSurfaceView.requestRender();
            }

            // Posted 200 ms later on every run that found a filter, whether or not the redo
            // changed anything.
            activity.glSurfaceView.postDelayed(new o_2(this, 26), 200L);
        }
    }
}
