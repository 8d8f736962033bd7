/*
 * Blends a 4 x 4 white overlay onto a 40 x 20 black photo at half opacity. The result must keep
 * the photo's size and show the overlay all the way to the far corner, so the overlay is stretched
 * over the whole photo.
 */
package views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayViewTest {
    @Test
    public void resultIsThePhotoWithTheStretchedOverlayAtTheChosenAlpha() {
        Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLACK);
        Bitmap overlay = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(Color.WHITE);
        OverlayView view = new OverlayView(RuntimeEnvironment.getApplication(), new Matrix(), photo);
        view.setOverlayBitmap(overlay);
        // 50 * 2.55 = 127.5 turns 50 percent into the 0 to 255 alpha scale.
        view.setAlphaBitmap(50 * 2.55f);

        Bitmap result = view.getBgBitmap();
        assertEquals(40, result.getWidth());
        assertEquals(20, result.getHeight());
        // half-opaque white over black, at both ends of the photo
        assertEquals(127, Color.red(result.getPixel(0, 0)), 2);
        assertEquals(127, Color.red(result.getPixel(39, 19)), 2);
    }
}
