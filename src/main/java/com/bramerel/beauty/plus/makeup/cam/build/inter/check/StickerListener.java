/*
 * Keeps the sticker fragment's undo and redo buttons enabled only while the eraser view reports a
 * step available in that direction.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import sticker.StickerEraserView;

public class StickerListener implements StickerEraserView.UndoListener {
    public final StickerFragment fragment;

    public StickerListener(StickerFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStepsChanged(boolean canUndo, boolean canRedo) {
        // Both buttons are set on every report, so one can be disabled while the other stays
        // enabled.
        fragment.buttonUndo.setEnabled(canUndo);
        fragment.buttonRedo.setEnabled(canRedo);
    }
}
