package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.app.Activity;

/**
 * Holds the screen that its finish callback closes.
 */
public class BeautyHelper {
    public final Activity activity;

    public BeautyHelper(Activity activity) {
        this.activity = activity;
    }
}
