/*
 * Applies user changes of a seek bar to the motion-blur view's blur focal value, mapped into the
 * range 0 to 0.002.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;

public class BlurFocalSeekListener extends ProgressLabelListener {
    public final EffectFragment fragment;


    public BlurFocalSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user-driven changes apply; progress set from code leaves the view alone.
        if (fromUser) {
            fragment.motionBlurView.setBlurFocal(fragment
                    .mapValue(progress, 0f, 0.002f));
        }
    }
}
