package widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

/**
 * Shows the picture turned in perspective. Mode -1 turns it about the vertical axis (one side
 * grows shorter), mode -2 about the horizontal axis (the top or the bottom grows narrower). Each
 * mode keeps its own degree and both apply together.
 */
public class PerspectiveView extends View {
    public Bitmap bitmap;
    public Matrix matrixSetUp = new Matrix();
    public int mode = -1;
    public float horizontalDegree;
    public float verticalDegree;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PerspectiveView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setMatrixSetUp(Matrix matrix) {
        matrixSetUp = matrix;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDegree(float degree) {
        if (mode == -1) {
            horizontalDegree = degree;
        } else {
            verticalDegree = degree;
        }
        invalidate();
    }

    /**
     * The warp of the picture onto itself: corners move in by degree / 90 of the side.
     */
    public Matrix getPerspectiveMatrix() {
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        float[] src = {0, 0, w, 0, w, h, 0, h};
        float[] dst = src.clone();
        float kh = horizontalDegree / 90f;
        if (kh > 0) {
            dst[1] += h * kh / 2f;
            dst[7] -= h * kh / 2f;
        } else if (kh < 0) {
            dst[3] -= h * kh / 2f;
            dst[5] += h * kh / 2f;
        }
        float kv = verticalDegree / 90f;
        if (kv > 0) {
            dst[0] += w * kv / 2f;
            dst[2] -= w * kv / 2f;
        } else if (kv < 0) {
            dst[6] -= w * kv / 2f;
            dst[4] += w * kv / 2f;
        }
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        return matrix;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = getPerspectiveMatrix();
        matrix.postConcat(matrixSetUp);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * The picture at its own size with the perspective applied; uncovered corners are transparent.
     */
    public Bitmap getBitmap() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, getPerspectiveMatrix(), paint);
        return result;
    }
}
