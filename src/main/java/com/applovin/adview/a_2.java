package com.applovin.adview;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.UndoTask;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;
import app.brush.canvas.BrushCanvasView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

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
            case 19:
                // 200 ms after the crop screen is set up, once the picture is in: the label shows
                // the size the crop will have.
                ((CropActivity) b).updateResolutionText();
                return;
            case 26:
                // 200 ms after a stretch undo: the undo / redo buttons follow the filter's state.
                StretchActivity.update(((UndoTask) b).activity);
                return;
            case 18: {
                // The text library has opened over the text tool: its menus step aside until the
                // library is confirmed or cancelled.
                TextFragment fragment = (TextFragment) b;
                fragment.textMenu.setVisibility(android.view.View.INVISIBLE);
                fragment.textSupportContainer.setVisibility(android.view.View.INVISIBLE);
                return;
            }
            case 23: {
                // A sticker was placed from the list: the list closes and the new sticker's menu
                // opens, as when it is touched.
                StickerFragment fragment = (StickerFragment) b;
                if (fragment.newSticker != null) {
                    fragment.stickerListener.onStickerSelected(fragment.newSticker);
                }
                return;
            }
            case 24:
                // The photo view is laid out: it is drawn with its fitted matrix.
                ((StickerFragment.StickerEditView) b).invalidate();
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
