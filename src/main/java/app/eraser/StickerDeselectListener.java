/*
 * When a sticker is deselected, clears the editor's current sticker, so later actions show the
 * "Select photo" toast, and closes the adjust panel if it is open.
 */
package app.eraser;

import android.view.View;

import app.sticker.StickerView;

public class StickerDeselectListener implements StickerView.StickerEditListener {
    public final BlenderFragment editor;

    public StickerDeselectListener(BlenderFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onStickerDeselected(StickerView sticker1) {
        this.editor.currentSticker = null;
        if (this.editor.adjustContainer.getVisibility() == View.VISIBLE) {
            this.editor.adjustContainer.setVisibility(View.INVISIBLE);
            this.editor.adjustTab.setSelected(false);
        }
    }
}
