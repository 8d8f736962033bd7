/*
 * Drives the intensity of the filter shown in the fragment's GL image view from a slider's
 * progress.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;
import seekbar.ProgressChangeListenerBase;
import filter.FilterCatalog;

public class FilterIntensityListener extends ProgressChangeListenerBase {
    
    public final EffectFragment fragment;

    public FilterIntensityListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
        FilterCatalog filterCatalog = fragment.gpuFilters;
        ImageGLSurfaceView imageGLSurfaceView = fragment.mImageGLView;
        Objects.requireNonNull(filterCatalog);
        imageGLSurfaceView.getContext();
        // Intensity is progress over 100, so progress 75 sets 0.75; a null gpuFilters makes
        // requireNonNull throw before the view is touched.
        imageGLSurfaceView.setFilterIntensity(((float) i) / 100.0f);
    }
}
