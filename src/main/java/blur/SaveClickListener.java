/*
 * Passes drawView's result bitmap to the fragment's result listener; with no listener set, the
 * click does nothing.
 */
package blur;

import android.view.View;

/**
 * Hands the brushed picture to the host.
 */
public class SaveClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public SaveClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.resultListener != null) {
            fragment.resultListener.onBitmapReady(fragment.drawView.getResultBitmap());
        }
    }
}
