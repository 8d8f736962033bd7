package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

/**
 * The Blur slider of the effect tool's blur mode: 0..100 sets the blur radius 0..25.
 */
public class FragmentCallback extends seekbar.ProgressChangeListenerBase {
    public final EffectFragment fragment;
    
    public FragmentCallback(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            fragment.motionBlurView.setBlur(fragment.mapValue(progress, 0f, 25f));
        }
    }
}
