package host;

import android.app.Activity;

/**
 * Holds the screen that its finish callback closes.
 */
public class ActivityHost {
    public final Activity activity;

    public ActivityHost(Activity activity) {
        this.activity = activity;
    }
}
