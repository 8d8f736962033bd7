/*
 * Maps slider progress moved by the user onto a focal size of 1 to 300 on the fragment's
 * motion-blur view. Progress set in code is ignored.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

public class SizeSeekListener extends app.seekbar.ProgressLabelListener {

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            EffectFragment frag = effectFragment;
            frag.motionBlurView.setSizeFocal(frag.mapValue(progress, 1F, 300F));
        }
    }

    public final EffectFragment effectFragment;

    public SizeSeekListener(EffectFragment par) {
        super();
        this.effectFragment = par;
    }
}
