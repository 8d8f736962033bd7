package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

/**
 * Animator update listener; the kind in a selects what the animated value drives.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {

    public final Object b;
    public final int a;

    public m_2(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (a) {
            case 2: {
                // The photo of the sticker tool slides back: the value is its x translation.
                StickerFragment.StickerEditView view = (StickerFragment.StickerEditView) b;
                float[] values = new float[9];
                view.owner.sourceMatrix.getValues(values);
                values[Matrix.MTRANS_X] = (Float) animator.getAnimatedValue();
                view.owner.sourceMatrix.setValues(values);
                view.syncMatrices();
                view.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
