/*
 * Starts a new background thread that decodes a stored image file and hands the bitmap to a
 * callback.
 */
package app.bitmaploader;

import android.app.Activity;
import android.graphics.Bitmap;

public class BitmapLoader {
    /**
     * i and i2 reach the callback unchanged, as its second and third arguments.
     */
    public static void loadBitmapAsync(int i, int i2, String str, BitmapCallback bitmapCallback, Activity activity) {
        new Thread(new FileBitmapLoadTask(bitmapCallback, i, i2, activity, str)).start();
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap, int i, int i2);
    }
}
