/*
 * Sends a click on one adapter row to the adapter's item listener as that row's fixed position. It
 * does exactly what EffectItemClickListener does.
 */
package app.text.listeners;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

import app.collage.BottomMenuAdapter;

public final class EffectPreviewClickListener implements View.OnClickListener {
    public final TypeEffectAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        TypeEffectAdapter effectAdapter = adapter;
        int pos = position;
        // Reading itemListener at click time picks up a listener set after this object was made. A
        // null listener means the click has no effect.
        BottomMenuAdapter.OnMenuItemClickListener listener = effectAdapter.itemListener;
        if (listener != null) listener.onItemSelected(pos);
    }

    public EffectPreviewClickListener(final TypeEffectAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
