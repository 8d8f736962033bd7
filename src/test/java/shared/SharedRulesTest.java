/*
 * Covers helpers that several screens use. It decodes a picked picture within a size limit and
 * turns it. It places and reads camera files and their EXIF orientation code. It hands a bitmap to
 * an ActivityBoundAction and records which callbacks fire. It selects a colour swatch in
 * ColorAdapter. Each test gets its own activity, which serves as context, cache and file owner,
 * and as host for the RecyclerView.
 */
package shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bitmaploader.BitmapLoader2;
import permission.PermissionChecker;
import tasks.ActivityBoundAction;

@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** Left half red, right half blue. */
    private static Bitmap halves(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = width / 2; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        return bitmap;
    }

    /**
     * Writes into the activity's cache directory and overwrites any file of the same name. For PNG
     * the quality argument of 100 has no effect, since PNG is lossless.
     */
    private File write(Bitmap bitmap, String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    @Test
    public void pickedPictureIsDecodedWithinTheLimitAndTurnedUpright() throws Exception {
        File file = write(halves(3000, 1000), "picked.png", Bitmap.CompressFormat.PNG);

        Bitmap bitmap = BitmapLoader2.decodeScaledBitmap(activity, Uri.fromFile(file), 90, 1400);

        // 3000 x 1000 is sampled to 1500 x 500, scaled to 1400 wide, then turned a quarter clockwise.
        assertEquals(467, bitmap.getWidth());
        // The height of 1400 is the scaled width before the quarter turn. The width is 500 * 1400
        // / 1500 = 466.7, which comes out as 467.
        assertEquals(1400, bitmap.getHeight());
        // A clockwise quarter turn maps old x onto new y, so the red left half becomes the top 700
        // rows. y = 300 is red and y = 1100 is blue, at x = 233, mid-width.
        assertEquals(Color.RED, bitmap.getPixel(233, 300));
        assertEquals(Color.BLUE, bitmap.getPixel(233, 1100));
    }

    @Test
    public void cameraPictureKeepsItsExifCodeAndLandsInTheAppDirectory() throws Exception {
        // Even with both arguments empty, the call must return an existing directory inside
        // getExternalFilesDir(null).
        File dir = PermissionChecker.getDirectory(activity, "", "");
        assertTrue(dir.isDirectory());
        assertTrue(dir.getAbsolutePath().startsWith(activity.getExternalFilesDir(null).getAbsolutePath()));

        File photo = new File(dir, "tmppic141218.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves(40, 20).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A JPEG just written by Bitmap.compress has no orientation tag, and the method reports 0
        // for it.
        assertEquals(0, PermissionChecker.getExifRotation(photo.getAbsolutePath()));
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // The method returns the raw EXIF orientation code, 6, not a rotation in degrees.
        assertEquals(6, PermissionChecker.getExifRotation(photo.getAbsolutePath()));
    }

    /**
     * Runs an ActivityBoundAction on the bitmap and records its callbacks in order. It polls up to
     * 200 times, sleeping 10 ms each time and then running what was posted to the main looper,
     * until two callbacks arrive. On timeout it returns whatever was recorded, so a missing
     * callback shows up in the caller's assertion.
     */
    private List<String> handOver(Bitmap bitmap) throws Exception {
        final List<String> calls = new ArrayList<>();
        new ActivityBoundAction(activity) {
            @Override
            public void onPreSave() {
                calls.add("preSave");
            }

            @Override
            public void onSaved() {
                calls.add("saved");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        }.execute(bitmap);
        for (int i = 0; i < 200 && calls.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return calls;
    }

    @Test
    public void pictureIsHandedToTheChildThroughThePrivateTempFile() throws Exception {
        assertEquals(List.of("preSave", "saved"), handOver(halves(60, 30)));

        // The saved picture is read back from the file "temp" in the app's private files
        // directory. Width 60 and a blue pixel at x = 45 in the right half show it is the same
        // bitmap.
        File temp = new File(activity.getFilesDir(), "temp");
        Bitmap read;
        try (FileInputStream in = new FileInputStream(temp)) {
            read = BitmapFactory.decodeStream(in);
        }
        assertEquals(60, read.getWidth());
        assertEquals(Color.BLUE, read.getPixel(45, 15));

        Bitmap gone = halves(4, 4);
        gone.recycle();
        // A recycled bitmap still gets onPreSave, but it ends in onCancel instead of onSaved.
        assertEquals(List.of("preSave", "cancel"), handOver(gone));
    }

    @Test
    public void tappedSwatchIsReportedAndTheSelectionMoves() {
        List<CropOption> items = List.of(new CropOption("none", true), new CropOption("#FF0000", false), new CropOption("#0000FF", false));
        ColorAdapter adapter = new ColorAdapter(items);
        List<String> picked = new ArrayList<>();
        // The listener records the position followed by the colour, such as "2" + "#0000FF". It
        // also moves the selection itself, and the background checks below depend on that second
        // call.
        adapter.listener = (position, color) -> { picked.add(position + color); adapter.setSelectedPosition(position); };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the RecyclerView lay out and bind its children, so getChildAt returns the
        // item views.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adapter.selectedPosition);

        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("2#0000FF"), picked);
        // After the tap, previousPosition holds the old selection, 0. The old item loses its
        // background and the tapped item gets one.
        assertEquals(0, adapter.previousPosition);
        assertEquals(null, list.getChildAt(0).getBackground());
        assertTrue(list.getChildAt(2).getBackground() != null);
    }
}
