/*
 * Runnable that hides an EffectFragment's menu list. Mode 0 and every other mode do the same
 * thing: they set rcvMenu to GONE, so it also gives up its layout space.
 */
package app.effect;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

public final class EffectMenuHideRunnable implements Runnable {
    public final EffectFragment fragment;
    public final int mode;

    public EffectMenuHideRunnable(EffectFragment presenter, int i) {
        this.mode = i;
        this.fragment = presenter;
    }

    public final void run() {
        switch (this.mode) {
            case 0:
                EffectFragment presenter = this.fragment;
                presenter.rcvMenu.setVisibility(View.GONE);
                return;
            default:
                this.fragment.rcvMenu.setVisibility(View.GONE);
        }
    }
}
