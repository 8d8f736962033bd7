/*
 * One click class serves several buttons, each built with an action code. Code 0 opens the color
 * picker, 1 shows menu panel 5, 2 cycles the selected overlay's alignment, and any other code
 * shows panel 8.
 */
package app.text.listeners;

import android.graphics.Paint;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import overlay.TextOverlayView;

public final class TextActionClickListener implements View.OnClickListener {
    public final TextFragment fragment;
    /**
     * The action code is fixed at construction and chooses the branch taken in onClick.
     */
    public final int action;

    public TextActionClickListener(TextFragment f, int act) {
        this.fragment = f;
        this.action = act;
    }

    @Override
    public final void onClick(View v) {
        TextFragment f = fragment;
        switch (action) {
            case 0:
                // secondMenuIndex is read from the fragment at click time, not stored in this
                // listener.
                f.showColorPicker(f.secondMenuIndex);
                break;
            case 1:
                f.showMenuPanel(5);
                break;
            case 2:
                TextOverlayView textOverlay = f.selectedText;
                Paint.Align align = textOverlay.getTextData().textPaint.getTextAlign();
                // The alignment cycles LEFT, then CENTER, then RIGHT, then back to LEFT. Any value
                // other than LEFT or CENTER also goes to LEFT.
                if (align == Paint.Align.LEFT) {
                    textOverlay.getTextData().textPaint.setTextAlign(Paint.Align.CENTER);
                } else if (align == Paint.Align.CENTER) {
                    textOverlay.getTextData().textPaint.setTextAlign(Paint.Align.RIGHT);
                } else {
                    textOverlay.getTextData().textPaint.setTextAlign(Paint.Align.LEFT);
                }
                textOverlay.invalidate();
                // updateAlignButton runs after the paint changes, so it reads the new alignment.
                f.updateAlignButton();
                break;
            default:
                f.showMenuPanel(8);
                break;
        }
    }
}
