package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage contrast filter: 0..4, 1 leaves the picture as it is.
 */
public class ContrastFilter extends GPUImageFilter {
    public float contrast = 1.0f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
