/*
 * Posterize parameter holder: colorLevels starts at 10 and setColorLevels stores a new value
 * without range checks.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage posterize filter: 1..256 colour levels.
 */
public class PosterizeFilter extends GPUImageFilter {
    public int colorLevels = 10;

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }
}
