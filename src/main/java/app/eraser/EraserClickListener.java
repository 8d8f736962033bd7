/*
 * Handles a second set of editor clicks by action code. Code 0 toggles the background panel, 1
 * opens the eraser over the selected sticker, 2 redoes one eraser stage, and any other code
 * selects the zoom tool. Opening the eraser creates currentOverlay and binds the undo and redo
 * buttons to it, so code 2 and the eraser seek bar listeners depend on it having run.
 */
package app.eraser;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import tint.IconTint;
import app.overlay.BitmapSticker;
import app.sticker.StickerView;

import photoBeautyPlus.makeup.camera.R;

public final class EraserClickListener implements View.OnClickListener {
    public final int action;
    public final BlenderFragment editor;

    public EraserClickListener(BlenderFragment editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BlenderFragment fragment = this.editor;
                // Mirrors the adjust toggle: adjust is closed, so this toggle never leaves both
                // panels open.
                fragment.adjustTab.setSelected(false);
                fragment.adjustContainer.setVisibility(View.INVISIBLE);
                if (fragment.extendsBackground.getVisibility() == View.VISIBLE) {
                    fragment.extendsBackground.setVisibility(View.INVISIBLE);
                    fragment.backgroundTab.setSelected(false);
                } else {
                    fragment.extendsBackground.setVisibility(View.VISIBLE);
                    fragment.backgroundTab.setSelected(true);
                }
                return;
            case 1:
                BlenderFragment startErase = this.editor;
                if (startErase.currentSticker == null) {
                    Toast.makeText(startErase.context, "Select photo", Toast.LENGTH_SHORT).show();
                } else {
                    // Size and hardness come from the FRMART preferences, which the eraser size
                    // and hardness listeners write on every change.
                    int sizeEraser = startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("SizeEraser_b", 0);
                    // Starting at 50 makes this the hardness default whenever the stored value is
                    // not used.
                    int hardnessEraser = 50;
                    int sizeEraser2;
                    // Missing values are stored as the default of 50
                    if (sizeEraser != 0) {
                        sizeEraser2 = startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("SizeEraser_b", 0);
                    } else {
                        // The default is written back, so later reads find 50 instead of falling
                        // into this branch again.
                        SharedPreferences.Editor btnEraser2 = startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).edit();
                        btnEraser2.putInt("SizeEraser_b", 50);
                        btnEraser2.apply();
                        sizeEraser2 = 50;
                    }
                    // As with size, a stored 0 counts as unset, so a saved hardness of 0 comes
                    // back as 50.
                    if (startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("HardnessEraser_b", 0) != 0) {
                        hardnessEraser = startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).getInt("HardnessEraser_b", 0);
                    } else {
                        SharedPreferences.Editor btnEraser3 = startErase.activity.getSharedPreferences("FRMART", Context.MODE_PRIVATE).edit();
                        btnEraser3.putInt("HardnessEraser_b", 50);
                        btnEraser3.apply();
                    }
                    StickerView stickerView2 = startErase.currentSticker;
                    stickerView2.locked = false;
                    // A new overlay is built over the selected sticker on each open and replaces
                    // whatever currentOverlay held.
                    startErase.currentOverlay = new BitmapSticker(startErase.getContext(), stickerView2);
                    // The sticker's alpha moves to the overlay, and the sticker's own alpha is set
                    // to 0.
                    startErase.currentOverlay.setBitmapAlpha(startErase.currentSticker.getBitmapAlpha());
                    // Stage changes on the overlay report to an UndoRedoListener bound to this
                    // fragment.
                    startErase.currentOverlay.setUndoRedoStageChangeListener(new UndoRedoListener(startErase));
                    startErase.currentSticker.setBitmapAlpha(0);
                    startErase.stickerContainer.addView(startErase.currentOverlay);
                    // The preview paint, the overlay and both seek bars get the same size and
                    // hardness, so they start in step.
                    startErase.sizePaint.setSize(sizeEraser2);
                    startErase.sizePaint.setHardness(hardnessEraser);
                    startErase.currentOverlay.setSizeEraser(sizeEraser2);
                    startErase.currentOverlay.setHardnessEraser(hardnessEraser);
                    // setProgress runs after the overlay exists. If these seek bars carry the size
                    // and hardness listeners, those listeners call into currentOverlay and save
                    // the values again.
                    startErase.sizeSeek.setProgress(sizeEraser2);
                    startErase.hardnessSeek.setProgress(hardnessEraser);
                    startErase.eraserContainer.setVisibility(View.VISIBLE);
                    // Undo maps to ActionClickListener code 2 and redo to this class's code 2,
                    // both acting on the new overlay.
                    startErase.undoButton.setOnClickListener(new ActionClickListener(startErase, 2));
                    startErase.redoButton.setOnClickListener(new EraserClickListener(startErase, 2));
                }
                return;
            case 2:
                // Redo: take the next stage from the redo history
                BitmapSticker stickerView3 = this.editor.currentOverlay;
                // Indexes the redo list by the undo size; when the redo list is no longer than the
                // undo stack, there is nothing to redo.
                int redoSize = stickerView3.undoStack.size();
                if (redoSize >= stickerView3.redoStack.size()) {
                    return;
                }
                // Example: with 2 undo stages and 4 redo entries, redo entry 2 is appended,
                // leaving 3 undo stages.
                stickerView3.undoStack.add(stickerView3.redoStack.get(redoSize));
                stickerView3.notifyStageChanged();
                stickerView3.updateUndoRedoState();
                stickerView3.invalidate();
                return;
            default:
                BlenderFragment startZoom = this.editor;
                startZoom.applyThemeColors();
                IconTint.applySelectedTint(startZoom.getContext(), startZoom.cutZoomIcon);
                startZoom.zoomText.setTextColor(startZoom.getContext().getResources().getColor(R.color.selected_main));
                // The zoom tab is highlighted in every case; mode 4 is set only when the fragment
                // reports a sticker listener.
                if (startZoom.hasStickerListener()) {
                    startZoom.currentOverlay.setMode(4);
                    return;
                }
        }
    }
}
