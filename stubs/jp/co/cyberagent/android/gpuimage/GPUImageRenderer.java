// Stand-in for GPUImage's jp.co.cyberagent.android.gpuimage.GPUImageRenderer (no GL here): it
// keeps its image and filter, and work queued for the GL thread runs at once.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageRenderer {
    public GPUImageFilter filter;
    public Bitmap bitmap;

    public GPUImageRenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
    }

    public void runOnDraw(Runnable runnable) {
        runnable.run();
    }
}
