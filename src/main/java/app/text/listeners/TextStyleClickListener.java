/*
 * Handles clicks on the style buttons by action code. Code 0 opens the color picker with
 * thirdMenuIndex, 1 shows panel 1, 2 shows panel 4 and may set up a starting stroke, and any other
 * code shows panel 7.
 */
package app.text.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;
import utils.MathUtils;

public final class TextStyleClickListener implements View.OnClickListener {
    public final TextFragment fragment;
    public final int action;

    public TextStyleClickListener(TextFragment f, int act) {
        this.fragment = f;
        this.action = act;
    }

    @Override
    public final void onClick(View v) {
        TextFragment f = fragment;
        switch (action) {
            case 0:
                f.showColorPicker(f.thirdMenuIndex);
                break;
            case 1:
                f.showMenuPanel(1);
                break;
            case 2:
                f.showMenuPanel(4);
                TextOverlayView textOverlay = f.selectedText;
                SeekBar strokeSeekBar = f.strokeSeekBar;
                // A starting stroke is set only while the stroke color is still white. The color
                // becomes black and the width bar is moved to the progress for a width of 3.
                if (textOverlay != null && textOverlay.getTextData().getStrokeColor() == Color.WHITE) {
                    textOverlay.getTextData().setStrokeColor(Color.BLACK);
                    // valueToProgress uses the same 0 to 20 bounds as StrokeWidthSeekListener's
                    // progressToValue. That keeps the bar position consistent with a width of 3.
                    strokeSeekBar.setProgress((int) MathUtils.valueToProgress(3f, 0f, 20f));
                    textOverlay.invalidate();
                }
                break;
            default:
                f.showMenuPanel(7);
                break;
        }
    }
}
