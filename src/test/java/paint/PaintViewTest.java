/*
 * Paints on a white 200 x 200 photo and reads only pixel (100, 100), where a red horizontal stroke
 * and a wider vertical eraser stroke cross. Undo and redo then have to toggle just the eraser
 * stroke and leave the red one in place.
 */
package paint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaintViewTest {

    /**
     * Sends down, one move at the midpoint, then up, with event times 0, 1 and 2. It then idles
     * the main looper so work the view posts runs before the caller asserts.
     */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void strokeShowsInColourEraserRemovesItUndoBringsItBack() {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        PaintView view = new PaintView(RuntimeEnvironment.getApplication(), photo);
        view.setColor(Color.RED);
        view.setStrokeWidthSolid(20);
        // The stroke runs along y = 100 from x = 20 to 180, so it passes through (100, 100).
        drag(view, 20, 100, 180, 100);
        assertEquals(Color.RED, view.getSourceBitmap().getPixel(100, 100));

        view.setEraserMode(true);
        // The eraser has its own width setter, separate from setStrokeWidthSolid used for the
        // colour stroke.
        view.setStrokeWidth(40);
        // A vertical eraser stroke at x = 100 from y = 60 to 140 crosses the red line at (100,
        // 100).
        drag(view, 100, 60, 100, 140);
        assertEquals(Color.WHITE, view.getSourceBitmap().getPixel(100, 100));

        // Undo removes only the last stroke, the eraser, so the red from the first stroke shows
        // again.
        view.undo();
        assertEquals(Color.RED, view.getSourceBitmap().getPixel(100, 100));
        view.redo();
        assertEquals(Color.WHITE, view.getSourceBitmap().getPixel(100, 100));
    }
}
