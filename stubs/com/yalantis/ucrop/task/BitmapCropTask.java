// Replacement for uCrop's com.yalantis.ucrop.task.BitmapCropTask (uCrop is not served): crops the
// shown bitmap to the crop rectangle, rotated and scaled as the image state says, limits it to the
// maximum result size and writes it to the output file.
package com.yalantis.ucrop.task;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cropmodel.CropParameters;
import cropmodel.ImageState;

/**
 * Rotates the shown bitmap, cuts out the crop rectangle scaled into bitmap pixels, shrinks it to
 * the maximum result size and writes it to the output path; the callback gets the file URI and
 * crop box, or the error.
 */
public class BitmapCropTask extends AsyncTask<Void, Void, Throwable> {
    public Bitmap viewBitmap;
    public final RectF cropRect;
    public final RectF currentImageRect;
    public final float currentScale;
    public final float currentAngle;
    public final CropParameters cropParameters;
    public final BitmapCropCallback cropCallback;
    public int cropOffsetX, cropOffsetY, croppedImageWidth, croppedImageHeight;

    public BitmapCropTask(Bitmap viewBitmap, ImageState imageState, CropParameters cropParameters, BitmapCropCallback cropCallback) {
        this.viewBitmap = viewBitmap;
        this.cropRect = imageState.getCropRect();
        this.currentImageRect = imageState.getCurrentImageRect();
        this.currentScale = imageState.getCurrentScale();
        this.currentAngle = imageState.getCurrentAngle();
        this.cropParameters = cropParameters;
        this.cropCallback = cropCallback;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        if (viewBitmap == null || viewBitmap.isRecycled()) {
            return new NullPointerException("ViewBitmap is null or recycled");
        }
        if (currentImageRect.isEmpty()) {
            return new NullPointerException("CurrentImageRect is empty");
        }
        try {
            // uCrop crops the original image file natively and keeps its EXIF data; this stub
            // crops the shown bitmap and writes no EXIF.
            Bitmap source = viewBitmap;
            if (currentAngle != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(currentAngle, source.getWidth() / 2f, source.getHeight() / 2f);
                source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            }
            cropOffsetX = Math.max(0, Math.round((cropRect.left - currentImageRect.left) / currentScale));
            cropOffsetY = Math.max(0, Math.round((cropRect.top - currentImageRect.top) / currentScale));
            croppedImageWidth = Math.min(Math.round(cropRect.width() / currentScale), source.getWidth() - cropOffsetX);
            croppedImageHeight = Math.min(Math.round(cropRect.height() / currentScale), source.getHeight() - cropOffsetY);
            Bitmap cropped = Bitmap.createBitmap(source, cropOffsetX, cropOffsetY, croppedImageWidth, croppedImageHeight);

            int maxX = cropParameters.getMaxResultImageSizeX(), maxY = cropParameters.getMaxResultImageSizeY();
            if (maxX > 0 && maxY > 0 && (croppedImageWidth > maxX || croppedImageHeight > maxY)) {
                float scale = Math.min((float) maxX / croppedImageWidth, (float) maxY / croppedImageHeight);
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(croppedImageWidth * scale)),
                        Math.max(1, Math.round(croppedImageHeight * scale)), true);
            }
            try (OutputStream out = new FileOutputStream(cropParameters.getImageOutputPath())) {
                cropped.compress(cropParameters.getCompressFormat(), cropParameters.getCompressQuality(), out);
            }
            return null;
        } catch (Throwable t) {
            return t;
        }
    }

    @Override
    protected void onPostExecute(Throwable t) {
        if (cropCallback == null) {
            return;
        }
        if (t == null) {
            Uri uri = Uri.fromFile(new File(cropParameters.getImageOutputPath()));
            cropCallback.onBitmapCropped(uri, cropOffsetX, cropOffsetY, croppedImageWidth, croppedImageHeight);
        } else {
            cropCallback.onCropFailure(t);
        }
    }
}
