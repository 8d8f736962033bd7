package cropmodel;

/**
 * The orientation read from a picture's EXIF data and the rotation and mirroring it stands for.
 */
public class ExifInfo {
    public int exifOrientation;
    public int exifDegrees;
    public int exifTranslation;

    public ExifInfo(int exifOrientation, int exifDegrees, int exifTranslation) {
        this.exifOrientation = exifOrientation;
        this.exifDegrees = exifDegrees;
        this.exifTranslation = exifTranslation;
    }
}
