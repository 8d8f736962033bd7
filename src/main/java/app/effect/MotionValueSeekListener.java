/*
 * Writes user seek-bar changes, mapped into the range 0 to 1, into the motion-blur view's motion
 * value.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;
import motion.MotionBlurView;

public class MotionValueSeekListener extends ProgressLabelListener {
    public final EffectFragment fragment;


    public MotionValueSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            MotionBlurView motionView = fragment.motionBlurView;
            // The value is assigned straight to the field, then refresh is called; keep the two
            // together.
            motionView.motionValue = fragment.mapValue(progress, 0f, 1f);
            motionView.refresh();
        }
    }
}
