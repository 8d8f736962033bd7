package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage Sobel edge detection filter: line size 0..5.
 */
public class SedFilter extends GPUImageFilter {
    public float lineSize = 1.0f;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}
