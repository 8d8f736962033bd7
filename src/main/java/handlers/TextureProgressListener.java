/*
 * Records the chosen texture position as effectParameter.selectedTextureIndex, marks it in the
 * texture adapter, then starts a render task; the index is stored before rendering starts.
 */
package handlers;

import app.collage.FilterAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;

/**
 * Picks the texture at a position (0 = none) and renders it.
 */
public class TextureProgressListener implements FilterAdapter.FilterSelectListener {
    public final MaskFragment fragment;

    public TextureProgressListener(MaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(int position) {
        this.fragment.effectParameter.selectedTextureIndex = position;
        this.fragment.textureAdapter.setSelectedPosition(position);
        this.fragment.startRenderTask();
    }
}
