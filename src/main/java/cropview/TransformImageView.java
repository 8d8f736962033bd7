/*
 * Keeps a picture placed by one matrix that the view applies as its image matrix, and tracks where
 * the picture's four corners land in view coordinates. setImageBitmap resets the matrix and
 * records the corners in picture pixels. Each postScale, postRotate or postTranslate changes the
 * matrix and then calls updateMatrix, which maps those corners into currentImageCorners and hands
 * the view a copy of the matrix. onImageLaidOut runs once both a picture and a non-zero size
 * exist, either at once from setImageBitmap or later from onLayout, and imageLaidOut records that
 * it has run.
 */
package cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import cropmodel.ExifInfo;

/**
 * ImageView whose picture is placed by one matrix (scale, rotation, translation). The corners of
 * the picture are kept in view coordinates after every change.
 */
public class TransformImageView extends ImageView {
    public final Matrix currentImageMatrix = new Matrix();
    /**
     * Corners as x,y pairs in the order top-left, top-right, bottom-right, bottom-left;
     * currentImageCorners holds the same points after the matrix is applied.
     */
    public float[] initialImageCorners = new float[8];
    public float[] currentImageCorners = new float[8];
    public TransformImageListener transformImageListener;
    public Bitmap viewBitmap;
    public String imageInputPath;
    public String imageOutputPath;
    public ExifInfo exifInfo;
    /**
     * Cleared by each new picture, so the next layout pass calls onImageLaidOut again even if the
     * size did not change.
     */
    public boolean imageLaidOut;

    public interface TransformImageListener {
    }

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw the picture through the matrix given to
        // setImageMatrix instead of fitting it itself.
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformImageListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        viewBitmap = bitmap;
        imageLaidOut = false;
        super.setImageBitmap(bitmap);
        if (bitmap != null) {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            initialImageCorners = new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
            currentImageMatrix.reset();
            updateMatrix();
            // If the view already has a size, no layout pass may follow, so the picture is placed
            // now; otherwise onLayout does it.
            if (getWidth() > 0 && getHeight() > 0) {
                onImageLaidOut();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs when the size changes, and once after a new picture even without a size change; a
        // null picture or a zero size skips it.
        if (viewBitmap != null && (changed || !imageLaidOut) && getWidth() > 0 && getHeight() > 0) {
            onImageLaidOut();
        }
    }

    /**
     * Called once the view has a size and a picture. Subclasses place the picture here.
     */
    public void onImageLaidOut() {
        imageLaidOut = true;
    }

    public Bitmap getViewBitmap() {
        return viewBitmap;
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

    /**
     * The largest side a decoded picture may have: the diagonal of the screen.
     */
    public int getMaxBitmapSize() {
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        // For a 1080 by 1920 screen this gives sqrt(1080² + 1920²), about 2202.
        return (int) Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        // Scale is the length of the matrix's first column, so rotation leaves it unchanged: scale
        // 2 turned 90° gives MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
        return (float) Math.sqrt(Math.pow(values[Matrix.MSCALE_X], 2) + Math.pow(values[Matrix.MSKEW_Y], 2));
    }

    public float getCurrentAngle() {
        float[] values = new float[9];
        currentImageMatrix.getValues(values);
        // After postRotate(30), MSKEW_X is -0.5s and MSCALE_X is about 0.866s, so atan2 gives -30°
        // and the negation returns 30.
        return -(float) (Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    public void postScale(float deltaScale, float px, float py) {
        // A factor of 0 would collapse the picture to a point, so it is not applied.
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            updateMatrix();
        }
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            updateMatrix();
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            currentImageMatrix.postTranslate(deltaX, deltaY);
            updateMatrix();
        }
    }

    public void updateMatrix() {
        // Corners are mapped from the untouched initial set each time, so repeated changes do not
        // build up rounding drift.
        currentImageMatrix.mapPoints(currentImageCorners, initialImageCorners);
        // Passing a new Matrix keeps the field separate from the object handed to the view.
        setImageMatrix(new Matrix(currentImageMatrix));
    }
}
