/*
 * Runnable that hides the loading image of one thumbnail view holder.
 */
package app.effect;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

public final class LoadingHider implements Runnable {
    /**
     * Each case, including default, sets imvLoading to INVISIBLE, so kind does not change the
     * result. INVISIBLE keeps the image's layout space.
     */
    public final void run() {
        switch (this.kind) {
            case 0:
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                break;
            case 1:
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                break;
            default:
                this.holder.imvLoading.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public final TypeEffectAdapter.ViewHolder holder;

    public final int kind;

    public LoadingHider(TypeEffectAdapter.ViewHolder h, int k) {
        this.kind = k;
        this.holder = h;
    }
}
