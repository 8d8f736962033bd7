/*
 * Dialog button handler that closes the AlertDialog given at construction; the dialog passed to
 * onClick is ignored, so the stored one is dismissed whichever button is pressed.
 */
package editor.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;
    
    public DismissDialogListener(EditActivity editActivity, AlertDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
