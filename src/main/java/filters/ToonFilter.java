package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage toon filter.
 */
public class ToonFilter extends GPUImageFilter {
}
