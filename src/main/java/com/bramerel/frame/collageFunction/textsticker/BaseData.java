package com.bramerel.frame.collageFunction.textsticker;

import android.graphics.Matrix;

import java.io.Serializable;

/**
 * Placement of a sticker or text item: its matrix on the editing canvas, and the matrix of the
 * picture it was placed on when the result is saved (null until then).
 */
public class BaseData implements Serializable {
    public MyMatrix canvasMatrix = new MyMatrix();
    public MyMatrix imageSaveMatrix;

    public Matrix getCanvasMatrix() {
        return canvasMatrix;
    }

    public Matrix getImageSaveMatrix() {
        return imageSaveMatrix;
    }

    public void setImageSaveMatrix(Matrix matrix) {
        imageSaveMatrix = matrix == null ? null : new MyMatrix(matrix);
    }
}
