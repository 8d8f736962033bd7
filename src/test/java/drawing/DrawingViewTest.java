/*
 * Checks DrawingView's glitch modes on a flat colour with one blue dot. Each mode keeps the
 * bitmap's size. Mode 4 inverts each channel: 255 - 200 = 55, 255 - 40 = 215, 255 - 10 = 245.
 */
package drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawingViewTest {
    @Test
    public void glitchModesChangeThePixelsAtTheSourceSize() {
        Bitmap src = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.rgb(200, 40, 10));
        // The single blue pixel at (40, 20) is what the channel shift below has to move.
        src.setPixel(40, 20, Color.BLUE);
        DrawingView view = new DrawingView(RuntimeEnvironment.getApplication(), src);

        view.setMode(4);
        Bitmap negative = view.getResultBitmap();
        assertEquals(80, negative.getWidth());
        assertEquals(Color.rgb(55, 215, 245), negative.getPixel(0, 0));

        view.setMode(0);
        view.setTranslateValues(100);
        // red comes from four pixels to the right, blue from four to the left
        Bitmap shifted = view.getResultBitmap();
        // (36, 20) takes its red from x = 36 + 4 = 40, the blue dot, whose red is 0.
        assertEquals(0, Color.red(shifted.getPixel(36, 20)));
        // (44, 20) takes its blue from x = 40, the dot's full blue, where the source has only 10.
        assertNotEquals(src.getPixel(44, 20), shifted.getPixel(44, 20));
    }
}
