/*
 * Shows the bottom sticker layout when the animation ends and raises it above its siblings. A
 * cancelled animation reaches onAnimationEnd as well, so it shows the layout too.
 */
package app.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

public class StickerShowAnimator extends AnimatorListenerAdapter {

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        StickerFragment f = stickerFragment;
        f.layoutBottomSticker.setVisibility(View.VISIBLE);
        // bringToFront moves the layout to the top of its parent's drawing order, so it draws
        // above the other children.
        f.layoutBottomSticker.bringToFront();
    }

    public final StickerFragment stickerFragment;

    public StickerShowAnimator(StickerFragment par) {
        super();
        this.stickerFragment = par;
    }
}
