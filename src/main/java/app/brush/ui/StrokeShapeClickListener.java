/*
 * Click listener for the stroke shape option. It checks the stroke button and unchecks the solid
 * one, reloads the selected shape's bitmap with stroke in the canvas shape colour, and stores it
 * on the fragment. It then shows that bitmap through applyAlpha at the shape opacity and sets the
 * canvas stroke flag to true.
 */
package app.brush.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public final class StrokeShapeClickListener
        implements View.OnClickListener {

    public final DrawImageFragment fragment;
    public final RadioButton strokeButton;
    public final RadioButton solidButton;
    public final ImageView preview;

    public StrokeShapeClickListener(
            DrawImageFragment fragment,
            RadioButton strokeButton,
            RadioButton solidButton,
            ImageView preview) {
        this.fragment = fragment;
        this.strokeButton = strokeButton;
        this.solidButton = solidButton;
        this.preview = preview;
    }

    @Override
    public void onClick(View view) {
        // The stroke button is set before the reads below, so both isChecked calls give true.
        strokeButton.setChecked(true);
        solidButton.setChecked(false);
        // The bitmap returned by loadShapeBitmap is kept in fragment.shapeBitmap; the preview gets
        // applyAlpha's result at the canvas shape opacity.
        preview.setImageBitmap(
                fragment.applyAlpha(
                        fragment.shapeBitmap = fragment.loadShapeBitmap(
                                fragment.shapeAssetNames.get(fragment.selectedShapeIndex),
                                strokeButton.isChecked(),
                                fragment.drawView.getColorShape()),
                        fragment.drawView.getOpacityShape())
        );
        // Sets the canvas to stroke mode, matching the preview just built.
        fragment.drawView.setIsStrokeShape(strokeButton.isChecked());
    }
}
