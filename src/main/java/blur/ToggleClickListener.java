/*
 * Each click flips contentFrame between VISIBLE and GONE; a frame that is INVISIBLE counts as
 * hidden and is shown.
 */
package blur;

import android.view.View;

/**
 * Hides or shows the option panel.
 */
public class ToggleClickListener implements View.OnClickListener {
    public final BlurEraserFragment fragment;

    public ToggleClickListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        View panel = fragment.contentFrame;
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
