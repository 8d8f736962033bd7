/*
 * Passes the blur seek bar's progress to the selected sticker.
 */
package app.eraser;

import android.widget.SeekBar;

import app.sticker.StickerView;

public class BlurListener implements SeekBar.OnSeekBarChangeListener {
    public final BlenderFragment editor;

    public BlurListener(BlenderFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        StickerView startBackground = this.editor.currentSticker;
        // The progress goes in unscaled, and it is dropped when no sticker is selected.
        if (startBackground != null) {
            startBackground.setSizeBlur(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
