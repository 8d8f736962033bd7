package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

/**
 * Back on the dispersion screen: the press is swallowed, so only the screen's cancel button
 * leaves it.
 */
public class BackPressHandler {
    public static void handleBackPressed() {
    }
}
