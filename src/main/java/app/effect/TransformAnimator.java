/*
 * Per-frame update listener for a ValueAnimator that yields Float values. It applies each value to
 * one target view chosen by mode. Modes 0 and 1 do the same work: they treat the value as an
 * absolute scale and turn it into a ratio against the last applied scale. That ratio post-scales
 * the owner's sourceMatrix around the focus point, and the view then syncs its matrices and
 * redraws. Any other mode writes the value straight into the X translation of a ZoomImageView's
 * drawMatrix. The target is stored as Object and cast on every frame, so a target of the wrong
 * type throws ClassCastException.
 */
package app.effect;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;

import app.editor.ZoomImageView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import java.util.Objects;

public final class TransformAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final void onAnimationUpdate(ValueAnimator val) {
        switch (this.mode) {
            case 0:
                Object vw = this.target;
                StickerFragment.StickerEditView ie = (StickerFragment.StickerEditView) vw;
                Objects.requireNonNull(ie);
                Object av = val.getAnimatedValue();
                Float fo = (Float) av;
                float sc = fo.floatValue();
                // postScale multiplies, so each frame applies only the change since the last
                // frame. For example, with savedScale 1.0 a value of 1.2 gives ratio 1.2, and a
                // next value of 1.5 gives 1.25, so the total becomes 1.5. savedScale must match
                // the matrix's scale when the animation starts, or the total drifts.
                float rat = sc / ie.savedScale;
                ie.savedScale = sc;
                Matrix mat = ie.owner.sourceMatrix;
                mat.postScale(rat, rat, ie.focusX, ie.focusY);
                // sourceMatrix belongs to the owner, so syncMatrices must run before invalidate
                // for the redraw to use the new transform.
                ie.syncMatrices();
                ie.invalidate();
                break;
            case 1:
                Object vw_ = this.target;
                StickerFragment.StickerEditView ie_ = (StickerFragment.StickerEditView) vw_;
                Objects.requireNonNull(ie_);
                Object av_ = val.getAnimatedValue();
                Float fo_ = (Float) av_;
                float sc_ = fo_.floatValue();
                float rat_ = sc_ / ie_.savedScale;
                ie_.savedScale = sc_;
                Matrix mat_ = ie_.owner.sourceMatrix;
                mat_.postScale(rat_, rat_, ie_.focusX, ie_.focusY);
                ie_.syncMatrices();
                ie_.invalidate();
                break;
            default:
                Object val_ = this.target;
                ZoomImageView di = (ZoomImageView) val_;
                int id = ZoomImageView.defaultMode;
                Objects.requireNonNull(di);
                Object fo__ = val.getAnimatedValue();
                Float fo0 = (Float) fo__;
                float sc__ = fo0.floatValue();
                // A Matrix holds 9 floats in row-major order, and index 2 is the X translation.
                // Only that slot is replaced, so scale and Y translation stay as they were. For
                // example, a value of 40 puts the image's origin 40 pixels from the view's left
                // edge.
                float[] arr0 = new float[9];
                Matrix m0 = di.drawMatrix;
                m0.getValues(arr0);
                arr0[2] = sc__;
                Matrix m_ = di.drawMatrix;
                m_.setValues(arr0);
                di.invalidate();
                break;
        }
    }

    public final int mode;

    public final Object target;

    /**
     * The mode picks the branch in onAnimationUpdate and must match the type of the view passed
     * in.
     */
    public TransformAnimator(View vw, int mode) {
        this.mode = mode;
        this.target = vw;
    }

}
