package v3;

import android.content.Context;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.AutoResizeTextView;

/**
 * The callout sticker's text view: an AutoResizeTextView whose listener is told when the text
 * no longer fits.
 */
public class AutoResizeTextView2 extends AutoResizeTextView {
    public OnTextSelectedListener textSelectedListener;

    public interface OnTextSelectedListener {
        void onTextSelected();
    }

    public AutoResizeTextView2(Context context) {
        super(context);
    }

    public void setmTextResizeListener(OnTextSelectedListener listener) {
        textSelectedListener = listener;
    }

    @Override
    public void notifyResize() {
        if (textSelectedListener != null) {
            textSelectedListener.onTextSelected();
        }
    }
}
