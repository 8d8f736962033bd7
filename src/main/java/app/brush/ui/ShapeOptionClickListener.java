/*
 * Click listener for the solid shape option. It unchecks the stroke button, reloads the selected
 * shape's bitmap without stroke in the canvas shape colour, stores it on the fragment, shows it
 * through applyAlpha at the shape opacity, and sets the canvas stroke flag to false.
 */
package app.brush.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public final class ShapeOptionClickListener
        implements View.OnClickListener {

    public final DrawImageFragment fragment;
    public final RadioButton strokeButton;
    public final ImageView preview;

    public ShapeOptionClickListener(
            DrawImageFragment fragment,
            RadioButton strokeButton,
            ImageView preview) {
        this.fragment = fragment;
        this.strokeButton = strokeButton;
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        // Unchecking comes first, so both later isChecked reads give false.
        strokeButton.setChecked(false);
        // fragment.shapeBitmap is set to loadShapeBitmap's result before that result goes to
        // applyAlpha; the preview shows applyAlpha's return value.
        preview.setImageBitmap(
                fragment.applyAlpha(
                        fragment.shapeBitmap = fragment.loadShapeBitmap(
                                fragment.shapeAssetNames.get(fragment.selectedShapeIndex),
                                strokeButton.isChecked(),
                                fragment.drawView.getColorShape()),
                        fragment.drawView.getOpacityShape())
        );
        // Keeps the canvas stroke flag equal to the button state used to build the preview.
        fragment.drawView.setIsStrokeShape(strokeButton.isChecked());
    }
}
