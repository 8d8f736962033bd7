/*
 * Holds the effect fragment for adapter callbacks, which read its thumbnail, filter catalog and
 * config indices through it.
 */
package app.effect;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

public class EffectFragmentHolder implements TypeEffectAdapter.EffectListener {
	public final EffectFragment fragment;
	
	public EffectFragmentHolder(EffectFragment fragment) {
		this.fragment = fragment;
	}
}
