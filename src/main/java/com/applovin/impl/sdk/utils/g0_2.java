/*
 * Renders one Glitch-mode thumbnail off the UI thread and posts it to the item's holder. A fresh
 * DrawingView is built over the fragment's thumbBitmap and translate level, and its mode comes
 * from where the item's filter name sits in effectNames.
 */
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.util.Arrays;

import app.effect.EffectFragmentHolder;
import app.effect.LoadingHider;
import drawing.DrawingView;

/**
 * Background task: kind 2 renders the Glitch-mode thumbnail of one item (the same mode the item
 * sets on the glitch view) and shows it in the holder.
 */
public final class g0_2 implements Runnable {
    public final EffectFragmentHolder a;
    public final int b;
    public final TypeEffectAdapter.ViewHolder c;
    public final int d;

    public g0_2(EffectFragmentHolder holder, int position, TypeEffectAdapter.ViewHolder viewHolder, int kind) {
        this.a = holder;
        this.b = position;
        this.c = viewHolder;
        this.d = kind;
    }

    @Override
    public final void run() {
        EffectFragment fragment = a.fragment;
        // indexOf gives -1 when the name is not in effectNames.
        int index = Arrays.asList(EffectFragment.effectNames).indexOf(EffectFragment.filterNames[b]);
        DrawingView view = new DrawingView(fragment.getContext(), fragment.thumbBitmap);
        view.setTranslateValues(fragment.translateLevel);
        // Indices up to 6 are used as they are; higher ones skip two modes. For example, index 3
        // stays mode 3, and index 7 becomes mode 9.
        view.setMode(index <= 6 ? index : index + 2);
        Bitmap thumb = view.getResultBitmap();
        // The bitmap and LoadingHider with kind d run from the image view's queue, since views
        // change only on the UI thread.
        c.imvEffect.post(() -> {
            c.imvEffect.setImageBitmap(thumb);
            new LoadingHider(c, d).run();
        });
    }
}
