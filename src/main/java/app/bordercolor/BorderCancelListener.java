package app.bordercolor;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;

/**
 * Cancel of the outer colour picker: the outer border goes back to the colour it had when the
 * picker opened.
 */
public class BorderCancelListener implements DialogInterface.OnClickListener {
    public final BorderFragment fragment;
    public final int previousColor;

    public BorderCancelListener(BorderFragment fragment) {
        this.fragment = fragment;
        this.previousColor = fragment.borderView.outerColor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.borderView.setOuterColor(previousColor);
    }
}
