package tasks;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands a picture to a child activity: onPreSave runs first, then the bitmap is written as PNG to
 * the activity's private file "temp" off the main thread, and back on the main thread onSaved runs
 * (the child reads files/temp), or onCancel when the picture could not be written.
 */
public abstract class ActivityBoundAction {
    public static final String FILE_NAME = "temp";
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final AppCompatActivity activity;

    public ActivityBoundAction(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void execute(final Bitmap bitmap) {
        onPreSave();
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                boolean saved;
                try (FileOutputStream out = activity.openFileOutput(FILE_NAME, AppCompatActivity.MODE_PRIVATE)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    saved = false;
                }
                final boolean result = saved;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            onSaved();
                        } else {
                            onCancel();
                        }
                    }
                });
            }
        });
    }

    public void onPreSave() {
    }

    public abstract void onSaved();

    public void onCancel() {
    }
}
