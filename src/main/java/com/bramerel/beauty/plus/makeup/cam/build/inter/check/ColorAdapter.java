/*
 * Renders each CropOption as a round colour swatch inside a fixed-size frame, and draws a ring
 * behind the item at selectedPosition. The starting selection is the first item whose selected
 * flag is set. setSelectedPosition later moves it and rebinds only the old and new rows. Click
 * wiring is done per row in ListItemViewHolder's constructor.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.a.a.b_2;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;

import java.util.List;

/**
 * A row of colour swatches. The selected one is ringed; a tap reports its position and colour
 * string to listener, which moves the selection (previousPosition keeps the old row to redraw).
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ListItemViewHolder> {
    /**
     * The list is used as given; its size is the item count and its entries are read on each bind.
     */
    public List<CropOption> items;
    public OnColorClickListener listener;
    /**
     * -1 means nothing is selected, which stays so when no item has its selected flag set.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    /** Colour resource of a swatch's outline; 0 for the plain grey one. */
    public int defaultColor;
    /** Drawable resource behind the selected swatch; 0 for the plain ring. */
    public int selectedBackground;

    /**
     * Stops at the first selected item, so any later items flagged as selected are ignored.
     */
    public ColorAdapter(List<CropOption> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedPosition = i;
                break;
            }
        }
    }

    /**
     * Rebinds only the two rows involved; e.g. moving from 2 to 5 refreshes rows 2 and 5, and
     * passing -1 clears the selection and refreshes just the old row.
     */
    public void setSelectedPosition(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        // Skipped when there was no earlier selection, since -1 is not a row.
        if (previousPosition >= 0) {
            notifyItemChanged(previousPosition);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // At density 3, each cell is 120 px square with 12 px padding, so the swatch itself is 96
        // px.
        float density = parent.getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density);
        int padding = Math.round(4 * density);
        FrameLayout frame = new FrameLayout(parent.getContext());
        // RecyclerView.LayoutParams, because the frame is the item view placed directly in the
        // RecyclerView.
        frame.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        frame.setPadding(padding, padding, padding, padding);
        View swatch = new View(parent.getContext());
        // -1 is MATCH_PARENT, so the swatch fills the frame inside its padding and the ring can
        // show around it.
        frame.addView(swatch, new FrameLayout.LayoutParams(-1, -1));
        return new ListItemViewHolder(this, frame, swatch);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        String color = items.get(position).color;
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        // The string none gives a transparent swatch. Any other value goes to Color.parseColor,
        // which accepts forms like #FF0000 and throws IllegalArgumentException on text it cannot
        // parse.
        swatch.setColor(color.equals("none") ? Color.TRANSPARENT : Color.parseColor(color));
        int outline = defaultColor != 0 ? ContextCompat.getColor(holder.itemView.getContext(), defaultColor) : Color.LTGRAY;
        // Outline of 1 dp rounded to whole pixels, in defaultColor's resource colour or light
        // grey.
        swatch.setStroke(Math.round(density), outline);
        holder.swatch.setBackground(swatch);

        // Every row sets or clears its frame background, because a recycled view can still carry
        // the ring from an earlier position.
        if (position != selectedPosition) {
            holder.itemView.setBackground(null);
        } else if (selectedBackground != 0) {
            holder.itemView.setBackgroundResource(selectedBackground);
        } else {
            // Default ring: a 2 dp black oval stroke on the frame, visible in the padding around
            // the swatch.
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setStroke(Math.round(2 * density), Color.BLACK);
            holder.itemView.setBackground(ring);
        }
    }

    public static class ListItemViewHolder extends RecyclerView.ViewHolder {
        public final ColorAdapter adapter;
        /**
         * The inner view whose background onBindViewHolder replaces on every bind.
         */
        public final View swatch;

        public ListItemViewHolder(ColorAdapter adapter, View itemView, View swatch) {
            super(itemView);
            this.adapter = adapter;
            this.swatch = swatch;
            itemView.setOnClickListener(new b_2(this, 10));
        }
    }

    public interface OnColorClickListener {
        void onColorSelected(int position, String color);
    }
}
