package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import app.collage.StickerFragment2;

/**
 * Mutable holder for a StickerFragment2 reference, null until assigned.
 */
public class SettingsHolder {
    public StickerFragment2 settings;
}
