/*
 * Scales the alpha seek bar onto the selected sticker's bitmap alpha.
 */
package app.eraser;

import android.widget.SeekBar;

import app.sticker.StickerView;

import java.util.Objects;

public class BitmapAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final BlenderFragment editor;

    public BitmapAlphaListener(BlenderFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        StickerView stickerView = this.editor.currentSticker;
        // With no sticker selected, slider moves are ignored and nothing is stored.
        if (stickerView != null) {
            // Throws if the editor reference is null; the result is not used.
            Objects.requireNonNull(this.editor);
            // Scale the 0..100 progress to a 0..255 alpha
            stickerView.setBitmapAlpha((int) android.support.v4.media.a_2.b((float) progress, 255.0f, 100.0f, 0.0f));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
