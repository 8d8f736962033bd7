package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

/**
 * Holds only the display label of a crop option.
 */
public class CropOption {
    public String label;

    public CropOption(String title, boolean enable) {
        this.label = title;
    }
}
