package app.brush.ui;

import android.content.DialogInterface;

/**
 * Cancel button of a dialog: closes it and keeps nothing.
 */
public final class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    public static final ColorPickerCancelListener INSTANCE = new ColorPickerCancelListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
