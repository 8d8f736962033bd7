/*
 * Sepia parameter holder: intensity starts at 1 and setIntensity stores any value unchecked.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage sepia filter: intensity 0..2.
 */
public class SepiaFilter extends GPUImageFilter {
    public float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
