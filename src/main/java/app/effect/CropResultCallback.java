/*
 * Finishes a crop once the cropped file is written. The file is decoded into a bitmap and handed
 * to FinishActivityAction, which is built from the activity wrapped in CropActivityHolder and
 * CropHostAdapter.
 */
package app.effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import photoBeautyPlus.makeup.camera.R;

/**
 * Receives the file BitmapCropTask wrote. The cropped picture goes back to the editor through
 * FinishActivityAction, which stores it and finishes the activity with RESULT_OK.
 */
public class CropResultCallback implements BitmapCropCallback {
    public final CropActivity activity;

    public CropResultCallback(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // decodeFile returns null for a missing or non-image file, and that case reuses the
        // failure path.
        Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
        if (bitmap == null) {
            onCropFailure(new IllegalStateException("Cannot read " + resultUri));
            return;
        }
        new FinishActivityAction(new CropHostAdapter(new CropActivityHolder(activity)), activity).execute(bitmap);
    }

    @Override
    public void onCropFailure(Throwable t) {
        // Returns the screen to cropping: the save progress is hidden, the crop area is shown
        // again and the error message appears as a short toast.
        activity.findViewById(R.id.progressSave).setVisibility(View.GONE);
        activity.cropContainer.setVisibility(View.VISIBLE);
        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
