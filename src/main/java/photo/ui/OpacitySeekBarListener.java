/*
 * Applies seek bar moves to the selected sticker's opacity and updates the count label.
 */
package photo.ui;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import sticker.StickerView;

public class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CalloutDetailsFragment fragment;

    public OpacitySeekBarListener(CalloutDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags count; progress set from code is ignored, so moving the bar to match a
        // sticker does not write opacity back.
        if (fromUser) {
            StickerView stickerView = fragment.selectedView;
            // Nothing happens without a selected sticker.
            if (stickerView != null) {
                stickerView.setOpacity(progress);
                android.support.v4.media.b_2.n(progress, "", fragment.tvOpacityCount);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
