/*
 * Decodes a file from the activity's private files directory on the worker thread, makes the
 * bitmap mutable, and reports to the callback on the UI thread. The index and rotation given at
 * construction go back unchanged with each outcome, so the caller can match results to requests. A
 * missing file and an undecodable file both reach the callback as a null bitmap, through the two
 * small notifier runnables.
 */
package app.bitmaploader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileBitmapLoadTask implements Runnable {
    public final Activity activity;
    public final BitmapLoader.BitmapCallback callback;
    public final String fileName;
    public final int index;
    public final int rotation;

    public FileBitmapLoadTask(BitmapLoader.BitmapCallback bitmapCallback, int i, int i2, Activity activity, String str) {
        this.callback = bitmapCallback;
        this.index = i;
        this.rotation = i2;
        this.activity = activity;
        this.fileName = str;
    }

    @Override
    public void run() {
        try {
            File file = new File(this.activity.getFilesDir(), this.fileName);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Mutability is requested so the caller can draw on the result; the isMutable check
            // below handles a decoder that returns an immutable bitmap anyway.
            options.inMutable = true;
            FileInputStream stream = new FileInputStream(file);
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } finally {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            if (bitmap == null) {
                this.activity.runOnUiThread(new NullBitmapNotifier());
                return;
            }
            // Copies into a mutable ARGB_8888 bitmap and recycles the immutable original at once,
            // so both are not kept in memory.
            if (!bitmap.isMutable()) {
                Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            // The lambda can only capture an effectively final variable, and bitmap is reassigned
            // above.
            Bitmap bitmap2 = bitmap;
            this.activity.runOnUiThread(() -> {
                this.callback.onBitmapLoaded(bitmap2, this.index, this.rotation);
            });
        } catch (FileNotFoundException e) {
            // Only a missing file is caught here; it is reported as a null bitmap.
            this.activity.runOnUiThread(new LoadFailedNotifier());
            e.printStackTrace();
        }
    }

    public class LoadFailedNotifier implements Runnable {
        @Override
        public void run() {
            callback.onBitmapLoaded((Bitmap) null, index, rotation);
        }
    }

    public class NullBitmapNotifier implements Runnable {

        @Override
        public void run() {
            // 调用回调，传递null作为加载结果
            callback.onBitmapLoaded(null, index, rotation);
        }

    }
}
