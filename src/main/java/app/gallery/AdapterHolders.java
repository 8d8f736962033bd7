/*
 * Lists crop ratios as text rows built in code, with no layout file. The item count comes from the
 * ratios array, and each label comes from CropActivity.RATIO_NAMES at the same index. The row at
 * selectedPosition is marked selected and drawn in the accent colour, and all others are white.
 * Selection starts at row 0, the custom ratio.
 */
package app.gallery;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;

import photoBeautyPlus.makeup.camera.R;

/**
 * The crop ratios, one row each, in the order of CropActivity.RATIO_NAMES. A ratio of 0 stands
 * for the custom ratio.
 */
public class AdapterHolders extends RecyclerView.Adapter<AdapterHolders.ClickableHolder> {
    /**
     * Indexes 5 and 6 both hold 16/9, and 4 and 10 both hold 2/3. Only 0 is tested, so every
     * non-zero entry shows its RATIO_NAMES text, and RATIO_NAMES needs at least 15 entries or
     * binding throws.
     */
    public final float[] ratios = {0f, 4f / 5f, 9f / 16f, 1.91f, 2f / 3f, 16f / 9f, 16f / 9f, 1f,
            2f, 3f / 2f, 2f / 3f, 4f / 3f, 3f / 4f, 7f / 5f, 5f / 7f};
    public int selectedPosition = 0;
    public HolderOwner listener;

    public interface HolderOwner {
        void onItemSelected(int index);
    }

    public AdapterHolders(HolderOwner listener) {
        this.listener = listener;
    }

    @Override
    public ClickableHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // The 12 dp padding is converted to pixels and truncated, so at density 2.0 it is 24 px on
        // every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ClickableHolder(textView);
    }

    @Override
    public void onBindViewHolder(ClickableHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        String name = CropActivity.RATIO_NAMES[position];
        textView.setText(ratios[position] == 0 ? textView.getContext().getString(R.string.custom_crop_ratio) : name);
        textView.setSelected(position == selectedPosition);
        textView.setTextColor(position == selectedPosition ? textView.getResources().getColor(R.color.selected_main) : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }

    public class ClickableHolder extends RecyclerView.ViewHolder {
        public final AdapterHolders outer = AdapterHolders.this;

        public ClickableHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 16));
        }
    }
}
