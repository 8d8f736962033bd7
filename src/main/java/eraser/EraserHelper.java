package eraser;

import android.app.Activity;

/**
 * Holds the screen that its finish callback closes.
 */
public class EraserHelper {
    public final Activity activity;

    public EraserHelper(Activity activity) {
        this.activity = activity;
    }
}
