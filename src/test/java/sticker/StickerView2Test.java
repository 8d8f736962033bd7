/*
 * Checks sticker output against pixels. StickerView2 draws its tinted, turned and faded picture
 * through its data's matrix and paint. StickerView's skew returns the warped picture together with
 * the offset of its top-left corner.
 */
package sticker;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class StickerView2Test {

    /**
     * Builds a StickerView2 around the picture. It passes nulls and an empty string for the other
     * arguments, plus the three handle icons.
     */
    private static StickerView2 sticker(Bitmap picture) {
        return new StickerView2(RuntimeEnvironment.getApplication(), picture, null, null, null, "", null,
                R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic);
    }

    /** Done draws each sticker's picture through its data's matrix with its paint: colour, turn and opacity show. */
    @Test
    public void colourTurnAndOpacityReachTheDrawnSticker() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        StickerView2 sticker = sticker(picture);
        Matrix place = new Matrix();
        // The 40 x 20 picture spans x 30 to 70 and y 40 to 60 before the turn, so its centre is
        // (50, 50).
        place.postTranslate(30, 40);
        sticker.setMatix(place);
        sticker.setColorBitmap(StickerView2.tintBitmap(sticker.originalBitmap, Color.RED));
        sticker.rotate(90);
        sticker.setBitmapAlpha(255);

        Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.setMatrix(sticker.getStickerData().getCanvasMatrix());
        canvas.drawBitmap(sticker.getSavedStickerBitmap(), sticker.getStickerData().xPos, sticker.getStickerData().yPos, sticker.paint);
        // Turned about its centre (50, 50): 20 wide and 40 high.
        assertEquals(Color.RED, out.getPixel(50, 32));
        // (50, 32) lies inside the turned box, which spans x 40 to 60 and y 30 to 70. (35, 50)
        // lies left of it, and 0 there means fully transparent.
        assertEquals(0, out.getPixel(35, 50));

        sticker.setColorBitmap(null);
        sticker.setBitmapAlpha(0);
        Bitmap hidden = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(hidden).drawBitmap(sticker.getSavedStickerBitmap(), sticker.getCanvasMatrix(), sticker.paint);
        // With the tint cleared and alpha 0, even the centre pixel stays fully transparent.
        assertEquals(0, hidden.getPixel(50, 50));
    }

    /** Skew: the warped picture comes back with the offset that keeps it where it was drawn. */
    @Test
    public void skewReturnsTheWarpedPictureAndItsOffset() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        StickerView skew = new StickerView(RuntimeEnvironment.getApplication(), sticker(picture), picture);
        // Moves corner 0 to (-20, -10) to match the first point of dst, which lists the four
        // corners as x, y pairs.
        skew.corners[0][0] = -20;
        skew.corners[0][1] = -10;
        float[] dst = {-20, -10, 40, 0, 40, 20, 0, 20};
        skew.warp.setDst2(dst);
        Bitmap warped = skew.getSourceBitmap();
        assertEquals(-20f, skew.x, 0f);
        assertEquals(-10f, skew.y, 0f);
        // The corners span x -20 to 40 and y -10 to 20, which gives 60 x 30. x and y hold the
        // top-left (-20, -10).
        assertEquals(60, warped.getWidth());
        assertEquals(30, warped.getHeight());
        // (50, 20) in the warped bitmap is (30, 10) in drawing space, inside the quad.
        assertEquals(Color.BLUE, warped.getPixel(50, 20));
        // (2, 28) is (-18, 18), left of the edge from (-20, -10) to (0, 20), which at y = 18 is
        // near x = -1.3, so the pixel is empty.
        assertEquals(0, warped.getPixel(2, 28));
    }
}
