package com.applovin.exoplayer2.ui;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import photo.ui.AnimatorEndListener;

/**
 * Animator update listener shared by several screens; {@link #a} selects what each frame redraws.
 */
public final class m_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;

    public m_2(Object receiver, int kind) {
        this.a = kind;
        this.b = receiver;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (a) {
            case 2: {
                // The photo of the sticker tool slides back: the value is its x translation.
                StickerFragment.StickerEditView view = (StickerFragment.StickerEditView) b;
                float[] values = new float[9];
                view.owner.sourceMatrix.getValues(values);
                values[Matrix.MTRANS_X] = (Float) animation.getAnimatedValue();
                view.owner.sourceMatrix.setValues(values);
                view.syncMatrices();
                view.invalidate();
                return;
            }
            case 3:
                redrawSelected((CalloutDetailsFragment) b);
                return;
            case 4:
                redrawSelected(((AnimatorEndListener) b).fragment);
                return;
            default:
                return;
        }
    }

    /**
     * The font change animates by redrawing the selected callout each frame.
     */
    public static void redrawSelected(CalloutDetailsFragment fragment) {
        if (fragment.selectedView != null) {
            fragment.selectedView.getAutoResizeTextView().requestLayout();
            fragment.selectedView.invalidate();
        }
    }
}
