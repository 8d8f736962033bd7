/*
 * Handles the remaining toolbar clicks by action code. Code 0 commits the eraser overlay or
 * reports leaving the mode, 1 starts picking an image, 2 selects the eraser brush, and any other
 * code hides the eraser panel without committing.
 */
package app.eraser;

import android.app.Activity;
import android.view.View;

import app.bitmaploader.BitmapLoader2;
import tint.IconTint;

import photoBeautyPlus.makeup.camera.R;

public final class ToolClickListener implements View.OnClickListener {
    public final int action;
    public final BlenderFragment editor;

    public ToolClickListener(BlenderFragment editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BlenderFragment startAdjust = editor;
                // A visibility of 0 is View.VISIBLE. With the eraser panel open, the click commits
                // the overlay; otherwise the result listener gets onModeChanged(false).
                if (startAdjust.eraserContainer.getVisibility() == 0) {
                    startAdjust.applyOverlayToSticker();
                    return;
                }
                startAdjust.resultListener.onModeChanged(false);
                return;
            case 1:
                BlenderFragment beautyFragment = this.editor;

                final Activity activity = beautyFragment.activity;
                // The message is shown before the picker is asked to open.
                beautyFragment.showMessage(R.string.file_provider_name);

                BitmapLoader2.pickImage(activity, 8228);
                return;
            case 2:
                BlenderFragment startBrush = this.editor;
                startBrush.applyThemeColors();
                IconTint.applySelectedTint(startBrush.getContext(), startBrush.cutEraserIcon);
                startBrush.eraserText.setTextColor(startBrush.getContext().getResources().getColor(R.color.selected_main));
                // The eraser tab is highlighted in every case; mode 2 is set only when the
                // fragment reports a sticker listener.
                if (startBrush.hasStickerListener()) {
                    startBrush.currentOverlay.setMode(2);
                    return;
                }
                return;
            default:
                // This only hides the panel; currentOverlay and both alpha values stay as they
                // are.
                this.editor.eraserContainer.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
