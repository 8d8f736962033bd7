package com.applovin.exoplayer2.d;

import android.graphics.Bitmap;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

import app.effect.EffectFragmentHolder;
import app.effect.LoadingHider;
import motion.MotionBlurView;

/**
 * Background task: the Blur-mode thumbnail of one item (Blur, Radial, Motion, Focal are view
 * modes 3, 2, 1, 0), rendered on the thumbnail-size blur view and shown in the holder.
 */
public final class f0_2 implements Runnable {
    public final EffectFragmentHolder a;
    public final int b;
    public final TypeEffectAdapter.ViewHolder c;

    public f0_2(EffectFragmentHolder holder, int position, TypeEffectAdapter.ViewHolder viewHolder) {
        this.a = holder;
        this.b = position;
        this.c = viewHolder;
    }

    @Override
    public final void run() {
        MotionBlurView view = a.fragment.focalBlurView;
        Bitmap thumb;
        synchronized (view) {
            view.setModeView(3 - b);
            thumb = view.getBitmap();
        }
        c.imvEffect.post(() -> {
            c.imvEffect.setImageBitmap(thumb);
            new LoadingHider(c, 1).run();
        });
    }
}
