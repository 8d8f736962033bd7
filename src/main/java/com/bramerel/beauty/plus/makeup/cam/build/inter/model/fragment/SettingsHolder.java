package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.collage.StickerFragment2;

/**
 * Mutable holder for a StickerFragment2 reference, null until assigned.
 */
public class SettingsHolder {
    public StickerFragment2 settings;

    /**
     * Nothing of the sticker packs is kept in the saved state, so there is nothing to restore.
     */
    public void loadState(FragmentActivity activity, Bundle savedInstanceState, FrameLayout container) {
    }

    /**
     * Closes the sticker-pack screen when it is showing; tells whether it was.
     */
    public boolean dismiss(FragmentActivity activity) {
        if (settings == null || !settings.isAdded()) {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(settings).commitAllowingStateLoss();
        settings = null;
        return true;
    }
}
