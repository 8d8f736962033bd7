/*
 * Dialog button listener whose behaviour is picked by a fixed index: index 0 dismisses the dialog,
 * and every other index ignores the click.
 */
package app.brush.ui;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for reuse; only zeroInstance dismisses, the other three act alike.
     */
    public static final DialogActionListener
            zeroInstance = new DialogActionListener(0),
            oneInstance = new DialogActionListener(1),
            twoInstance = new DialogActionListener(2),
            threeInstance = new DialogActionListener(3);
    public final int index;

    public DialogActionListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button number passed as i is never read, so any button gives the same result.
        switch (index) {
            case 0:
                dialogInterface.dismiss();
                break;
            default:
                // The other variants do nothing.
                break;
        }
    }
}
