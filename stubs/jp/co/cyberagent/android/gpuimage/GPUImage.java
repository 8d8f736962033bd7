// Stand-in for GPUImage's jp.co.cyberagent.android.gpuimage.GPUImage (no GL here): it keeps the
// image and the filter it is given and hands back the image's pixels unchanged.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public final GPUImageRenderer renderer;
    public GPUImageFilter filter;
    public Bitmap currentBitmap;

    public GPUImage(Context context) {
        filter = new GPUImageFilter();
        renderer = new GPUImageRenderer(filter);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        renderer.setFilter(filter);
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        renderer.setImageBitmap(bitmap, false);
    }

    public Bitmap getBitmapWithFilterApplied() {
        return currentBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
