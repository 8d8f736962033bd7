package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage gamma filter (kind 0, setGamma 0..3) merged with the saturation filter (kind 1,
 * setSaturation 0..2).
 */
public class SaturationFilter extends GPUImageFilter {
    public final int kind;
    public float gamma = 1.0f;
    public float saturation = 1.0f;

    public SaturationFilter(int kind) {
        this.kind = kind;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }
}
