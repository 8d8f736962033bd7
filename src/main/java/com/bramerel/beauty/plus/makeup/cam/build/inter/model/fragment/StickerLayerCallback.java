/*
 * Listener for sticker-layer events that only acts when a sticker is brought to the front. All
 * other events are accepted and ignored.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.view.ViewGroup;

import sticker.StickerItemView;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import overlay.TextOverlayView;
import overlay.UndoListener;

public class StickerLayerCallback implements UndoListener{

    public final ViewGroup container;

    public StickerLayerCallback(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onDataChanged(BaseData baseData) {

    }

    @Override
    public void onStickerBroughtToFront(StickerItemView stickerItemView) {
            // bringToFront reorders the view among its parent's children, so it draws above its
            // siblings.
            stickerItemView.bringToFront();
    }

    @Override
    public void onStickerSelected(StickerItemView stickerItemView) {
        // The cast throws ClassCastException unless the item is a TextOverlayView. The cast result
        // is not used further.
        TextOverlayView textOverlayView = (TextOverlayView) stickerItemView;
    }

    @Override
    public void onStickerDeselected(StickerItemView stickerItemView) {
        TextOverlayView textOverlayView = (TextOverlayView) stickerItemView;
    }

    @Override
    public void onStickerRemoved(StickerItemView stickerItemView) {
        TextOverlayView stickerView = (TextOverlayView) stickerItemView;
    }

}
