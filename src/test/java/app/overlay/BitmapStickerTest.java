/*
 * Erases and restores parts of a red 60 by 40 photo through BitmapSticker, then replays its stroke
 * stacks the way the Undo and Redo buttons do.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class BitmapStickerTest {
    /**
     * A vertical drag at x from y 5 to 35, all with one timestamp.
     */
    private static void stroke(BitmapSticker eraser, float x) {
        long t = SystemClock.uptimeMillis();
        eraser.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        eraser.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 35, 0));
        eraser.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 35, 0));
    }

    @Test
    public void eraseMakesThePhotoTransparentAndUndoRedoReplayTheStrokes() {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        StickerView sticker = new StickerView(RuntimeEnvironment.getApplication(), photo, null, null, null, "", null, 0, 0);
        sticker.setMatix(new Matrix());
        BitmapSticker eraser = new BitmapSticker(RuntimeEnvironment.getApplication(), sticker);
        eraser.setSizeEraser(10);
        eraser.setHardnessEraser(100);

        eraser.setMode(2);
        stroke(eraser, 15);
        // The erased column at x 15 is transparent, while x 45, well outside the size 10 brush,
        // stays opaque.
        assertEquals(0, Color.alpha(eraser.getSourceBitmap().getPixel(15, 20)));
        assertEquals(255, Color.alpha(eraser.getSourceBitmap().getPixel(45, 20)));

        eraser.setMode(3);
        stroke(eraser, 15);
        // Mode 3 paints the original photo back over the erased stroke.
        assertEquals(Color.RED, eraser.getSourceBitmap().getPixel(15, 20));

        // undo the redraw as the Undo button does, then redo it as Redo does
        eraser.undoStack.remove(eraser.undoStack.size() - 1);
        // Rebuilds the picture from the remaining strokes, so the erase shows again.
        eraser.notifyStageChanged();
        assertEquals(0, Color.alpha(eraser.getSourceBitmap().getPixel(15, 20)));
        // The redo stack is read at the undo stack's current size, so the two stacks are expected
        // to stay index-aligned.
        eraser.undoStack.add(eraser.redoStack.get(eraser.undoStack.size()));
        eraser.notifyStageChanged();
        assertEquals(Color.RED, eraser.getSourceBitmap().getPixel(15, 20));
    }
}
