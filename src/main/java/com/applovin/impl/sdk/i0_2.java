package com.applovin.impl.sdk;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import filter.FilterCatalog;

/**
 * Posted task: kind 1 puts the tapped Beauty-mode item's CGE config on the effect view at the
 * Amount panel's 70 %.
 */
public final class i0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public i0_2(Object target, int position, int kind) {
        this.a = target;
        this.b = position;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            default:
                EffectFragment fragment = (EffectFragment) a;
                fragment.lastLabel = FilterCatalog.configs[fragment.reservedIndices[b]];
                fragment.gpuFilters.applyFilter(fragment.mImageGLView, fragment.lastLabel, 70);
        }
    }
}
