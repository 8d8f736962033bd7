package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import callback.ActionListener;

/**
 * Shows the app's ads around an action. No ad network is reachable here, so no ad is ever shown:
 * the action runs at once, as when an ad fails to load, and banner slots stay empty.
 */
public final class AdHelper {

    public static void showAd(Activity activity, Runnable action, boolean force, boolean skipCounter) {
        action.run();
    }

    public static void showAd(Activity activity, ActionListener action, boolean force, boolean skipCounter) {
        action.onAction();
    }

    public static void showInterstitial(Activity activity, ActionListener action, boolean force, boolean skipCounter) {
        action.onAction();
    }

    public static void loadBanner(Activity activity, ViewGroup container, int kind) {
    }

    public static void loadSponsored(Activity activity, ViewGroup container, int kind) {
    }
}
