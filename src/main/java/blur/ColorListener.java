package blur;

import color.ColorFragment;

/**
 * Listener BlurEraserFragment hands to its colour tab.
 */
public class ColorListener implements ColorFragment.Listener {
    public final BlurEraserFragment fragment;

    public ColorListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }
}
