/*
 * Recycler adapter that shows one text label per item and reports taps to an UndoListener by
 * adapter position. setSelectedPosition tracks the chosen row, refreshes the rows affected and
 * scrolls the list through the LinearLayoutManager passed in.
 */
package app.editor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.text.listeners.UndoListener;
import photoBeautyPlus.makeup.camera.R;
import menu.LabelItem;

public class EffectSubFilterAdapter extends RecyclerView.Adapter {

    public List<LabelItem> items;
    public UndoListener listener;
    public LinearLayoutManager layoutManager;
    /**
     * -1 means no row is selected; setSelectedPosition only stores indices inside the list.
     */
    public int selectedPosition;

    public EffectSubFilterAdapter(List<LabelItem> items, Context context, UndoListener listener, LinearLayoutManager linearLayoutManager) {
        selectedPosition = -1;
        this.items = items;
        this.listener = listener;
        this.layoutManager = linearLayoutManager;
    }

    public void setSelectedPosition(int index) {
        // The old row is refreshed first; an out-of-range index leaves the selection unchanged but
        // the old row is still refreshed.
        if (selectedPosition >= 0 && selectedPosition < items.size()) {
            notifyItemChanged(selectedPosition);
        }

        if (index >= 0 && index < items.size()) {
            selectedPosition = index;
            notifyItemChanged(index);
        }
        // Runs for any index, and the index doubles as the pixel offset; for example, index 4
        // places row 4 four pixels from the start of the list.
        layoutManager.scrollToPositionWithOffset(index, index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EffectViewHolder viewHolder = (EffectViewHolder) holder;
        LabelItem item = items.get(position);
        viewHolder.label.setText(item.title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_effect_subfilter, parent, false);

        return new EffectViewHolder(v);
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public EffectViewHolder(View itemView) {
            super(itemView);

            label = itemView.findViewById(R.id.tv_item_subfilter);
            RelativeLayout rootItem = itemView.findViewById(R.id.root_item_subfilter);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being
                    // removed, and that value is passed on unchanged.
                    listener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }
}
