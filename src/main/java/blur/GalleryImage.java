/*
 * Describes one MediaStore image by id and rotation, and loads it as a downscaled, rotated bitmap
 * through the content resolver. Only position, mediaId, imageId, rotation and mode travel through
 * a Parcel.
 */
package blur;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.bitmaploader.BitmapLoader2;

public class GalleryImage implements Parcelable {
    public String mediaId;
    public String name;
    public String path;
    public int position = 0;
    public int mode = 0;
    public long imageId;
    public int rotation = 0;

    public Activity activity;

    /**
     * Keeps the activity for its content resolver in loadBitmap. The isCategory flag is not
     * stored.
     */
    public GalleryImage(Activity activity, String mediaId, int position, boolean isCategory, long imageId, int rotation) {
        this.mediaId = mediaId;
        this.position = position;
        this.activity = activity;
        this.imageId = imageId;
        this.rotation = rotation;
    }

    public Bitmap loadBitmap() {
        Context context = this.activity;
        long imageId = this.imageId;
        int rotation = this.rotation;
        // Builds the content URI of the image row by appending the id to the external images
        // collection.
        Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.toString(imageId));
        AssetFileDescriptor mImageDescriptor = null;
        Bitmap bitmap;

        {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // The first decode fills only outWidth and outHeight, so the sample size can be chosen
            // without loading the pixels.
            o.inJustDecodeBounds = true;
            AssetFileDescriptor imageDescriptor;
            try {
                imageDescriptor = context.getContentResolver().openAssetFileDescriptor(imageUri, "r");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                imageDescriptor = mImageDescriptor;
            }

            if (imageDescriptor != null) {
                BitmapFactory.decodeFileDescriptor(imageDescriptor.getFileDescriptor(), null, o);
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                int height_tmp = o.outHeight;
                int width_tmp = o.outWidth;
                int scale = 1;
                // Halve the sample size until both sides fit into 200 px
                if (height_tmp > 200 || width_tmp > 200) {
                    height_tmp /= 2;
                    width_tmp /= 2;
                    while (height_tmp / scale > 200 || width_tmp / scale > 200) {
                        scale *= 2;
                    }
                }

                o2.inSampleSize = scale;
                Bitmap bm = BitmapFactory.decodeFileDescriptor(imageDescriptor.getFileDescriptor(), null, o2);
                try {
                    imageDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap = bm;
                if (bm != null) {
                    // If rotation produces a new bitmap, the unrotated one is recycled to free its
                    // pixels right away.
                    Bitmap rotated = BitmapLoader2.rotate(bm, rotation);
                    bitmap = rotated;
                    if (rotated != null) {
                        if (bm != rotated) {
                            bm.recycle();
                            bitmap = rotated;
                        }
                    }
                    bitmap.isMutable();
                    return bitmap;
                }
            }
        }
        // Reached when the descriptor cannot be opened or the decode returns no bitmap.
        bitmap = null;
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order and the placeholder byte must match the Parcel constructor exactly, or
        // every later read shifts.
        parcel.writeInt(this.position);
        parcel.writeString(this.mediaId);
        parcel.writeLong(this.imageId);
        parcel.writeByte((byte) 0);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.mode);
    }

    public GalleryImage(Parcel parcel) {
        this.position = parcel.readInt();
        this.mediaId = parcel.readString();
        this.imageId = parcel.readLong();
        parcel.readByte();
        this.rotation = parcel.readInt();
        this.mode = parcel.readInt();
    }

    /**
     * Parcelable requires this static CREATOR so that the platform can rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<GalleryImage> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new GalleryImage(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new GalleryImage[size];
        }
    };
}
