/*
 * Stores the chosen light overlay position in the fragment's effectParameter, marks it selected in
 * the overlay adapter and then starts a render task, so the shown picture follows the choice.
 */
package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Picks the light overlay at a position (0 = none) and renders it.
 */
public class OverlayClickListener implements FilterAdapter.FilterSelectListener {
    public final MaskFragment fragment;

    public OverlayClickListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(int position) {
        this.fragment.effectParameter.selectedOverlayIndex = position;
        this.fragment.overlayAdapter.setSelectedPosition(position);
        this.fragment.startRenderTask();
    }
}
