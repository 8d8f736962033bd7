package sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;

import com.bramerel.frame.collageFunction.textsticker.BaseData;

/**
 * A sticker or text layer placed over the photo. getData holds its placement; the touch-up
 * listener is told when a gesture ends so the host can store the layer's matrix.
 */
public abstract class StickerItemView extends View {

    public OnDataListener onDataListener;
    public boolean decorateSelected;
    public float startDistance;
    public float startAngle;
    public Matrix startMatrix = new Matrix();

    public StickerItemView(Context context) {
        super(context);
    }

    public abstract BaseData getData();

    public abstract void setMatrix(Matrix matrix);

    public void setOnDecorateViewTouchUp(OnDataListener listener) {
        onDataListener = listener;
    }

    public boolean isDecorateSelected() {
        return decorateSelected;
    }

    public void setDecorateViewSelected(boolean selected) {
        decorateSelected = selected;
    }

    /**
     * A scale-and-turn gesture starts: the layer's matrix and the pointer's distance and angle
     * are kept to measure the gesture against.
     */
    public final void startScaleAndTurn(float distance, float angle) {
        startDistance = distance;
        startAngle = angle;
        startMatrix.set(getData().getCanvasMatrix());
    }

    /**
     * The layer's matrix is the start matrix scaled by distance / startDistance and turned by
     * angle - startAngle about (cx, cy).
     */
    public final void scaleAndTurn(float cx, float cy, float distance, float angle) {
        Matrix matrix = getData().getCanvasMatrix();
        matrix.set(startMatrix);
        if (startDistance > 0) {
            matrix.postScale(distance / startDistance, distance / startDistance, cx, cy);
        }
        matrix.postRotate(angle - startAngle, cx, cy);
    }

    public interface OnDataListener {
        void applyMatrix(BaseData baseData);
    }

    public interface Listener extends OnDataListener {
    }
}
