package app.brush.ui;

import android.os.Handler;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import app.brush.canvas.BrushCanvasView;
import tint.IconTint;
import text.draw.ui.TextDrawFragment;

import photoBeautyPlus.makeup.camera.R;

/**
 * Click listener for the text tool option.
 *
 * <p>This listener handles the logic for two actions:</p>
 * <ul>
 *   <li><b>Redo (index = 0):</b> Restores the last undone stroke on the drawing canvas.</li>
 *   <li><b>Text tool (any other index):</b> Activates text drawing mode, updates UI colors, and shows
 *       the {@link TextDrawFragment} inside {@link EditActivity}.</li>
 * </ul>
 */
public final class TextClickListener implements View.OnClickListener {

    public final int index;
    public final DrawImageFragment fragment;

    public TextClickListener(DrawImageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                BrushCanvasView drawView = fragment.drawView;
                // strokes holds the first entries of strokeHistory, so index size is the next
                // undone stroke. Equal sizes mean there is nothing to redo.
                int size = drawView.strokes.size();
                if (size != drawView.strokeHistory.size()) {
                    drawView.strokes.add(drawView.strokeHistory.get(size));
                    // All layers are rebuilt from the extended list, then invalidate redraws.
                    drawView.rebuildStrokes();
                    drawView.rebuildCanvas();
                    drawView.rebuildShapes();
                    drawView.rebuildTexts();
                    drawView.invalidate();
                }
                break;
            }
            default: {
                // 32 is the text tool mode.
                fragment.brushSize = 32;
                // INVISIBLE hides the size bars but keeps their layout space.
                fragment.llSb.setVisibility(View.INVISIBLE);
                fragment.resetToolColors();
                IconTint.applySelectedTint(fragment.activity2, fragment.imvText);
                fragment.tvText.setTextColor(fragment.getResources().getColor(R.color.text_select_main));
                // The host activity must be an EditActivity, or this cast fails.
                EditActivity activity = (EditActivity) fragment.getActivity();
                // Reuse an already attached text fragment if there is one.
                if ((activity.textDrawFragment = (TextDrawFragment) activity.getSupportFragmentManager().findFragmentByTag("textDrawFragment")) == null) {
                    activity.textDrawFragment = new TextDrawFragment();
                }
                // The tag used here matches the lookup above, so later clicks find and reuse this
                // fragment.
                activity.addFragment(activity.textDrawFragment, "textDrawFragment");
                // The follow-up runs on this thread's looper 200 ms after the fragment is opened.
                new Handler().postDelayed(new com.applovin.exoplayer2.ui.o_2(fragment, 21), 200L);
                break;
            }
        }
    }
}
