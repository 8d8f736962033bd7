/*
 * Builds an animator that moves a widget's RevealInfo toward a circle centred at (centerX,
 * centerY) with radius endRadius. On API 21 and above, it also runs the platform circular reveal
 * clip on the same view, starting from the widget's current radius.
 */
package app.reveal;

import com.google.android.material.circularreveal.CircularRevealWidget;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimators {
    public static Animator createRevealAnimator(CircularRevealWidget circularRevealWidget, float centerX, float centerY, float endRadius) {
        Animator ofObject = ObjectAnimator.ofObject(circularRevealWidget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        // Below API 21, only the property animation of RevealInfo is returned.
        if (Build.VERSION.SDK_INT < 21) {
            return ofObject;
        }
        // The start radius of the platform reveal is read from the current RevealInfo, so one must
        // be set before this call, or IllegalStateException is thrown.
        CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The centre is truncated to whole pixels, for example 10.7 becomes 10.
        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) circularRevealWidget, (int) centerX, (int) centerY, revealInfo.radius, endRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofObject, createCircularReveal);
        return animatorSet;
    }
}
