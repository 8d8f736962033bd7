/*
 * Emboss filter parameter holder whose intensity starts at 1 and is changed through setIntensity.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage emboss filter: intensity 0..4.
 */
public class EmbossFilter extends GPUImageFilter {
    public float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
