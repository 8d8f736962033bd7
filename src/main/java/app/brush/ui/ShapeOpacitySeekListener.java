/*
 * Applies opacity seek bar moves in the shape dialog. The progress goes through fromPercent over 0
 * to 255 for the draw view and the preview image. The label call gets the raw progress with a
 * percent suffix.
 */
package app.brush.ui;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import seekbar.ProgressChangeListenerBase;

public class ShapeOpacitySeekListener extends ProgressChangeListenerBase {
    public final DrawImageFragment fragment;
    public final TextView label;
    public final ImageView preview;

    public ShapeOpacitySeekListener(DrawImageFragment fragment, TextView label, ImageView preview) {
        this.fragment = fragment;
        this.label = label;
        this.preview = preview;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean action) {
        int opacity = (int) fragment.fromPercent(progress, 0, 255);
        fragment.drawView.setOpacityShape(opacity);
        android.support.v4.media.b_2.n(progress, " %", label);
        // On every move the preview is rebuilt from fragment.shapeBitmap at the new opacity, not
        // from the image the preview showed before.
        preview.setImageBitmap(fragment.applyAlpha(fragment.shapeBitmap, opacity));
    }
}
