/*
 * Drives EraserView with synthetic single-pointer touches and checks when a lasso release marks
 * the picture as cropped and which bounds it records.
 */
package app.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EraserViewTest {

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Metastate is 0; the event is recycled once dispatched because obtain takes it from a
        // pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Motion's lasso: a release far from the start closes the outline only once it has more than 12 points. */
    @Test
    public void releaseClosesOnlyALongOutline() {
        EraserView view = new EraserView(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), null);
        view.setupMatrix(new Matrix());
        view.layout(0, 0, 200, 100);
        // A down, four moves and a release at (60, 10) make too short an outline, so nothing is
        // cropped.
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        for (int x = 20; x <= 50; x += 10) touch(view, MotionEvent.ACTION_MOVE, x, 10);
        touch(view, MotionEvent.ACTION_UP, 60, 10);
        assertFalse(view.cropped);

        float[][] more = {{60, 20}, {60, 30}, {60, 40}, {60, 50}, {50, 50}, {40, 50}, {30, 50}};
        for (float[] p : more) touch(view, MotionEvent.ACTION_MOVE, p[0], p[1]);
        touch(view, MotionEvent.ACTION_UP, 20, 50);
        assertTrue(view.cropped);
        // The expected bounds start at the first touch (10, 10), so the points from before the
        // first release are expected to stay in the outline.
        assertEquals(new Rect(10, 10, 60, 50), view.cropBounds);
    }
}
