/*
 * Renders a TextData with the static EditorHost.drawText onto blank 200 x 200 bitmaps. It counts
 * the pixels that are exactly opaque red, first at full opacity and then with alpha 0.
 */
package text.draw.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.bramerel.editor.sticker.TextData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorHostTest {

    /**
     * Counts exact ARGB matches only. Anti-aliased edge pixels and partly transparent pixels never
     * count, only the solid red fill.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The rendered result of the text tool rests on drawText painting the text in its colour and opacity. */
    @Test
    public void drawTextPaintsTheTextInItsColourAndOpacity() {
        TextData text = new TextData();
        text.message = "HH\nHH";
        // Two lines of "HH" at size 60 give enough solid fill to pass the threshold of 200 pixels.
        // The last argument to drawText is given the bitmap's width.
        text.textPaint.setTextSize(60f);
        text.setTextColor(Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        EditorHost.drawText(new Canvas(bitmap), text, 200);
        assertTrue(count(bitmap, Color.RED) > 200);

        text.setAlpha(0);
        Bitmap hidden = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        EditorHost.drawText(new Canvas(hidden), text, 200);
        // With alpha 0, not a single pixel may come out fully opaque red.
        assertEquals(0, count(hidden, Color.RED));
    }
}
