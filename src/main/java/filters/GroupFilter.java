package filters;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage filter group: the filters run one after the other.
 */
public class GroupFilter extends GPUImageFilter {
    public List<GPUImageFilter> filters;

    public GroupFilter(List<GPUImageFilter> filters) {
        this.filters = filters;
    }
}
