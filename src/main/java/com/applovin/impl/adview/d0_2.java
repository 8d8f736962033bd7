package com.applovin.impl.adview;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

import filter.FilterCatalog;

/**
 * Posted task: kind 3 sets the stretch deformation to the slider's share (0..100) of its full
 * strength; kind 2 puts the tapped Filter-mode item's CGE config on the effect view at the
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
            case 3:
                ((CGEDeformFilterWrapper) a).restoreWithIntensity(b / 100.0f);
                return;
            default:
                EffectFragment fragment = (EffectFragment) a;
                fragment.lastLabel = FilterCatalog.configs[fragment.unusedIndices.get(b).intValue()];
                fragment.gpuFilters.applyFilter(fragment.mImageGLView, fragment.lastLabel, 25);
        }
    }
}
