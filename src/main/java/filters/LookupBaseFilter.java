package filters;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * GPUImage two-input filter: the second input is the lookup bitmap.
 */
public class LookupBaseFilter extends GPUImageFilter {
    public Bitmap lookupBitmap;

    public void setLookupBitmap(Bitmap bitmap) {
        this.lookupBitmap = bitmap;
    }
}
