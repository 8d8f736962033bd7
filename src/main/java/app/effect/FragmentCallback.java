package app.effect;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

/**
 * Holds the EffectFragment for BaseCallback and adds no behaviour.
 */
public class FragmentCallback extends callback.BaseCallback {
    public final EffectFragment fragment;
    
    public FragmentCallback(EffectFragment fragment) {
        this.fragment = fragment;
    }
}
