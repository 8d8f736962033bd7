/*
 * Relays text-overlay events from sticker views to the owning TextFragment. Selecting a sticker
 * reaches fragment.selectionListener.onTextSelected, removing one reaches onTextDeselected, and
 * finishing an edit calls fragment.openTextLibrary. Each forwarding step first checks that
 * fragment.selectionListener is set, and the fragment fields are read on every event, so later
 * changes to them take effect at once.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

import sticker.StickerItemView;
import textoverlay.TextOverlayListener;
import overlay.TextOverlayView;

/**
 * Passes text overlay events on to fragment.selectionListener. Every sticker must be a
 * TextOverlayView.
 */
public class TextFragmentCallback implements TextOverlayListener {

    public final TextFragment fragment;

    public TextFragmentCallback(TextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged(BaseData baseData) {

    }

    @Override
    public void onTextSelected(StickerItemView sticker) {
        TextOverlayView option = (TextOverlayView) sticker;
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onTextSelected(option);
        }
    }

    @Override
    public void onTextPreview(StickerItemView sticker) {
        if (fragment.selectionListener != null) {
            TextOverlayView textOverlayView = (TextOverlayView) sticker;
        }

    }

    @Override
    public void onTextEditDone(StickerItemView sticker) {
        // The cast runs before the null checks, so a sticker of another type throws here even when
        // no listener is set. The library opens only when both selectionListener and selectedText
        // are non-null.
        TextOverlayView textOverlayView = (TextOverlayView) sticker;
        if (fragment.selectionListener != null) {
            if (fragment.selectedText != null) {
                fragment.openTextLibrary();
            }

        }
    }

    @Override
    public void onTextRemoved(StickerItemView sticker) {
        TextOverlayView option = (TextOverlayView) sticker;
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onTextDeselected(option);
        }
    }

}
