/*
 * Watches a ViewGroup of stickers and gives each added child a CallbackRouter, built from this
 * listener and 7, as its touch-up callback. Removing a child does nothing.
 */
package app.effect;

import android.view.View;
import android.view.ViewGroup;

import app.editor.CallbackRouter;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

public class StickerChildListener implements ViewGroup.OnHierarchyChangeListener {

    /**
     * The cast assumes every child is a StickerItemView. Any other child throws
     * ClassCastException.
     */
    public void onChildViewAdded(View parent, View child) {
        ((sticker.StickerItemView) child)
                .setOnDecorateViewTouchUp(new CallbackRouter(this, 7));
    }

    public void onChildViewRemoved(View parent, View child) {
    }

    public final StickerFragment stickerFragment;

    public StickerChildListener(StickerFragment frag) {
        this.stickerFragment = frag;
    }
}
