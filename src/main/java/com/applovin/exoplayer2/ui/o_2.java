package com.applovin.exoplayer2.ui;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

/**
 * One Runnable type for delayed tasks. The index in a selects the task, and b must be of the type
 * that case casts to.
 */
public final class o_2 implements Runnable {

    public final int a;
    public final Object b;

    public o_2(Object payload, int index) {
        this.a = index;
        this.b = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 22:
                // Single-tool launch: the tool's result is saved and the editor hands over to the
                // share screen and closes (SaveImageTask with finishAfter set).
                EditActivity editActivity = (EditActivity) b;
                editActivity.new SaveImageTask(true).execute();
                return;
            default:
                return;
        }
    }
}
