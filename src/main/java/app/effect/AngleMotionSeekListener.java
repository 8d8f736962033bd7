/*
 * Turns user drags of a seek bar into the motion-blur angle, scaled against half of the view's
 * current motion distance.
 */
package app.effect;

import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import app.seekbar.ProgressLabelListener;
import motion.MotionBlurView;

public class AngleMotionSeekListener extends ProgressLabelListener {
    public final EffectFragment fragment;

    public AngleMotionSeekListener(EffectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressUpdated(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored.
        if (fromUser) {
            MotionBlurView motionView = fragment.motionBlurView;
            // The upper bound is read on every change, so the range follows the current distance.
            motionView.setAngleMotion(fragment.mapValue(progress, 0f,
                    motionView.getDistanceMotion() / 2f));
        }
    }
}
