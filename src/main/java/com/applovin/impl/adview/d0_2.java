package com.applovin.impl.adview;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import filter.FilterCatalog;

/**
 * Posted task: kind 2 puts the tapped Filter-mode item's CGE config on the effect view at the
 * Amount panel's 25 %.
 */
public final class d0_2 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public d0_2(Object target, int position, int kind) {
        this.a = target;
        this.b = position;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            default:
                EffectFragment fragment = (EffectFragment) a;
                fragment.lastLabel = FilterCatalog.configs[fragment.unusedIndices.get(b).intValue()];
                fragment.gpuFilters.applyFilter(fragment.mImageGLView, fragment.lastLabel, 25);
        }
    }
}
