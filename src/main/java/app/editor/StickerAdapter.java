/*
 * Recycler adapter of frame and sticker thumbnails loaded with Picasso. An item of type 2 loads
 * from a file on disk, and every other type loads from an asset path. All rows share one
 * fixed-size layout, and taps go to an UndoListener by adapter position. selectedIndex drives a
 * highlight on either the whole row or only the image, as highlightRow chooses.
 */
package app.editor;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import app.text.listeners.UndoListener;
import frame.FrameItem;
import photoBeautyPlus.makeup.camera.R;

public class StickerAdapter extends RecyclerView.Adapter {

    public List<FrameItem> items;
    public Context context;
    /**
     * -1 means nothing is selected; setSelectedPosition only stores indices inside the list.
     */
    public int selectedIndex = -1;
    public UndoListener listener;
    public LinearLayout.LayoutParams itemLayoutParams;
    public int thumbSize;
    /**
     * When true, the highlight colors the row layout; when false, only the image background.
     */
    public boolean highlightRow = false;

    public StickerAdapter(List<FrameItem> items, Context context, UndoListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // Rows are 1.3 times as wide as the screen item size and exactly as tall; for example, an
        // item size of 100 gives 130 by 100 pixels after the int cast.
        double itemWidth = 1.3 * (double) screen.ScreenSizes.getItemSize();
        double d = itemWidth;
        int itemHeight = screen.ScreenSizes.getItemSize();
        itemLayoutParams = new LinearLayout.LayoutParams((int) d, itemHeight);
        // Thumbnails are decoded 100 pixels wide, and the 0 height passed to resize keeps each
        // image's aspect ratio.
        thumbSize = 100;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectedPosition(int index) {
        // Redraws the old row before the selection moves; an out-of-range index leaves
        // selectedIndex as it was.
        if (selectedIndex >= 0 && selectedIndex < items.size()) {
            notifyItemChanged(selectedIndex);
        }

        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            notifyItemChanged(index);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final StickerViewHolder holder2 = (StickerViewHolder) holder;
        FrameItem framesItem = items.get(position);
        if (framesItem.type == 0) {
            // Load asset file to preview
            RequestCreator creator = Picasso.get().load("file:///android_asset/" + items.get(position).assetPath);
            // Tagging with the context lets the Picasso requests for this screen be paused or
            // cancelled as a group.
            creator.tag(context);
            creator.resize(thumbSize, 0);
            creator.placeholder(R.color.place_holder_even);
            creator.into(holder2.image, null);

        } else if (framesItem.type == 2) {
            File file = new File(framesItem.filePath);
            // When the file is gone, the view is cleared.
            if (file.exists()) {
                RequestCreator creator = Picasso.get().load(Uri.fromFile(file));
                creator.tag(context);
                creator.resize(thumbSize, 0);
                creator.placeholder(R.color.place_holder_even);
                creator.into(holder2.image, null);
            } else {
                // Cancelling first stops an earlier pending load for this recycled view from
                // filling it after it is cleared.
                Picasso.get().cancelRequest(holder2.image);
                holder2.image.setImageDrawable(null);
            }
        } else {
            // bundled frame
            RequestCreator creator = Picasso.get().load("file:///android_asset/" + framesItem.assetPath);
            creator.tag(context);
            creator.resize(thumbSize, 0);
            creator.placeholder(R.color.place_holder_even);
            creator.into(holder2.image, null);
        }

        // Both branches also reset rows that are not selected, because holders are recycled and
        // would otherwise keep an old highlight.
        if (highlightRow) {
            if (position == selectedIndex)
                ((StickerViewHolder) holder).layoutItem.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_main));
            else
                ((StickerViewHolder) holder).layoutItem.setBackgroundColor(0);
        } else {
            if (position == selectedIndex)
                ((StickerViewHolder) holder).image.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_main));
            else
                ((StickerViewHolder) holder).image.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_sticker, parent, false);
        // One LayoutParams instance is reused for every row, so all rows get the size computed in
        // the constructor.
        v.setLayoutParams(itemLayoutParams);
        return new StickerViewHolder(v);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public LinearLayout layoutItem;

        public StickerViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img);
            layoutItem = itemView.findViewById(R.id.layout_item);
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // May pass RecyclerView.NO_POSITION (-1) if the row is tapped while it is
                    // being removed.
                    listener.onItemSelected(getAdapterPosition());
                }
            });
        }
    }
}
