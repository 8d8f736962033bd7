package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage hue filter: hue in degrees 0..360.
 */
public class GpuFilterHelper extends GPUImageFilter {
    public float hue = 90.0f;

    public void setHue(float hue) {
        this.hue = hue;
    }
}
