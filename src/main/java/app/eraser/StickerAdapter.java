/*
 * Shows a list of frame items as thumbnails in a RecyclerView. Items of type 0 load from the app's
 * assets and items of type 2 from a file on disk, both through Picasso at a width of 100 pixels.
 * Tapping a row hands the item and its current position to the click callback, if one is set. The
 * list is held by reference, so changes the caller makes to it must be followed by the usual
 * adapter notifications.
 */
package app.eraser;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

import frame.FrameItem;
import text.draw.ui.ColorItemCallback;

import photoBeautyPlus.makeup.camera.R;

public class StickerAdapter extends RecyclerView.Adapter {

    public List<FrameItem> items;
    public Context context;
    public ColorItemCallback clickListener;
    public int imageSize;
    public LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Fixes the thumbnail width at 100px; itemLayoutParams stays null unless assigned.
     */
    public StickerAdapter(List<FrameItem> items, Context context, ColorItemCallback clickListener) {
        this.items = items;
        this.context = context;
        this.clickListener = clickListener;
        imageSize = 100;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
        // When set, the same params object replaces the inflated params on every holder created
        // afterwards; holders already created keep their own.
        if (itemLayoutParams != null) {
            view.setLayoutParams(itemLayoutParams);
        }
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder holder1 = (StickerViewHolder) holder;
        FrameItem holderItem = items.get(position);
        int i = holderItem.type;
        // Items with any other type value are not bound here.
        if (i == 0) {
            RequestCreator creator = Picasso.get()
                    .load("file:///android_asset/" + holderItem.assetPath);
            // A width of 100 with height 0 lets Picasso keep the aspect ratio, and onlyScaleDown
            // leaves images smaller than that unchanged. The context tag groups the requests so
            // they can be paused or cancelled together.
            creator.resize(imageSize, 0);
            creator.onlyScaleDown();
            creator.tag(context);
            creator.placeholder(R.color.place_holder_even);
            creator.into(holder1.image, null);
        } else if (i == 2) {
            // filePath is read only for type 2 items; a file that does not exist goes to the
            // branch below.
            File file = new File(holderItem.filePath);
            // A missing file clears the image view.
            if (file.exists()) {
                RequestCreator creator = Picasso.get()
                        .load(Uri.fromFile(file));
                creator.resize(imageSize, 0);
                creator.onlyScaleDown();
                creator.tag(context);
                creator.placeholder(R.color.place_holder_even);
                creator.into(holder1.image, null);
            } else {
                // Cancelling first stops an older load still running for this recycled holder from
                // filling the view after it is cleared.
                Picasso.get().cancelRequest(holder1.image);
                holder1.image.setImageDrawable(null);
            }
        }
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public StickerViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            LinearLayout itemLayout = itemView.findViewById(R.id.layout_item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is read at tap time, not when the holder is built, so a
                    // callback assigned later still applies. The position is also read at tap
                    // time, so it follows item moves.
                    ColorItemCallback apply = outerAdapter().clickListener;
                    if (apply != null) {
                        int position = getAdapterPosition();
                        clickListener.apply(items.get(position), position);
                    }

                }
            });
        }

        final StickerAdapter outerAdapter() {
            return StickerAdapter.this;
        }
    }
}
