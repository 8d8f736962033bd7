/*
 * Checks that AdHelper runs the given action straight away when both flags are false, for the
 * Runnable, ActionListener and interstitial entry points.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import callback.ActionListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    @Test
    public void runsTheActionAtOnceWhenNoAdIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // The casts pick which showAd overload is called.
        AdHelper.showAd(activity, (Runnable) () -> ran.add("runnable"), false, false);
        AdHelper.showAd(activity, (ActionListener) () -> ran.add("listener"), false, false);
        AdHelper.showInterstitial(activity, () -> ran.add("interstitial"), false, false);
        // Comparing the whole list also checks that all three actions ran synchronously and in
        // call order.
        assertEquals(List.of("runnable", "listener", "interstitial"), ran);
    }
}
