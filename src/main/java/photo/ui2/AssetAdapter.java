package photo.ui2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b.a.d_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import editor.ui.FontAdapter;


import java.util.List;

import photoBeautyPlus.makeup.camera.R;

public class AssetAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> items;
    public FontAdapter.OnFontSelectedListener listener;
    /**
     * -1 stands for no selection, so no row shows the mask until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public class AssetViewHolder extends RecyclerView.ViewHolder {
        public AssetAdapter outer = AssetAdapter.this;
        public ImageView image;
        public LinearLayout maskView;

        public AssetViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imv);
            this.maskView = (LinearLayout) view.findViewById(R.id.maskSelect);
            this.image.setOnClickListener(new d_2(this, 13));
        }
    }

    public AssetAdapter(List<String> list) {
        this.items = list;
    }

    /**
     * Both the previous and new positions are notified, so the old mask is cleared and the new one
     * drawn; selecting the current row again just rebinds it twice.
     */
    public void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(previous);
        notifyItemChanged(this.selectedPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AssetViewHolder assetViewHolder = (AssetViewHolder) viewHolder;
        Glide.with(this.context).load(Uri.parse("file:///android_asset/" + this.items.get(position))).apply(new RequestOptions().override(200, 200)).into(assetViewHolder.image);
        if (position == this.selectedPosition) {
            assetViewHolder.maskView.setVisibility(View.VISIBLE);
        } else {
            // The else branch matters because holders are recycled; without it, a reused view
            // would keep a mask from its previous row.
            assetViewHolder.maskView.setVisibility(View.INVISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        return new AssetViewHolder(LayoutInflater.from(context).inflate(R.layout.bg_item, viewGroup, false));
    }
}
