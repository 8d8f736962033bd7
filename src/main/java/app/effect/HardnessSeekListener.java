/*
 * Maps slider progress moved by the user onto a hardness of 0 to 100 on the fragment's motion-blur
 * view. Progress set in code is ignored.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

public class HardnessSeekListener extends app.seekbar.ProgressLabelListener {

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            EffectFragment frag = effectFragment;
            frag.motionBlurView.setHardness(frag.mapValue(progress, 0F, 100F));
        }
    }

    public final EffectFragment effectFragment;

    public HardnessSeekListener(EffectFragment par) {
        super();
        this.effectFragment = par;
    }
}
