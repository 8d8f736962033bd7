package masks;

import photoBeautyPlus.makeup.camera.R;

/**
 * The mask screen's lists. Item 0 of each list is "none".
 */
public class MaskResources {
    public static final int[] overlays = {R.drawable.mask_light_0, R.drawable.mask_light_1, R.drawable.mask_light_2, R.drawable.mask_light_3};
    public static final int[] textures = {R.drawable.mask_texture_0, R.drawable.mask_texture_1, R.drawable.mask_texture_2, R.drawable.mask_texture_3};
    /**
     * Blend code of each texture: 1 MULTIPLY, 2 OVERLAY, anything else SCREEN.
     */
    public static final int[] textureModes = {0, 1, 2, 0};
    public static final int[] gradients = {R.drawable.mask_gradient_0, R.drawable.mask_gradient_1, R.drawable.mask_gradient_2, R.drawable.mask_gradient_3};

    /**
     * Bytes the VM can still allocate.
     */
    public static double getAvailableMemory() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
