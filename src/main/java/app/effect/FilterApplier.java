/*
 * Runs once a thumbnail's GL surface exists. It shows the fragment's thumbnail bitmap and applies
 * the filter config chosen by this item's position at a fixed intensity. It then hides the item's
 * loading indicator after a short delay. The holder, position and outer fragment holder are fixed
 * at construction.
 */
package app.effect;

import android.graphics.Bitmap;
import android.view.View;

import filter.FilterCatalog;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterApplier implements ImageGLSurfaceView.OnSurfaceCreatedCallback {

    @Override
    public void surfaceCreated() {
        final TypeEffectAdapter.ViewHolder holder = this.holder;
        EffectFragmentHolder ca = outer;
        ImageGLSurfaceView igl = holder.imageGL;
        Bitmap bmp = ca.fragment.thumbBitmap;
        igl.setImageBitmap(bmp);
        // Two lookups pick the filter: the position indexes unusedIndices, and the value found
        // there indexes FilterCatalog.configs. An index out of range in either one throws.
        int i = ca.fragment.unusedIndices.get(position);
        String filterName = FilterCatalog.configs[i];

        FilterCatalog catalog = ca.fragment.gpuFilters;
        Objects.requireNonNull(catalog);
        holder.imageGL.getContext();
        igl.setFilterWithConfig(filterName);

        // Every thumbnail gets the same intensity of 0.5, with no slider involved.
        float _mapped = 0.5F;

        FilterCatalog catalog_ = ca.fragment.gpuFilters;
        Objects.requireNonNull(catalog_);
        holder.imageGL.getContext();
        igl.setFilterIntensity(_mapped);

        TypeEffectAdapter.ViewHolder _holder = this.holder;
        View ldr = _holder.imvLoading;
        Runnable hider = new LoadingHider(_holder, 1);
        // The loading indicator is hidden 100 ms after the filter has been set.
        ldr.postDelayed(hider, 100L);
    }

    public final TypeEffectAdapter.ViewHolder holder;

    public final int position;

    public final EffectFragmentHolder outer;

    public FilterApplier(EffectFragmentHolder ca, TypeEffectAdapter.ViewHolder holder, int pos) {
        this.outer = ca;
        this.holder = holder;
        this.position = pos;
    }

}
