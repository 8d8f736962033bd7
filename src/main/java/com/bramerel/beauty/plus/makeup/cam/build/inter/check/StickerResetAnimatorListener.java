/*
 * Animator callback for a sticker reset that ignores its view argument and does nothing at
 * animation end, not even the adapter default.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class StickerResetAnimatorListener extends AnimatorListenerAdapter {
    public StickerResetAnimatorListener(StickerFragment.StickerEditView stickerEditView) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }
}
