/*
 * Builds TiltShiftView, PerspectiveView and BorderView inside a set-up Activity. Each test reads a
 * few pixels of the result bitmap after one or two setters.
 */
package widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class WidgetViewsTest {

    /**
     * Vertical stripes two pixels wide: columns 0 and 1 black, 2 and 3 white, and so on. Any blur
     * across x changes a pixel.
     */
    private static Bitmap stripes(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bitmap.setPixel(x, y, (x / 2) % 2 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    @Test
    public void tiltShiftKeepsTheBandSharpAndBlursOutsideIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap source = stripes(60, 60);
        TiltShiftView view = new TiltShiftView(activity, source, R.drawable.ic_direction_bottom, R.drawable.ic_direction_top, R.drawable.ic_rotate_tiltfhift);
        view.setRadius(3);
        Bitmap result = view.getBitmapResult();
        // (30, 30), in the middle of the band, must equal the source exactly. (30, 1), at the top
        // edge, must differ.
        assertEquals(source.getPixel(30, 30), result.getPixel(30, 30));
        assertNotEquals(source.getPixel(30, 1), result.getPixel(30, 1));
    }

    @Test
    public void perspectiveLeavesTheShortenedSideCornersEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        PerspectiveView view = new PerspectiveView(activity, source);
        // With mode -1 and 30 degrees, the top-left corner (1, 1) is left transparent and the
        // top-right corner (78, 1) keeps the picture's red.
        view.setMode(-1);
        view.setDegree(30);
        Bitmap result = view.getBitmap();
        assertEquals(0, Color.alpha(result.getPixel(1, 1)));
        assertEquals(Color.RED, result.getPixel(78, 1));
    }

    @Test
    public void borderGrowsThePictureByTheOuterWidthInTheChosenColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        BorderView view = new BorderView(activity, source);
        view.setOuter(100);
        view.setOuterColor(Color.BLUE);
        Bitmap result = view.getBitmapFinal();
        // Outer width 100 grows the 40-pixel picture to 60. (2, 30) falls in the added blue border
        // and (30, 30) in the red picture.
        assertEquals(60, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(2, 30));
        assertEquals(Color.RED, result.getPixel(30, 30));
    }
}
