package com.applovin.adview;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

/**
 * One Runnable type for tasks posted from several screens. The index in a selects the task, and b
 * must be of the type that case casts to.
 */
public final class a_2 implements Runnable {

    public final int a;
    public final Object b;

    public a_2(Object payload, int index) {
        this.a = index;
        this.b = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 17:
                // Posted 200 ms after a tool or child screen was started: the loading dialog shown
                // on the tap is taken down once the tool is up.
                ((EditActivity) b).loadingDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
