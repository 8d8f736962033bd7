/*
 * Handles the fill, stroke and color controls of the shape dialog, with mode picking the action.
 * Modes 0 and 1 set the radios, reload fragment.shapeBitmap for the selected shape using the
 * stroke radio's state and the shape color, redraw the preview at the current shape opacity, and
 * copy the stroke state to the draw view. Any other mode opens the color picker.
 */
package app.brush.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public final class ShapeStrokeClickListener implements View.OnClickListener {

    public final int mode;
    public final DrawImageFragment fragment;
    public final RadioButton primary;
    /**
     * This field is an Object because it is a RadioButton in modes 0 and 1 and an ImageButton in
     * mode 2; onClick casts it according to the mode.
     */
    public final Object secondary;
    public final ImageView preview;

    public ShapeStrokeClickListener(DrawImageFragment fragment, RadioButton primaryButton, RadioButton secondaryButton, ImageView imvPreview, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.primary = primaryButton;
        this.secondary = secondaryButton;
        this.preview = imvPreview;
    }
    /**
     * This constructor is for the color button. Mode is fixed at 2, the button goes to secondary
     * and the stroke radio goes to primary, the reverse of where the radios sit in the other
     * constructor.
     */
    public ShapeStrokeClickListener(DrawImageFragment fragment, ImageButton btnColor,RadioButton strokeButton, ImageView imvPreview) {
        this.mode = 2;
        this.fragment = fragment;
        this.secondary = btnColor;
        this.primary = strokeButton;
        this.preview = imvPreview;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0:
                // Unchecking secondary before reading it makes isChecked() below return false, so
                // the fill version loads. For example, tvFill passes radioFill and radioStroke,
                // which leaves fill checked and stroke unchecked.
                primary.setChecked(true);
                ((RadioButton) secondary).setChecked(false);
                // shapeAssetNames is indexed by selectedShapeIndex, so that index must be within
                // the list's range.
                fragment.shapeBitmap = fragment.loadShapeBitmap(fragment.shapeAssetNames.get(fragment.selectedShapeIndex), ((RadioButton) secondary).isChecked(), fragment.drawView.getColorShape());
                preview.setImageBitmap(fragment.applyAlpha(fragment.shapeBitmap, fragment.drawView.getOpacityShape()));
                fragment.drawView.setIsStrokeShape(((RadioButton) secondary).isChecked());
                break;
            case 1:
                // Only primary changes here, and secondary's state is read as it stands. When this
                // listener is on the stroke radio itself, Android has already checked that radio
                // before onClick runs, so the stroke version loads.
                primary.setChecked(false);
                fragment.shapeBitmap = fragment.loadShapeBitmap(fragment.shapeAssetNames.get(fragment.selectedShapeIndex), ((RadioButton) secondary).isChecked(), fragment.drawView.getColorShape());
                preview.setImageBitmap(fragment.applyAlpha(fragment.shapeBitmap, fragment.drawView.getOpacityShape()));
                fragment.drawView.setIsStrokeShape(((RadioButton) secondary).isChecked());
                break;
            default:
                fragment.showColorPicker(new com.applovin.impl.mediation.debugger.ui.a.i_2(fragment,(ImageButton) secondary, primary, preview));
        }
    }
}
