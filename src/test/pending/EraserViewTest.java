package app.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Motion: a lassoed square is cut out and fading copies trail from it toward the touch point. */
    @Test
    public void lassoCutsRegionAndTrailsCopiesTowardTouch() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        for (int x = 10; x < 40; x++) for (int y = 10; y < 40; y++) photo.setPixel(x, y, Color.BLUE);
        EraserView view = new EraserView(RuntimeEnvironment.getApplication(), photo, null);
        view.setupMatrix(new Matrix());
        view.layout(0, 0, 200, 100);

        float[][] square = {{10, 10}, {20, 10}, {30, 10}, {40, 10}, {40, 20}, {40, 30}, {40, 40}, {30, 40}, {20, 40}, {10, 40}, {10, 30}, {10, 20}, {11, 12}};
        touch(view, MotionEvent.ACTION_DOWN, square[0][0], square[0][1]);
        for (int i = 1; i < square.length; i++) touch(view, MotionEvent.ACTION_MOVE, square[i][0], square[i][1]);
        touch(view, MotionEvent.ACTION_UP, square[square.length - 1][0], square[square.length - 1][1]);
        assertTrue(view.cropped);

        view.setImageCount(2);
        touch(view, MotionEvent.ACTION_MOVE, 175, 25);
        Bitmap out = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        // the region stays where it was; the copies fade toward the one centred on the touch point
        assertEquals(Color.BLUE, out.getPixel(25, 25));
        int middle = out.getPixel(93, 25);
        int last = out.getPixel(175, 25);
        assertTrue(Color.red(middle) < 160 && Color.blue(middle) == 255);
        assertTrue(Color.red(last) > Color.red(middle) && Color.red(last) < 255);
        assertEquals(Color.WHITE, out.getPixel(120, 80));
    }
}
