package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage brightness filter (kind 0, brightness -1..1) merged with the exposure filter (kind 1,
 * exposure -10..10); both take the value through setBrightness.
 */
public class BrightnessFilter extends GPUImageFilter {
    public final int kind;
    public float brightness;

    public BrightnessFilter(int kind) {
        this.kind = kind;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
