/*
 * Turns seek bar progress into the stroke width of the selected text overlay through
 * ProgressChangeListenerBase's onProgressUpdated hook, then redraws.
 */
package app.text.listeners;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;
import utils.MathUtils;
import seekbar.ProgressChangeListenerBase;

public class StrokeWidthSeekListener extends ProgressChangeListenerBase {
    public final TextFragment fragment;

    public StrokeWidthSeekListener(TextFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        TextOverlayView tv = fragment.selectedText;
        // Progress is mapped into the range 0 to 20. TextStyleClickListener positions this bar
        // using valueToProgress with the same bounds.
        float value = MathUtils.progressToValue(progress, 0f, 20f);
        tv.getTextData().setStrokeWidth(value);
        tv.invalidate();
    }
}
