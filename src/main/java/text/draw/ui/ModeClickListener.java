/*
 * Click listener for TextDrawFragment whose action picks the behaviour: 0 opens the color picker
 * for the background, and any other value closes the editor. The fragment binds 0 to the
 * background swatch and 1 to the cancel button.
 */
package text.draw.ui;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int action;

    public final TextDrawFragment owner;

    public ModeClickListener(TextDrawFragment owner, int index) {
        this.action = index;
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.colorMode = 0;
                // 0 is background
                owner.showColorPicker();
                break;
            default:
                // Every non-zero action lands here, not only 1.
                owner.finishEditing();
                break;
        }


    }
}
