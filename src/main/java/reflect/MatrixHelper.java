package reflect;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Matrix helpers shared by the editing screens.
 * (Not under kotlin.*, which Robolectric loads outside its sandbox.)
 */
public final class MatrixHelper {

    /**
     * Scales the bitmap to fit inside width x height, keeping its ratio, and centres it there.
     */
    public static Matrix fitCenter(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        return matrix;
    }

    /** The matrix's x scale. */
    public static float scaleX(Matrix matrix) {
        return value(matrix, Matrix.MSCALE_X);
    }

    /** The matrix's x translation. */
    public static float translateX(Matrix matrix) {
        return value(matrix, Matrix.MTRANS_X);
    }

    /** The matrix's y translation. */
    public static float translateY(Matrix matrix) {
        return value(matrix, Matrix.MTRANS_Y);
    }

    private static float value(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }
}
