package util;

import android.app.Activity;

/**
 * Tells whether an activity can still take fragment transactions and show toasts.
 */
public final class ActivityChecker {

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
