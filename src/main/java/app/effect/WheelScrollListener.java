/*
 * Rotates the crop image freely from a horizontal wheel. Running animations stop when scrolling
 * starts, and the image is fitted back into the crop bounds when it ends.
 */
package app.effect;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base.HorizontalProgressWheelView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;

public class WheelScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final CropActivity activity;

    public WheelScrollListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onScrollEnd() {
        CropActivity cropActivity = this.activity;
        cropActivity.cropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        CropActivity cropActivity = this.activity;
        // Every 42 units of wheel scroll turn the image one degree; a delta of 84 rotates it 2
        // degrees.
        cropActivity.cropImageView.postRotate(delta / 42.0f);
        this.activity.setDegreeText(cropActivity.cropImageView.getCurrentAngle());
    }

    @Override
    public void onScrollStart() {
        this.activity.cropImageView.cancelAnimations();
    }
}
