package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.app.Activity;

/**
 * Holds the screen that its finish callback closes.
 */
public class BeautyActivity {
    public final Activity beautyActivity;

    public BeautyActivity(Activity beautyActivity) {
        this.beautyActivity = beautyActivity;
    }
}
