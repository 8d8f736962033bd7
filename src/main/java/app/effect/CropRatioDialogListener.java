/*
 * Applies a custom aspect ratio, typed into two fields of a dialog, to the crop overlay and the
 * crop image when the dialog button is pressed.
 */
package app.effect;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.editor.features.picphoto.crop.OverlayView;

public final class CropRatioDialogListener implements DialogInterface.OnClickListener {
    public final CropActivity activity;
    public final EditText widthInput;
    public final EditText heightInput;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CropActivity activity = this.activity;
        String width = this.widthInput.getText().toString();
        String height = this.heightInput.getText().toString();
        // If either field is empty, or the text is not an int, nothing is applied and no message
        // is shown.
        if (!width.isEmpty() && !height.isEmpty()) {
            int ratioX;
            int ratioY;
            try {
                ratioX = Integer.parseInt(width);
                ratioY = Integer.parseInt(height);
            } catch (NumberFormatException e) {
                return;
            }
            // The height must be non-zero for the division, and each part may not exceed the
            // matching bitmap size. For a 1000x800 bitmap, 16:9 passes but 1200:9 fails.
            if (ratioY != 0 && ratioX <= activity.bitmap.getWidth() && ratioY <= activity.bitmap.getHeight()) {
                OverlayView overlayView = activity.overlayView;
                // Float division keeps the fraction: 16 / 9 gives about 1.78, not 1.
                float ratio = (float) ratioX / ratioY;
                overlayView.setTargetAspectRatio(ratio);
                activity.cropImageView.setTargetAspectRatio(ratio);
                activity.updateResolutionText();
                activity.animateScaleToMin();
            } else {
                // Values that fail the check, including a zero height, only produce a short toast.
                Toast.makeText(activity,
                        "x must be smaller " + activity.overlayView.getCropViewRect().width()
                        + ", y must be smaller " + activity.overlayView.getCropViewRect().height(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }


    public CropRatioDialogListener(CropActivity activity, EditText widthInput, EditText heightInput) {
        this.activity = activity;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
    }
}
