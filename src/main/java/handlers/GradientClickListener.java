package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Picks the colour gradient at a position (0 = none) and redraws the preview with it.
 */
public class GradientClickListener implements FilterAdapter.FilterSelectListener {
    public final MaskFragment fragment;

    public GradientClickListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(int position) {
        this.fragment.gradientIndex = position;
        this.fragment.gradientAdapter.setSelectedPosition(position);
        this.fragment.redrawPreview();
    }
}
