/*
 * Maps seek-bar progress to the motion-blur view's fade focal value, in the range 0 to 255.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;

public class FadeFocalProgressListener extends ProgressLabelListener {
    public final EffectFragment fragment;


    public FadeFocalProgressListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // There is no fromUser check, so this also runs when progress is set from code.
        fragment.motionBlurView.setFadeFocal(fragment.mapValue(progress, 0f, 255f));
    }
}
