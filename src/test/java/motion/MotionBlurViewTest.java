/*
 * Runs MotionBlurView over a picture that is black on the left and white on the right, with the
 * edge at x = 50. Blur mode must soften pixels near the edge and leave the source bitmap as it
 * was. Focal mode with a large sharp circle must keep the edge pixel black. Mode 2 with a tiny
 * radius must leave a pixel deep in the black half unchanged. The mode and its settings are
 * changed on one view in sequence, so each later check inherits the earlier setters.
 */
package motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class MotionBlurViewTest {
    /** Left half black, right half white. */
    private static Bitmap halves() {
        Bitmap b = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 60; y++) {
                b.setPixel(x, y, x < 50 ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    @Test
    public void blurModeSoftensTheEdgeAndFocalModeKeepsTheTargetSharp() {
        Bitmap src = halves();
        // The view size passed is the picture's own 100 x 60, and the drawable id is the focal
        // target's icon.
        MotionBlurView view = new MotionBlurView(RuntimeEnvironment.getApplication(), src, 100, 60, R.drawable.ic_taget);
        view.setModeView(3);
        view.setBlur(20f);
        Bitmap blurred = view.getBitmap();
        assertEquals(100, blurred.getWidth());
        // x = 48 is two pixels left of the edge, so a blur of 20 mixes white into it.
        assertNotEquals(Color.BLACK, blurred.getPixel(48, 30));
        // The source still reads black there, so the blur writes into a new bitmap.
        assertEquals(Color.BLACK, src.getPixel(48, 30));

        view.setModeView(0);
        view.setBlurFocal(0.002f);
        view.setSizeFocal(300f);
        view.setHardness(100f);
        // the target sits at the centre, on the edge: inside the focal circle it stays sharp
        assertEquals(Color.BLACK, view.getBitmap().getPixel(49, 30));

        // (10, 10) is 40 pixels from the edge, inside a uniform black area, so it must match the
        // source exactly.
        view.setFadeFocal(0f);
        view.setModeView(2);
        view.setValueBlurRadius(0.1f);
        assertEquals(src.getPixel(10, 10), view.getBitmap().getPixel(10, 10));
    }
}
