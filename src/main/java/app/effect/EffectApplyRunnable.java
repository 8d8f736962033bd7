/*
 * Runnable that acts on an EffectFragment by mode. Mode 0 applies the filter config picked by the
 * fragment's first unused index to its GL image view, and any other mode hides the menu list.
 */
package app.effect;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import filter.FilterCatalog;

public final class EffectApplyRunnable implements Runnable {
    public final EffectFragment fragment;
    public final int mode;

    public EffectApplyRunnable(EffectFragment presenter, int i) {
        this.mode = i;
        this.fragment = presenter;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                EffectFragment presenter = this.fragment;
                // get(0) needs unusedIndices to hold at least one entry; its value is used as an
                // index into FilterCatalog.configs.
                String str = FilterCatalog.configs[presenter.unusedIndices.get(0).intValue()];
                // lastLabel keeps the config string just applied, for the fragment's own use.
                presenter.lastLabel = str;
                presenter.gpuFilters.applyFilter(presenter.mImageGLView, str, 70);
                return;
            default:
                this.fragment.rcvMenu.setVisibility(View.GONE);
                return;
        }
    }
}
