/*
 * Fills one effect thumbnail once its GL surface exists. It shows the fragment's thumbnail bitmap,
 * applies the config for that adapter position at half intensity and schedules hiding the loading
 * indicator.
 */
package app.effect;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;
import filter.FilterCatalog;

public class EffectItemReadyCallback implements ImageGLSurfaceView.OnSurfaceCreatedCallback {
    
    public final EffectFragmentHolder fragmentHolder;
    public final TypeEffectAdapter.ViewHolder holder;
    public final int position;
    
    public EffectItemReadyCallback(EffectFragmentHolder fragmentHolder, TypeEffectAdapter.ViewHolder holder, int position) {
        this.fragmentHolder = fragmentHolder;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void surfaceCreated() {
        holder.imageGL.setImageBitmap(fragmentHolder.fragment.thumbBitmap);
        // reservedIndices maps the adapter position to an index into FilterCatalog.configs.
        String config = FilterCatalog.configs[fragmentHolder.fragment.reservedIndices[position]];
        FilterCatalog catalog = fragmentHolder.fragment.gpuFilters;
        ImageGLSurfaceView image = holder.imageGL;
        Objects.requireNonNull(catalog);
        image.getContext();
        image.setFilterWithConfig(config);
        catalog = fragmentHolder.fragment.gpuFilters;
        ImageGLSurfaceView imageFill = holder.imageGL;
        Objects.requireNonNull(catalog);
        imageFill.getContext();
        // Thumbnails always use a fixed intensity of 0.5.
        imageFill.setFilterIntensity(0.5F);
        // The loading view is handled 100 ms after the filter is applied, through LoadingHider.
        holder.imvLoading.postDelayed(new LoadingHider(holder, 2), 100L);
    }
}
