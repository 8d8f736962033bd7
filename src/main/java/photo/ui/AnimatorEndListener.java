/*
 * Chains a second animation onto a finished one: when the watched animator ends, a new 200 ms
 * animator running from 0 to 20 starts.
 */
package photo.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final CalloutDetailsFragment fragment;

    public AnimatorEndListener(CalloutDetailsFragment calloutDetailsFragment) {
        this.fragment = calloutDetailsFragment;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Same range and length as the first animator in FontSelectionListener, so the two run
        // back to back over 400 ms.
        ValueAnimator reverseAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 20.0f});
        reverseAnimator.setDuration(200);
        reverseAnimator.addUpdateListener(new com.applovin.exoplayer2.ui.m_2(this, 4));
        reverseAnimator.start();
    }
}
