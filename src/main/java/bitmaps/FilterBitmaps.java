/*
 * Decodes the drawable at ids[position] in ARGB_8888 and stretches it to exactly width by height.
 * Above 10240000 of availableMemory it decodes at full size; otherwise it halves each side first.
 */
package bitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

/**
 * Decodes one list image of the mask screen at thumbnail size.
 */
public class FilterBitmaps {
    public static Bitmap create(int position, Context context, int[] ids, double availableMemory, boolean gradient, Paint paint, int height, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = availableMemory > 10240000.0d ? 1 : 2;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), ids[position], options);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
