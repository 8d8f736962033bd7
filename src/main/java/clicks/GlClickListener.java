package clicks;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

/**
 * A tap on an effect item's GL preview: hands the position to the adapter's item listener.
 */
public final class GlClickListener implements View.OnClickListener {
    public final TypeEffectAdapter adapter;
    public final int position;
    public final int kind;

    public GlClickListener(TypeEffectAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemSelected(position);
        }
    }
}
