package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage sketch filter.
 */
public class SketchFilter extends GPUImageFilter {
}
