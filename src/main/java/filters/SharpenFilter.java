/*
 * Sharpen parameter holder: sharpness starts at 0, the middle of its range, until setSharpness.
 */
package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage sharpen filter: sharpness -4..4.
 */
public class SharpenFilter extends GPUImageFilter {
    public float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
