/*
 * Passes the tapped position to the texture RecyclerView's smoothScrollToPosition so the item
 * scrolls into view; the selected texture is not changed here.
 */
package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Scrolls the texture list to the tapped item.
 */
public class TextureClickListener implements FilterAdapter.FilterClickListener {
    public final MaskFragment fragment;

    public TextureClickListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterClick(int position) {
        this.fragment.textureRecyclerView.smoothScrollToPosition(position);
    }
}
