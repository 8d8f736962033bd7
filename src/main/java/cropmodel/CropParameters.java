/*
 * Carries the settings of a single crop: the size limits, the compression format and quality, the
 * source and target paths, and the source's EXIF data. All fields are final and set once in the
 * constructor, so an instance cannot change after it is built.
 */
package cropmodel;

import android.graphics.Bitmap;

/**
 * Limits, format and files of one crop: the result is at most maxResultImageSizeX by
 * maxResultImageSizeY (0 means no limit) and is written to imageOutputPath.
 */
public class CropParameters {
    public final int maxResultImageSizeX;
    public final int maxResultImageSizeY;
    public final Bitmap.CompressFormat compressFormat;
    /**
     * Goes with compressFormat; Bitmap.compress takes 0..100 and ignores it for lossless PNG.
     */
    public final int compressQuality;
    public final String imageInputPath;
    public final String imageOutputPath;
    public final ExifInfo exifInfo;

    /**
     * Stores the arguments as given, nulls included, with no checks.
     */
    public CropParameters(int maxResultImageSizeX, int maxResultImageSizeY, Bitmap.CompressFormat compressFormat, int compressQuality,
                          String imageInputPath, String imageOutputPath, ExifInfo exifInfo) {
        this.maxResultImageSizeX = maxResultImageSizeX;
        this.maxResultImageSizeY = maxResultImageSizeY;
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
        this.imageInputPath = imageInputPath;
        this.imageOutputPath = imageOutputPath;
        this.exifInfo = exifInfo;
    }

    public int getMaxResultImageSizeX() {
        return maxResultImageSizeX;
    }

    public int getMaxResultImageSizeY() {
        return maxResultImageSizeY;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getCompressQuality() {
        return compressQuality;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }
}
