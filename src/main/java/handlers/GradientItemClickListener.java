package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Scrolls the gradient list to the tapped item.
 */
public class GradientItemClickListener implements FilterAdapter.FilterClickListener {
    public final MaskFragment fragment;

    public GradientItemClickListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick(int position) {
        // Only scrolls the list; the selected gradient is not changed here.
        this.fragment.gradientRecyclerView.smoothScrollToPosition(position);
    }
}
