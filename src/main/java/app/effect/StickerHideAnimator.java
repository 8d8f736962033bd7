/*
 * Hides the bottom sticker layout when the animation it listens to ends. An Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation hides the layout too.
 */
package app.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

public class StickerHideAnimator extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        StickerFragment g = stickerFragment;
        // INVISIBLE keeps the layout's space, so the views around it do not move.
        g.layoutBottomSticker.setVisibility(View.INVISIBLE);
    }

    public final StickerFragment stickerFragment;

    public StickerHideAnimator(StickerFragment par) {
        super();
        this.stickerFragment = par;
    }
}
