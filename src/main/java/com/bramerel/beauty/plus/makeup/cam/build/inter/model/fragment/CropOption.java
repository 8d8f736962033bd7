package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

/**
 * One colour entry of a colour list: the colour string ("none" or a parseable colour) and whether
 * it starts selected.
 */
public class CropOption {
    public String color;
    public boolean selected;

    public CropOption(String title, boolean enable) {
        this.color = title;
        this.selected = enable;
    }
}
