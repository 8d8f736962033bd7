/*
 * Forwards the option panel's events to the fragment's drawView: size sets the stroke width and
 * hardness sets the blur radius. While a bar moves, updatePreview gets 0 for size or 1 for
 * hardness, and lifting either bar removes previewImage from canvasContainer.
 */
package blur;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;

/**
 * Forwards the option panel's eraser events to the fragment's drawView and shows the size or
 * hardness preview while a bar is dragged.
 */
public class OptionListener implements CutEraserFragment.EraserListener {
    public final BlurEraserFragment fragment;

    public OptionListener(BlurEraserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setSize(int progress) {
        fragment.drawView.setStrokeWidth(progress);
        BlurEraserFragment.updatePreview(fragment, 0, progress);
    }

    @Override
    public void setHardness(int progress) {
        fragment.drawView.setBlurRadius(progress);
        BlurEraserFragment.updatePreview(fragment, 1, progress);
    }

    @Override
    public void setRedrawEnabled(boolean enabled) {
        fragment.drawView.setStateZoom(enabled);
    }

    @Override
    public void onEraserSelected() {
        // Restore off means strokes erase; onRedrawSelected turns it on so strokes paint back.
        fragment.drawView.setRestore(false);
    }

    @Override
    public void onRedrawSelected() {
        fragment.drawView.setRestore(true);
    }

    @Override
    public void onSizeTouchEnd() {
        fragment.canvasContainer.removeView(fragment.previewImage);
    }

    @Override
    public void onHardnessTouchEnd() {
        fragment.canvasContainer.removeView(fragment.previewImage);
    }
}
