/*
 * Builds and at once shows a confirmation dialog on the given activity in a single static call.
 * The title is optional, the positive button is supplied by the caller, and a negative button can
 * be added.
 */
package app.text.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import photoBeautyPlus.makeup.camera.R;

public class AlertDialogHelper {

    public static void showConfirmDialog(Activity activity,
                                         String title,
                                         String message,
                                         String positiveText,
                                         boolean cancelable,
                                         boolean showNegative,
                                         DialogInterface.OnClickListener positiveClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // the title is set only when one is given
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // When cancelable is false, the back key and touches outside the dialog do not close it,
        // so the user must press a button.
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveText, positiveClick);
        if (showNegative) {
            // The negative listener does nothing itself. Pressing the button only dismisses the
            // dialog, as dialog buttons do after any click.
            builder.setNegativeButton(R.string.negative_dialog_button, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    // nothing
                }
            });
        }
        // show() creates and displays the dialog in one step and nothing is kept here, so the
        // caller cannot dismiss it later.
        builder.show();
    }
}
