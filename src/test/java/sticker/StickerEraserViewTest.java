/*
 * Wraps a StickerView2, built around a blue 100 x 100 picture with an identity matrix, in a
 * StickerEraserView and erases a short stroke. Undo and redo are done by editing the public steps
 * list against allSteps and calling redrawSteps. The assertions read the eraser's source bitmap at
 * the touch points, so picture pixels and view coordinates line up under the identity matrix.
 */
package sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class StickerEraserViewTest {

    /**
     * Calls onTouchEvent directly, bypassing dispatch. It goes down at (x, y), moves 5 pixels
     * right and lifts there.
     */
    private static void stroke(StickerEraserView view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 5, y, 0));
    }

    /** Erasing clears the picture under the brush; undo brings it back and redo takes it away again. */
    @Test
    public void eraseUndoRedo() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        StickerView2 sticker = new StickerView2(RuntimeEnvironment.getApplication(), picture, null, null, null, "", null,
                R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic);
        sticker.setMatix(new Matrix());
        StickerEraserView eraser = new StickerEraserView(RuntimeEnvironment.getApplication(), sticker);
        eraser.setSizeEraser(20);
        eraser.setHardnessEraser(100);
        // Size 20, hardness 100 and mode 2 are the settings under which (52, 50), between the
        // stroke's ends, becomes fully transparent.
        eraser.setMode(2);

        stroke(eraser, 50, 50);
        assertEquals(0, Color.alpha(eraser.getSourceBitmap().getPixel(52, 50)));
        // (5, 5) lies far outside the 20-pixel brush, so it keeps its blue.
        assertEquals(Color.BLUE, eraser.getSourceBitmap().getPixel(5, 5));

        // Dropping the last step and redrawing acts as undo. allSteps still keeps the stroke.
        eraser.steps.remove(eraser.steps.size() - 1);
        eraser.redrawSteps();
        assertEquals(Color.BLUE, eraser.getSourceBitmap().getPixel(52, 50));

        // After the removal, steps holds n - 1 entries, so allSteps.get(n - 1) is exactly the
        // stroke that was taken out, and adding it back acts as redo.
        eraser.steps.add(eraser.allSteps.get(eraser.steps.size()));
        eraser.redrawSteps();
        assertEquals(0, Color.alpha(eraser.getSourceBitmap().getPixel(52, 50)));
        assertTrue(eraser.steps.size() == eraser.allSteps.size());
        assertFalse(eraser.steps.isEmpty());
    }
}
