package editor.ui;

import android.app.Activity;

/**
 * Leaves the app once the back press has been confirmed.
 */
public final class ExitHelper {

    public static void confirmExit(Activity activity) {
        activity.finish();
    }
}
