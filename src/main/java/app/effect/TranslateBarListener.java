/*
 * Passes the slider's raw progress to the fragment's overlay view as its translate value, with no
 * scaling.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import seekbar.ProgressChangeListenerBase;

public class TranslateBarListener extends ProgressChangeListenerBase {

	public final EffectFragment fragment;

	public TranslateBarListener(EffectFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressUpdated(SeekBar seekBar, int i, boolean z) {
		fragment.overlayView.setTranslateValues(i);
	}
}
