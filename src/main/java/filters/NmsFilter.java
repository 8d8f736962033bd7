package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage directional Sobel edge filter (kind 0), non-maximum suppression filter (kind 1) and,
 * without a kind, the weak pixel inclusion filter (kind -1).
 */
public class NmsFilter extends GPUImageFilter {
    public final int kind;

    public NmsFilter() {
        this(-1);
    }

    public NmsFilter(int kind) {
        this.kind = kind;
    }
}
