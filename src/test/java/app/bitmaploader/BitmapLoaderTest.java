/*
 * Writes a small red PNG to the activity's private files, then loads it and a missing name through
 * FileBitmapLoadTask, collecting what its callback receives.
 */
package app.bitmaploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    /**
     * Filled in load order, and the assertions expect one entry per call: index 0 is the stored
     * file and index 1 the missing one.
     */
    private final List<Bitmap> loaded = new ArrayList<>();

    private void load(Activity activity, String name) throws Exception {
        // run is called on the test thread; idling the main looper then runs anything the task
        // posted there before the assertions read loaded.
        new FileBitmapLoadTask((bitmap, index, rotation) -> loaded.add(bitmap), 1, 90, activity, name).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsAMutableBitmapFromThePrivateFilesAndNullForAMissingOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = activity.openFileOutput("temp", 0)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        load(activity, "temp");
        load(activity, "missing");
        assertEquals(6, loaded.get(0).getWidth());
        assertTrue(loaded.get(0).isMutable());
        assertEquals(Color.RED, loaded.get(0).getPixel(2, 2));
        assertNull(loaded.get(1));
    }
}
