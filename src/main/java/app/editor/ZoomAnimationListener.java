/*
 * Applies each frame of a float ValueAnimator to the zoom image view, the crop screen or the
 * sticker edit view, as kind chooses. The first two treat the value as an absolute scale and apply
 * only the change since the last frame; the third writes it straight into the vertical
 * translation.
 */
package app.editor;

import android.animation.ValueAnimator;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import java.util.Objects;

public final class ZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final Object target;

    public ZoomAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ZoomImageView zoomImageView = (ZoomImageView) this.target;
                Objects.requireNonNull(zoomImageView);
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Dividing out the last applied scale posts only this frame's step; for example,
                // with scale2 at 1.5 and a value of 2.0 the matrix is scaled by 1.333.
                float scaleRatio = floatValue / zoomImageView.scale2;
                zoomImageView.scale2 = floatValue;
                zoomImageView.drawMatrix.postScale(scaleRatio, scaleRatio, zoomImageView.touchMidpoint[0], zoomImageView.touchMidpoint[1]);
                zoomImageView.invalidate();
                break;
            case 1:
                CropActivity cropActivity = (CropActivity) this.target;
                String[] strArr = CropActivity.RATIO_NAMES;
                Objects.requireNonNull(cropActivity);
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Same step-wise scaling as case 0, pivoting on the crop rectangle's center;
                // lastScale must start at the animator's first value for the totals to match.
                float cropScaleRatio = floatValue2 / cropActivity.lastScale;
                cropActivity.lastScale = floatValue2;
                cropActivity.cropImageView.zoomBy(cropScaleRatio, cropActivity.cropImageView.cropRect.centerX(), cropActivity.cropImageView.cropRect.centerY());
                break;
            default:
                StickerFragment.StickerEditView stickerEditView = (StickerFragment.StickerEditView) this.target;
                int mode = StickerFragment.StickerEditView.DEFAULT_MODE;
                Objects.requireNonNull(stickerEditView);
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float[] fArr = new float[9];
                stickerEditView.owner.sourceMatrix.getValues(fArr);
                // Index 5 of Matrix.getValues is the Y translation, so only the vertical offset is
                // replaced while scale and X offset stay.
                fArr[5] = floatValue3;
                stickerEditView.owner.sourceMatrix.setValues(fArr);
                stickerEditView.syncMatrices();
                stickerEditView.invalidate();
                break;
        }
    }
}
