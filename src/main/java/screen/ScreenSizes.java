package screen;

import android.content.res.Resources;

/**
 * Sizes of the sticker picker, worked out from the screen: a row of tab thumbnails and, above it,
 * a page of stickers a third of the screen high.
 */
public class ScreenSizes {

    public static int getItemSize() {
        return (int) (48 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getHeaderHeight() {
        return getItemSize();
    }

    public static int getPagerHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels / 3;
    }
}
