/*
 * Dialog button listener that ignores every click; index is stored but never read, so all three
 * shared instances behave alike.
 */
package app.brush.ui;

import android.content.DialogInterface;

public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public static final DialogClickAdapter
            zeroInstance = new DialogClickAdapter(0),
            oneInstance = new DialogClickAdapter(1),
            twoInstance = new DialogClickAdapter(2);
    /**
     * Kept only to tell instances apart; onClick never reads it.
     */
    public final int index;

    public DialogClickAdapter(int index) {
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Every variant leaves the dialog to close by itself.
    }
}
