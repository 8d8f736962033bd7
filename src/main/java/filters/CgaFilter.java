package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage CGA colourspace filter (kind 0) merged with the greyscale filter (kind 1).
 */
public class CgaFilter extends GPUImageFilter {
    public final int kind;

    public CgaFilter(int kind) {
        this.kind = kind;
    }
}
