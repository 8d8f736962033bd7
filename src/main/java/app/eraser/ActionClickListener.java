/*
 * Handles editor clicks chosen by the action code. Code 0 draws the source bitmap and every
 * sticker into a new bitmap for the result listener, 1 toggles the adjust panel, 2 undoes one
 * eraser stage, 3 selects the redraw tool, and any other code applies the overlay to its sticker.
 * Every case reads or writes shared BlenderFragment fields. Code 2 dereferences currentOverlay
 * unchecked, so it relies on EraserClickListener having opened the eraser and bound the undo
 * button to it.
 */
package app.eraser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import tint.IconTint;
import app.overlay.BitmapSticker;
import app.sticker.StickerView;

import photoBeautyPlus.makeup.camera.R;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final BlenderFragment editor;

    public ActionClickListener(BlenderFragment editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BlenderFragment fragment = this.editor;
                // The result has the size and config of the source, so stickers are drawn at
                // source resolution, not at view resolution.
                Bitmap resultBitmap = Bitmap.createBitmap(fragment.sourceBitmap.getWidth(), fragment.sourceBitmap.getHeight(), fragment.sourceBitmap.getConfig());

                Canvas canvas = new Canvas(resultBitmap);
                canvas.drawBitmap(fragment.sourceBitmap, 0f, 0f, null);

                float[] matrixValues = new float[9];
                // Only the translation and scale of the canvas view's matrix are read, so any
                // rotation or skew in it plays no part in the mapping below.
                fragment.canvasView.canvasMatrix.getValues(matrixValues);

                float translateX = matrixValues[Matrix.MTRANS_X];
                float translateY = matrixValues[Matrix.MTRANS_Y];
                float scaleX = matrixValues[Matrix.MSCALE_X];
                float scaleY = matrixValues[Matrix.MSCALE_Y];

                // Map each sticker from view space back onto the source bitmap
                for (int i = 0; i < fragment.stickerContainer.getChildCount(); i++) {
                    View view2 = fragment.stickerContainer.getChildAt(i);
                    // Children that are not StickerView are skipped.
                    if (view2 instanceof StickerView) {
                        StickerView sticker = (StickerView) view2;
                        Matrix matrix = sticker.getStickerData().canvasMatrix;
                        // Removes the translation first, then the scale. With translate 100 and
                        // scale 2, a sticker at view x 300 lands at source x (300 - 100) / 2 =
                        // 100.
                        matrix.postTranslate(-translateX, -translateY);
                        matrix.postScale(1 / scaleX, 1 / scaleY);
                        canvas.setMatrix(matrix);

                        Paint paint = new Paint();
                        // The sticker's own alpha carries into the drawn result.
                        paint.setAlpha(sticker.getBitmapAlpha());
                        canvas.drawBitmap(sticker.getSavedStickerBitmap(), 0, 0, paint);
                    }
                }
                fragment.resultListener.onBitmapReady(resultBitmap);
                return;
            case 1:
                BlenderFragment startAdjust = this.editor;
                // With no sticker selected, only a toast is shown and both tabs stay as they are.
                if (startAdjust.currentSticker == null) {
                    Toast.makeText(startAdjust.context, "Select photo", Toast.LENGTH_SHORT).show();
                } else {
                    // Opening or closing adjust always closes the background panel, so this toggle
                    // never leaves both panels open.
                    startAdjust.backgroundTab.setSelected(false);
                    startAdjust.extendsBackground.setVisibility(View.INVISIBLE);
                    if (startAdjust.adjustContainer.getVisibility() == View.VISIBLE) {
                        startAdjust.adjustContainer.setVisibility(View.INVISIBLE);
                        startAdjust.adjustTab.setSelected(false);
                    } else {
                        startAdjust.adjustContainer.setVisibility(View.VISIBLE);
                        startAdjust.adjustTab.setSelected(true);
                    }
                }
                return;
            case 2:
                BitmapSticker startBlur2 = this.editor.currentOverlay;
                // Drops the latest stage; with none, nothing changes. The redo list is not changed
                // here, so redo can add the stage back.
                if (startBlur2.undoStack.isEmpty()) {
                    return;
                }
                startBlur2.undoStack.remove(startBlur2.undoStack.size() - 1);
                startBlur2.notifyStageChanged();
                startBlur2.updateUndoRedoState();
                startBlur2.invalidate();
                return;
            case 3:
                BlenderFragment startRedraw = this.editor;
                startRedraw.applyThemeColors();
                IconTint.applySelectedTint(startRedraw.getContext(), startRedraw.cutRedrawIcon);
                startRedraw.redrawText.setTextColor(startRedraw.getContext().getResources().getColor(R.color.selected_main));
                // The redraw tab is highlighted in every case; mode 3 is set only when the
                // fragment reports a sticker listener.
                if (startRedraw.hasStickerListener()) {
                    startRedraw.currentOverlay.setMode(3);
                    return;
                }
              return;
            default:
                // Any action code above 3 commits the overlay onto its sticker.
                this.editor.applyOverlayToSticker();

        }
    }
}
