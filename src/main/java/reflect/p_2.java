package reflect;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import photoBeautyPlus.makeup.camera.R;

/**
 * Matrix helpers shared by the editing screens, and the attribute arrays of two custom views.
 * (Not under kotlin.*, which Robolectric loads outside its sandbox.)
 */
public final class p_2 {

    /** StrokedEditText attributes: hint stroke colour, hint stroke width, stroke colour, stroke width. */
    public static final int[] x = R.styleable.StrokedEditText;

    /** CornorViewCustom attributes: the corner radius. */
    public static final int[] v = R.styleable.CornorViewCustom;

    /**
     * Scales the bitmap to fit inside width x height, keeping its ratio, and centres it there.
     */
    public static Matrix s(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        return matrix;
    }

    /** The matrix's x scale. */
    public static float u(Matrix matrix) {
        return value(matrix, Matrix.MSCALE_X);
    }

    /** The matrix's x translation. */
    public static float x(Matrix matrix) {
        return value(matrix, Matrix.MTRANS_X);
    }

    /** The matrix's y translation. */
    public static float y(Matrix matrix) {
        return value(matrix, Matrix.MTRANS_Y);
    }

    private static float value(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }
}
