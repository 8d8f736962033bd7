/*
 * Undoes one deform step on the activity's filter and redraws only when undo() reports a change.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import com.applovin.adview.a_2;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class UndoTask implements Runnable {
    public final StretchActivity activity;

    public UndoTask(StretchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CGEDeformFilterWrapper filter = this.activity.deformFilter;
        if (filter != null) {

            if (filter.undo()) {
                activity.glSurfaceView.requestRender();

            }

            // Scheduled 200 ms later on every run that found a filter, even when undo() returned
            // false.
            activity.glSurfaceView.postDelayed(new a_2(this, 26), 200L);
        }
    }
}
