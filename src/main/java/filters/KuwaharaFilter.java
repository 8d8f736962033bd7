package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage Kuwahara filter.
 */
public class KuwaharaFilter extends GPUImageFilter {
}
