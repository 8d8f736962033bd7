package com.applovin.adview;

import app.brush.canvas.BrushCanvasView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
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
            case 16: {
                // The brush dialog is laid out: its preview takes the drawing brush's size and
                // colour and draws the brush along its path.
                DrawImageFragment fragment = (DrawImageFragment) b;
                fragment.brushCanvas.setSizeBrush(fragment.drawView.getSizeBrush());
                fragment.brushCanvas.setColorBrush(fragment.drawView.getColorBrush());
                fragment.brushCanvas.refresh();
                return;
            }
            case 17:
                // Posted 200 ms after a tool or child screen was started: the loading dialog shown
                // on the tap is taken down once the tool is up.
                ((EditActivity) b).loadingDialog.dismiss();
                return;
            case 28:
                // The path is sampled: the new points are stamped with the brush.
                ((BrushCanvasView) b).drawPoints();
                return;
            default:
                return;
        }
    }
}
