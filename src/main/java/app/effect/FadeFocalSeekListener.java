/*
 * Applies user changes of a seek bar to the motion-blur view's fade focal value, mapped into the
 * range 0 to 255.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;

public class FadeFocalSeekListener extends ProgressLabelListener {
    public final EffectFragment fragment;


    public FadeFocalSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags apply; progress set from code leaves the view untouched.
        if (fromUser) {
            fragment.motionBlurView.setFadeFocal(fragment
                    .mapValue(progress, 0f, 255f));
        }
    }
}
