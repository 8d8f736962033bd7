/*
 * Handles a crop-screen button whose behaviour depends on an action code. Code 0 saves the current
 * crop in the background, and any other code opens the aspect-ratio dialog. For a save, the
 * progress indicator is shown and the crop container hidden. The image's crop rectangle, corners,
 * scale and angle are then captured in an ImageState. That state and the output settings go to a
 * BitmapCropTask, which reports to a CropResultCallback bound to the activity.
 */
package app.effect;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.editor.features.picphoto.crop.GestureCropImageView;
import com.yalantis.ucrop.task.BitmapCropTask;

import cropmodel.CropParameters;
import cropmodel.ImageState;
import features.AdsFeature;
import photoBeautyPlus.makeup.camera.R;

public final class CropActionClickListener implements View.OnClickListener {
    public final int action;
    public final CropActivity activity;

    public CropActionClickListener(CropActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.findViewById(R.id.progressSave).setVisibility(View.VISIBLE);
                activity.cropContainer.setVisibility(View.INVISIBLE);
                GestureCropImageView cropImageView = activity.cropImageView;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                CropResultCallback callback = new CropResultCallback(activity);
                // Animations are stopped and the image is fitted inside the crop bounds without
                // animation first, so the state captured below is a settled position rather than a
                // frame taken mid-animation.
                cropImageView.cancelAnimations();
                cropImageView.setImageToWrapCropBounds(false);
                ImageState imageState = new ImageState(cropImageView.cropRect,
                        AdsFeature.cornersToRect(cropImageView.currentImageCorners),
                        cropImageView.getCurrentScale(), cropImageView.getCurrentAngle());
                // The output is PNG at quality 100, limited by the view's maximum result width and
                // height.
                CropParameters cropParameters = new CropParameters(cropImageView.maxResultWidth,
                        cropImageView.maxResultHeight, format, 100, cropImageView.getImageInputPath(),
                        cropImageView.getImageOutputPath(), cropImageView.getExifInfo());
                // The shared thread pool executor is used so the crop does not queue behind other
                // AsyncTasks on the default serial executor.
                new BitmapCropTask(cropImageView.getViewBitmap(), imageState, cropParameters, callback)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            }
            default:
                activity.showRatioDialog();
                break;
        }
    }
}
