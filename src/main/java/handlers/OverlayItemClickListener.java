/*
 * Passes the tapped position to the overlay RecyclerView's smoothScrollToPosition, bringing that
 * light overlay into view without changing which overlay is selected.
 */
package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Scrolls the light list to the tapped item.
 */
public class OverlayItemClickListener implements FilterAdapter.FilterClickListener {
    public final MaskFragment fragment;

    public OverlayItemClickListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick(int position) {
        this.fragment.overlayRecyclerView.smoothScrollToPosition(position);
    }
}
