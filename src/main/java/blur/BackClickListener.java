/*
 * On a click, passes true to the fragment's result listener through onModeChanged; with no
 * listener set, the click does nothing.
 */
package blur;

import android.view.View;

/**
 * Closes the screen without a result.
 */
public class BackClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public BackClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.resultListener != null) {
            fragment.resultListener.onModeChanged(true);
        }
    }
}
