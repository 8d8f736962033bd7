/*
 * Feeds DrawHistory synthetic touch events on a 100 x 100 red photo. It reads single pixels from
 * getResultBitmap() after each stroke. The view has to be measured, laid out and drawn once before
 * the first touch. The restore flag is set between the two strokes, so the second stroke works
 * against the first.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawHistoryTest {

    /**
     * Builds a one-pointer event stamped with the current uptime. It goes through
     * dispatchTouchEvent, so the view gets it the way the framework delivers it. The event is
     * recycled only after dispatch returns.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Colour splash: grey everywhere, the eraser stroke brings the colour back; a redraw stroke greys it again. */
    @Test
    public void strokeRevealsColourAndRestoreGreysIt() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        DrawHistory view = new DrawHistory(RuntimeEnvironment.getApplication(), photo, Boolean.FALSE);
        // Sizes the view to exactly the photo's 100 x 100 and runs one draw pass into an
        // off-screen bitmap before any touch arrives.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.setStrokeWidth(20);
        view.setBlurRadius(100);

        // A horizontal stroke along y = 50 from x = 10 to 90 with width 20 covers about y 40 to
        // 60. So (50, 50) lies under it and (50, 5) lies well outside it.
        touch(view, MotionEvent.ACTION_DOWN, 10, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 90, 50);
        Bitmap result = view.getResultBitmap();
        assertEquals(Color.RED, result.getPixel(50, 50));
        // Equal red and green rules out pure red. A red below 255 rules out white, so the
        // untouched pixel must be a grey.
        int grey = result.getPixel(50, 5);
        assertEquals(Color.red(grey), Color.green(grey));
        assertNotEquals(255, Color.red(grey));
        // A single down-move-up sequence leaves exactly two entries.
        assertEquals(2, view.undoStates.size());

        view.setRestore(true);
        // A vertical restore stroke from y = 40 to 60 crosses (50, 50). That pixel must come back
        // to the same grey as the untouched pixel at (50, 5).
        touch(view, MotionEvent.ACTION_DOWN, 50, 40);
        touch(view, MotionEvent.ACTION_UP, 50, 60);
        assertEquals(grey, view.getResultBitmap().getPixel(50, 50));
    }
}
