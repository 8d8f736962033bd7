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

    public interface OnDataListener {
        void applyMatrix(BaseData baseData);
    }

    public interface Listener extends OnDataListener {
    }
}
