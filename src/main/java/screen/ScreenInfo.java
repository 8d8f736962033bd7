package screen;

import android.content.res.Resources;

/**
 * The screen's size in pixels.
 */
public class ScreenInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
