package tasks;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Run on the renderer's draw queue: makes the filter the one the renderer draws with.
 */
public class FilterAddTask implements Runnable {
    public final GPUImageRenderer renderer;
    public final GPUImageFilter filter;

    public FilterAddTask(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }

    @Override
    public void run() {
        renderer.setFilter(filter);
    }
}
