package data;

import photoBeautyPlus.makeup.camera.R;

/**
 * Icons of the five dispersion tools, in mode order: stretch, size, direction, fade, blur.
 */
public class DispersionIcons {
    public static final int[] normal = {R.drawable.ic_stretch, R.drawable.ic_main_resize, R.drawable.ic_direction_top,
            R.drawable.ic_gradient_mask, R.drawable.ic_blur};
    public static final int[] selected = {R.drawable.ic_main_stretch_active, R.drawable.ic_main_resize_active,
            R.drawable.ic_direction_bottom, R.drawable.ic_light_mask, R.drawable.ic_main_blur_active};
}
