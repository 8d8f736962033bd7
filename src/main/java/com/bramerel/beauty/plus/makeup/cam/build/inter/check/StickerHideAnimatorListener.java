/*
 * Animator callback for hiding a sticker. The constructor ignores its StickerEditView argument,
 * and the end handler only defers to the adapter's default behaviour.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerHideAnimatorListener extends AnimatorListenerAdapter {
    public StickerHideAnimatorListener(StickerFragment.StickerEditView stickerEditView) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
