package editor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

/**
 * Replaces the current bitmap with a copy scaled to the typed width and height, applies it, then
 * closes the dialog.
 */
public class ResizeConfirmListener implements DialogInterface.OnClickListener {
    public final EditActivity editActivity;
    public final EditText widthField;
    public final EditText heightField;
    public final AlertDialog dialog;
    
    public ResizeConfirmListener(EditActivity editActivity, EditText widthField, EditText heightField,
                          AlertDialog dialog) {
        this.editActivity = editActivity;
        this.widthField = widthField;
        this.heightField = heightField;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // parseInt throws on empty or non-numeric text and createScaledBitmap throws for a size
        // of zero; either way the picture is left as it is. Filtering is off, so pixels are
        // sampled without smoothing.
        try {
            editActivity.currentBitmap = Bitmap
                    .createScaledBitmap(editActivity.currentBitmap,
                            Integer.parseInt(widthField.getText().toString()),
                            Integer.parseInt(heightField.getText().toString()), false);
        } catch (IllegalArgumentException e) {
            return;
        }
        editActivity.applyBitmap(editActivity.currentBitmap);
        dialog.dismiss();
    }
}
