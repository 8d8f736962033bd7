/*
 * Ties a circular reveal widget's drawing cache to an animation's run: the cache is built when the
 * animation starts and destroyed when it ends.
 */
package app.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealView;

    public RevealAnimatorListener(CircularRevealWidget circularRevealWidget) {
        this.revealView = circularRevealWidget;
    }

    /**
     * A cancelled animator also calls onAnimationEnd, so the cache is destroyed whether the
     * animation finishes or is cancelled.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.revealView.destroyCircularRevealCache();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.revealView.buildCircularRevealCache();
    }
}
