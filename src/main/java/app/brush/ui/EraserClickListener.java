package app.brush.ui;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import app.brush.canvas.BrushCanvasView;
import tint.IconTint;

import photoBeautyPlus.makeup.camera.R;

/**
 * Click listener for the eraser tool option.
 *
 * <p>This listener handles the logic for two buttons:</p>
 * <ul>
 *   <li><b>Undo (index = 0):</b> Removes the last added stroke from the drawing canvas,
 *       as long as more than one entry remains.</li>
 *   <li><b>Eraser tool (any other index):</b> Activates eraser mode, initializes UI states for the eraser,
 *       and removes the overlay image from the root layout.</li>
 * </ul>
 */

public final class EraserClickListener implements View.OnClickListener {
    public final int index;
    public final DrawImageFragment fragment;

    public EraserClickListener(DrawImageFragment fragment, int index) {

        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                BrushCanvasView drawView = fragment.drawView;
                // With one entry left, last is 0 and nothing is removed, so undo never clears the
                // first stroke.
                int last = drawView.strokes.size() - 1;
                if (last != 0) {
                    drawView.strokes.remove(last);
                    // A path still being drawn is reset so it is not painted over the undone
                    // state.
                    if (drawView.pathInProgress || drawView.shapeInProgress) {
                        drawView.currentPath.reset();
                    }
                    // Every layer is rebuilt from the shortened list before invalidate redraws.
                    drawView.rebuildStrokes();
                    drawView.rebuildCanvas();
                    drawView.rebuildShapes();
                    drawView.rebuildTexts();
                    drawView.invalidate();
                }
                break;
            }
            default: {
                // 21 is the eraser tool mode.
                fragment.brushSize = 21;
                // Only the eraser flag stays on; shape and text flags are cleared.
                fragment.drawView.setErasering(true);
                fragment.drawView.setIsShape(false);
                fragment.drawView.setTexting(false);
                fragment.llSb.setVisibility(View.VISIBLE);
                fragment.resetToolColors();
                IconTint.applySelectedTint(fragment.activity2, fragment.imvEraser);
                fragment.tvEraser.setTextColor(fragment.getResources().getColor(R.color.text_select_main));
                // Size is mapped against 0 to 128 and hardness against 0 to 100 before setting the
                // bars.
                fragment.sbSize.setProgress((int) fragment.toPercent(fragment.drawView.getSizeEraser(), 0.0F, 128.0F));
                // The label drops any fraction, so a size of 12.7 shows as "12 px".
                fragment.tvAmount.setText((int) fragment.drawView.getSizeEraser() + " px");
                fragment.sbHardness.setProgress((int) fragment.toPercent(fragment.drawView.getHardnessEraser(), 0.0F, 100.0F));
                fragment.tvAmountHardness.setText(fragment.drawView.getHardnessEraser() + " %");
                ImageView overlay = fragment.copedImageView;
                fragment.rootImage.removeView(overlay);
                break;
            }
        }
    }
}
