/*
 * Applies user changes of a seek bar to the motion-blur view's blur radius, mapped into the range
 * 0 to 0.1.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;

public class BlurRadiusSeekListener extends ProgressLabelListener {
    public final EffectFragment fragment;


    public BlurRadiusSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates are skipped, so restoring a saved position does not touch
        // the view.
        if (fromUser) {
            fragment.motionBlurView.setValueBlurRadius(fragment
                    .mapValue(progress, 0f, 0.1f));
        }
    }
}
