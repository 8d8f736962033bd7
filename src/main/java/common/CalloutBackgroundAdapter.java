/*
 * Shows one cell per entry of CalloutFragment.calloutResIds, each displaying that drawable.
 * Holders are inflated from item_callout and get their click listener once, when they are created,
 * and binding only swaps the picture.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;

import photoBeautyPlus.makeup.camera.R;

/**
 * Grid of the callout bubble shapes in CalloutFragment.calloutResIds. A tap goes to b_2 kind 5,
 * which reads the fragment from listener.
 */
public class CalloutBackgroundAdapter extends RecyclerView.Adapter<CalloutBackgroundAdapter.ViewHolder> {
    /**
     * Kept for the click handler; the interface declares no methods.
     */
    public OnCalloutClickListener listener;

    public interface OnCalloutClickListener {
    }

    public CalloutBackgroundAdapter(OnCalloutClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the click handler reach the outer adapter from a holder.
         */
        public CalloutBackgroundAdapter adapter = CalloutBackgroundAdapter.this;
        public ImageView image;
        public RelativeLayout mask;

        public ViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(com.applovin.sdk.R.id.image);
            mask = view.findViewById(R.id.mask);
            view.setOnClickListener(new b_2(this, 5));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_callout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the array directly. getItemCount returns the array's length, so
        // every bound position is in range.
        holder.image.setImageResource(CalloutFragment.calloutResIds[position]);
    }

    @Override
    public int getItemCount() {
        return CalloutFragment.calloutResIds.length;
    }
}
