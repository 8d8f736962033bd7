package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage 3x3 convolution filter (kind 0, kernel set by setKernel) merged with the Laplacian
 * filter (kind 1).
 */
public class ConvolutionFilter extends GPUImageFilter {
    public final int kind;
    public float[] kernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};

    public ConvolutionFilter(int kind) {
        this.kind = kind;
    }

    public void setKernel(float[] kernel) {
        this.kernel = kernel;
    }
}
