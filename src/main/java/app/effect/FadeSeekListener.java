/*
 * Maps slider progress moved by the user onto the 0 to 255 fade of the fragment's motion-blur view
 * and ignores progress set in code.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

public class FadeSeekListener extends app.seekbar.ProgressLabelListener {

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Defaults set in code, as onItemSelected does, arrive with fromUser false, so they do not
        // overwrite the values pushed to the view directly.
        if (fromUser) {
            EffectFragment frag = effectFragment;
            frag.motionBlurView.setFadeFocal(frag.mapValue(progress, 0F, 255F));
        }
    }

    public final EffectFragment effectFragment;

    public FadeSeekListener(EffectFragment par) {
        super();
        this.effectFragment = par;
    }
}
