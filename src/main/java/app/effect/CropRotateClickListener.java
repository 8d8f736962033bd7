/*
 * Handles a crop-screen button by action code: code 0 rotates the image a quarter turn, and any
 * other code closes the screen with a fade.
 */
package app.effect;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.editor.features.picphoto.crop.GestureCropImageView;

public final class CropRotateClickListener implements View.OnClickListener {
    public final int action;
    public final CropActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                GestureCropImageView gestureCropImageView = activity.cropImageView;
                // After a 90-degree turn, the image is pulled back inside the crop bounds. The
                // angle label is then refreshed, and the image is animated to its minimum scale.
                gestureCropImageView.postRotate(90.0f);
                gestureCropImageView.setImageToWrapCropBounds(true);
                activity.setDegreeText(gestureCropImageView.getCurrentAngle());
                activity.animateScaleToMin();
                return;
            }
            default: {
                activity.finishWithFade();
                return;
            }
        }
    }

    public CropRotateClickListener(CropActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

}
