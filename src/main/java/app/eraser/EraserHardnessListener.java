/*
 * Drives eraser hardness from its seek bar. Each change updates the preview paint and the current
 * overlay, then saves the value under HardnessEraser_b, which EraserClickListener reads when the
 * eraser next opens.
 */
package app.eraser;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

public class EraserHardnessListener implements SeekBar.OnSeekBarChangeListener {
    public final BlenderFragment editor;

    public EraserHardnessListener(BlenderFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        this.editor.sizePaint.setHardness(progress);
        // currentOverlay is not null-checked, so the eraser must have been opened first.
        this.editor.currentOverlay.setHardnessEraser(progress);
        SharedPreferences.Editor btnSharedPref = this.editor.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).edit();
        btnSharedPref.putInt("HardnessEraser_b", progress);
        btnSharedPref.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The preview shows only while the thumb is held, and it starts from the overlay's current
        // size and hardness.
        this.editor.sizePaint.setShow(true);
        this.editor.sizePaint.setSize(this.editor.currentOverlay.getSizeEraser());
        this.editor.sizePaint.setHardness(this.editor.currentOverlay.getHardness());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.editor.sizePaint.setShow(false);
    }
}
