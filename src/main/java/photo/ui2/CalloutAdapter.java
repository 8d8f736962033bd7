package photo.ui2;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callout.OnCalloutSelectedListener;

import com.applovin.impl.a.a.b_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


import java.util.List;

import photoBeautyPlus.makeup.camera.R;

public class CalloutAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> items;
    public OnCalloutSelectedListener listener;
    /**
     * Starts at -1, meaning no callout is selected, so every bound row hides its mask.
     */
    public int selectedPosition = -1;

    public class CalloutViewHolder extends RecyclerView.ViewHolder {
        public CalloutAdapter adapter = CalloutAdapter.this;
        public ImageView image;
        public RelativeLayout maskView;

        public CalloutViewHolder(@NonNull View view) {
            super(view);
            this.image = (ImageView) view.findViewById(com.applovin.sdk.R.id.image);
            this.maskView = (RelativeLayout) view.findViewById(R.id.mask);
            this.image.setOnClickListener(new b_2(this, 16));
        }
    }

    public CalloutAdapter(List<String> list) {
        this.items = list;
    }

    /**
     * Notifying the old index and then the new one makes RecyclerView rebind just those two rows,
     * which reruns the mask check in onBindViewHolder.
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
        CalloutViewHolder calloutViewHolder = (CalloutViewHolder) viewHolder;
        // Glide gets this.context, which onCreateViewHolder sets; an adapter only binds holders it
        // has created, so the field is filled by then.
        Glide.with(this.context).load(Uri.parse("file:///android_asset/" + this.items.get(position))).apply(new RequestOptions().override(200, 200)).into(calloutViewHolder.image);
        if (position == this.selectedPosition) {
            calloutViewHolder.maskView.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders need the mask explicitly hidden; INVISIBLE keeps the overlay's
            // space in the layout.
            calloutViewHolder.maskView.setVisibility(View.INVISIBLE);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        return new CalloutViewHolder(LayoutInflater.from(context).inflate(R.layout.item_callout, viewGroup, false));
    }
}
