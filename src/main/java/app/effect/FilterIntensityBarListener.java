/*
 * Sets the intensity of the filter on the fragment's main GL image view from the slider.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.Objects;

import org.wysaid.view.ImageGLSurfaceView;
import seekbar.ProgressChangeListenerBase;
import filter.FilterCatalog;

public class FilterIntensityBarListener extends ProgressChangeListenerBase {

	public final EffectFragment fragment;

	public FilterIntensityBarListener(EffectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
		FilterCatalog filterCatalog = fragment.gpuFilters;
		ImageGLSurfaceView imageGLSurfaceView = fragment.mImageGLView;
		Objects.requireNonNull(filterCatalog);
		imageGLSurfaceView.getContext();
		// Progress is divided by 100, so 0 gives 0, 50 gives 0.5 and 100 gives 1; a null
		// gpuFilters makes requireNonNull throw first.
		imageGLSurfaceView.setFilterIntensity(((float) i) / 100.0f);
	}
}
