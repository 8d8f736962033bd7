package com.applovin.exoplayer2.ui;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.RedoTask;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import android.os.Build;

import app.eraser.EditorUtils;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import text.draw.ui.TextDrawFragment;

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
            case 21: {
                // The text screen of the Draw tool is up: its input takes the keyboard.
                DrawImageFragment fragment = (DrawImageFragment) b;
                TextDrawFragment textFragment = ((EditActivity) fragment.getActivity()).textDrawFragment;
                if (textFragment != null && textFragment.getView() != null) {
                    EditorUtils.openInput(Build.VERSION.SDK_INT >= 21 ? textFragment.strokedInput : textFragment.plainInput);
                }
                return;
            }
            case 22:
                // Single-tool launch: the tool's result is saved and the editor hands over to the
                // share screen and closes (SaveImageTask with finishAfter set).
                EditActivity editActivity = (EditActivity) b;
                editActivity.new SaveImageTask(true).execute();
                return;
            case 26:
                // 200 ms after a stretch redo: the undo / redo buttons follow the filter's state.
                StretchActivity.update(((RedoTask) b).activity);
                return;
            default:
                return;
        }
    }
}
