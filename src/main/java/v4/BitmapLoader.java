/*
 * Loads a picture from a content URI on the thread pool by reading the stream three times: once
 * for its bounds, once for a power-of-two sampled decode, and once for its EXIF orientation. The
 * orientation becomes a rotation plus a horizontal mirror, which a matrix applies and an ExifInfo
 * records. The background step returns either the bitmap or an exception as one Object, and the
 * main-thread step picks the callback by its type.
 */
package v4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

import cropmodel.ExifInfo;
import cropview.BitmapLoadCallback;

/**
 * Decodes a picture off the main thread, sampled down to fit the requested size and turned upright
 * by its EXIF orientation, then hands it to the callback on the main thread.
 */
public class BitmapLoader {

    public static void decodeInBackground(Context context, Uri inputUri, Uri outputUri, int requiredWidth, int requiredHeight, BitmapLoadCallback callback) {
        new AsyncTask<Void, Void, Object>() {
            ExifInfo exifInfo;

            @Override
            protected Object doInBackground(Void... params) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode returns no bitmap but fills outWidth and outHeight; a
                    // zero or negative size means the stream is not a decodable image.
                    options.inJustDecodeBounds = true;
                    decode(context, inputUri, options);
                    if (options.outWidth <= 0 || options.outHeight <= 0) {
                        // Errors are returned rather than thrown, so onPostExecute can pass them
                        // to onFailure.
                        return new IOException("Cannot decode " + inputUri);
                    }
                    options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = decode(context, inputUri, options);
                    if (bitmap == null) {
                        return new IOException("Cannot decode " + inputUri);
                    }
                    int orientation = ExifInterface.ORIENTATION_NORMAL;
                    // EXIF is read from a fresh stream because the decodes used up the earlier
                    // ones; any failure here leaves the orientation normal instead of failing the
                    // load.
                    try (InputStream stream = context.getContentResolver().openInputStream(inputUri)) {
                        orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    } catch (Exception ignored) {
                    }
                    int degrees = exifToDegrees(orientation);
                    int translation = exifToTranslation(orientation);
                    exifInfo = new ExifInfo(orientation, degrees, translation);
                    if (degrees != 0 || translation != 1) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(degrees);
                        // The rotation comes first, then a mirror across the vertical axis;
                        // FLIP_VERTICAL, for example, gives 180 degrees plus a mirror.
                        matrix.postScale(translation, 1);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    }
                    return bitmap;
                } catch (Exception e) {
                    return e;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                if (result instanceof Bitmap) {
                    callback.onBitmapLoaded((Bitmap) result, exifInfo, inputUri.getPath(), outputUri == null ? null : outputUri.getPath());
                } else {
                    // Anything that is not a bitmap is one of the exceptions doInBackground
                    // returned, so the cast holds.
                    callback.onFailure((Exception) result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        // Each call opens and closes its own stream, so the same URI can be decoded more than
        // once.
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null, options);
        }
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles the factor until both sampled sides fit: a 4000 by 3000 picture with a 1000 by
        // 1000 limit stops at 4, giving 1000 by 750.
        while (options.outHeight / inSampleSize > reqHeight || options.outWidth / inSampleSize > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static int exifToDegrees(int orientation) {
        // Transpose and transverse share the 90 and 270 degree rotations and add a mirror from
        // exifToTranslation.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Minus one mirrors horizontally; the four flip and transpose cases need it, and the rest
     * return 1.
     */
    public static int exifToTranslation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
            case ExifInterface.ORIENTATION_TRANSPOSE:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return -1;
            default:
                return 1;
        }
    }
}
