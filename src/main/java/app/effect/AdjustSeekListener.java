/*
 * Applies the adjustment slider to whichever GPUImage filter the fragment's labelText names, then
 * renders the whole image again. Each branch sets one filter parameter from the progress and a
 * range through scaleValue and picks that filter for mainImage. The shared tail then shows the
 * filtered bitmap in the fragment's image view.
 */
package app.effect;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.Objects;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import seekbar.ProgressChangeListenerBase;
import filter.FilterCatalog;

public class AdjustSeekListener extends ProgressChangeListenerBase {
	public final EffectFragment fragment;
	
	public AdjustSeekListener(EffectFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
		GPUImage gPUImage;
		GPUImageFilter imageFilter;
		String str = fragment.labelText;
		FilterCatalog filterCatalog = fragment.gpuFilters;
		ImageView photoView = fragment.gpuImage;
		Objects.requireNonNull(filterCatalog);
		// labelText must be non-null; a label outside the five handled ones returns without
		// changing the filter or the image.
		if (str.equals("sharpness")) {
			filterCatalog.sharpnessFilter.setSharpness(filterCatalog.scaleValue(i, -4.0f, 4.0f));
			gPUImage = filterCatalog.mainImage;
			imageFilter = filterCatalog.sharpnessFilter;
		} else if (str.equals("SED")) {
			filterCatalog.sedFilter.setLineSize(filterCatalog.scaleValue(i, (float) 0, (float) 5));
			gPUImage = filterCatalog.mainImage;
			imageFilter = filterCatalog.sedFilter;
		} else if (str.equals("Emboss")) {
			filterCatalog.embossFilter.setIntensity(filterCatalog.scaleValue(i, (float) 0, (float) 4));
			gPUImage = filterCatalog.mainImage;
			imageFilter = filterCatalog.embossFilter;
		} else if (str.equals("Posterize")) {
			// Colour levels are whole numbers, so the scaled value is truncated.
			filterCatalog.posterizeFilter.setColorLevels((int) filterCatalog.scaleValue(i, (float) 1, (float) 50));
			gPUImage = filterCatalog.mainImage;
			imageFilter = filterCatalog.posterizeFilter;
		} else if (str.equals("HS")) {
			filterCatalog.hsFilter.setShadows(filterCatalog.scaleValue(i, (float) 0, (float) 1));
			// Shadows and highlights both take the same scaled value.
			filterCatalog.hsFilter.setHighlights(filterCatalog.scaleValue(i, (float) 0, (float) 1));
			gPUImage = filterCatalog.mainImage;
			imageFilter = filterCatalog.hsFilter;
		} else {
			return;
		}
		gPUImage.setFilter(imageFilter);
		// Each progress change renders the full bitmap anew.
		photoView.setImageBitmap(filterCatalog.mainImage.getBitmapWithFilterApplied());
	}
}
