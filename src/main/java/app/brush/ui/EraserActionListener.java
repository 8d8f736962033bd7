/*
 * Connects the eraser controls to the fragment's texture mask view and its stored settings. A size
 * or hardness change goes to the mask, is saved through BlurEraserFragment.saveSetting and is then
 * passed to updateCopedImage. The end of a size or hardness drag removes copedImageView from
 * rootImage. Choosing redraw or eraser flips the mask's restore flag.
 */
package app.brush.ui;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;

import blur.BlurEraserFragment;

public class EraserActionListener implements CutEraserFragment.EraserListener {
    public final DrawImageFragment fragment;

    public EraserActionListener(DrawImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHardnessTouchEnd() {
        // The hardness and size touch ends do the same thing, so the end of either drag removes
        // the same view.
        fragment.rootImage.removeView(fragment.copedImageView);
    }

    @Override
    public void onSizeTouchEnd() {
        fragment.rootImage.removeView(fragment.copedImageView);
    }

    @Override
    public void onRedrawSelected() {
        // onRedrawSelected sets restore to true and onEraserSelected sets it to false, so
        // whichever was chosen last decides the flag.
        fragment.textureMaskView.setRestore(true);
    }

    @Override
    public void setRedrawEnabled(boolean state) {
        fragment.textureMaskView.setStateZoom(state);
    }

    @Override
    public void setHardness(int hardness) {
        DrawImageFragment f = fragment;
        f.textureMaskView.setBlurRadius(hardness);
        // The first argument is 1 here and in the updateCopedImage call, against 0 in setSize, so
        // the two settings are told apart by that index.
        BlurEraserFragment.saveSetting(1, hardness, fragment.activity2);
        DrawImageFragment.updateCopedImage(fragment, 1, hardness);
    }

    @Override
    public void onEraserSelected() {
        fragment.textureMaskView.setRestore(false);
    }

    @Override
    public void setSize(int size) {
        DrawImageFragment f = fragment;
        f.textureMaskView.setStrokeWidth(size);
        BlurEraserFragment.saveSetting(0, size, fragment.activity2);
        DrawImageFragment.updateCopedImage(fragment, 0, size);
    }
}
