package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage smooth toon filter.
 */
public class SmoothToonFilter extends GPUImageFilter {
}
