/*
 * Shows a scrolling list of asset image thumbnails from a list of relative asset paths, with a
 * mask overlay on the row whose position equals selectedPosition. onCreateViewHolder inflates each
 * row and stores the parent's context, and onBindViewHolder then passes that context to Glide, so
 * binding depends on creation having run first. Each holder attaches its thumbnail click listener
 * once, when it is built.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import itemlistener.OnItemSelectedListener;

import java.util.List;

import photoBeautyPlus.makeup.camera.R;

public class BackgroundAdapter extends RecyclerView.Adapter {

    public Context context;

    public OnItemSelectedListener listener;

    /**
     * -1 matches no adapter position, so no row shows its mask until another value is assigned.
     */
    public int selectedPosition = -1;

    public List<String> paths;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder{
        public BackgroundAdapter adapter = BackgroundAdapter.this;
        public ImageView thumbnail;
        public RelativeLayout maskView;

        public BackgroundViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(com.applovin.sdk.R.id.image);
            maskView = itemView.findViewById(R.id.mask);
            // Attached in the constructor rather than in onBindViewHolder, so a recycled holder
            // keeps one listener instead of getting a new one on every bind.
            thumbnail.setOnClickListener(new j_2(this, 3));
        }

    }

    public BackgroundAdapter(List<String> paths) {
        this.paths = paths;
    }


    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        // Asset paths are turned into android_asset file URIs so Glide reads them straight from
        // the APK's assets.
        Uri thumbnailUri = Uri.parse("file:///android_asset/" + paths.get(position));
        Glide.with(context)
                .load(thumbnailUri)
                .apply(new RequestOptions().override(200,200))
                .into(viewHolder.thumbnail);
        // Both branches set visibility because a recycled holder would otherwise keep the mask
        // state of the row it showed before.
        if(selectedPosition == position) {
            viewHolder.maskView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.maskView.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs a context for Glide but is not passed one.
        context = parent.getContext();
        View thumbnailView = LayoutInflater.from(context).inflate(R.layout.item_brush, parent, false);
        return new BackgroundViewHolder(thumbnailView);
    }

}
