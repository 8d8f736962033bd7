package com.applovin.adview;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.UndoTask;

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
            case 19:
                // 200 ms after the crop screen is set up, once the picture is in: the label shows
                // the size the crop will have.
                ((CropActivity) b).updateResolutionText();
                return;
            case 26:
                // 200 ms after a stretch undo: the undo / redo buttons follow the filter's state.
                StretchActivity.update(((UndoTask) b).activity);
                return;
            default:
                return;
        }
    }
}
