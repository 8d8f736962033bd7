package cropview;

import android.graphics.Bitmap;

import cropmodel.ExifInfo;

/**
 * Hands a decoded picture and its files to the crop view, or reports that decoding failed.
 */
public class BitmapLoadCallback {
    public final TransformImageView view;

    public BitmapLoadCallback(TransformImageView view) {
        this.view = view;
    }

    public void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath) {
        view.imageInputPath = imageInputPath;
        view.imageOutputPath = imageOutputPath;
        view.exifInfo = exifInfo;
        view.setImageBitmap(bitmap);
    }

    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
