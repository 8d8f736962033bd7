/*
 * Once the main GL surface exists, loads the fragment's source bitmap into it and applies the
 * filter config chosen by the first unused index, remembering that config as lastLabel.
 */
package app.effect;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;
import filter.FilterCatalog;

public class FilterLoadCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    
    public final EffectFragment fragment;
    
    public FilterLoadCallback(EffectFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void surfaceCreated() {
        fragment.mImageGLView.setImageBitmap(fragment.sourceBitmap);
        EffectFragment mZHelperFrag = fragment;
        // unusedIndices must not be empty, or get(0) throws; the bitmap is set before the filter
        // config.
        mZHelperFrag.lastLabel = FilterCatalog.configs[mZHelperFrag.unusedIndices.get(0).intValue()];
        EffectFragment mZSHelper = fragment;
        FilterCatalog filterCatalog = mZSHelper.gpuFilters;
        ImageGLSurfaceView mImageGLView = mZSHelper.mImageGLView;
        String str = mZSHelper.lastLabel;
        Objects.requireNonNull(filterCatalog);
        mImageGLView.getContext();
        mImageGLView.setFilterWithConfig(str);
    }
}
