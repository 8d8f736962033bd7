/*
 * Binds a list of asset-backed items to rows inflated from a layout the caller chooses, decoding
 * each asset as a downsampled thumbnail when the row is bound. A row tap goes to itemClickListener
 * with the item and its position. selectedItem, changed through setSelectedItem, decides which row
 * shows its selection mask on the next bind.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import frame.FrameItem;
import photoBeautyPlus.makeup.camera.R;
import text.draw.ui.FontItemCallback;

/**
 * Thumbnails of asset pictures (overlays, blend backgrounds); a tap hands the item to
 * itemClickListener and the selected one is marked.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public List<FrameItem> items;
    public Context context;
    public int layoutId;
    /**
     * -1 matches no position, so no row shows its mask until one is selected.
     */
    public int selectedItem = -1;
    public FontItemCallback itemClickListener;

    public FrameAdapter(List<FrameItem> items, Context context, boolean fromFile, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setSelectedItem(int position) {
        int previous = selectedItem;
        selectedItem = position;
        // Both the old and the new row are rebound, so the mask moves to the new row instead of
        // showing on two rows.
        notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public FrameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameHolder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, which is a sixteenth of the pixels: an 800×800 asset
        // becomes 200×200.
        options.inSampleSize = 4;
        try (InputStream in = context.getAssets().open(items.get(position).assetPath)) {
            Bitmap thumb = BitmapFactory.decodeStream(in, null, options);
            holder.image.setImageBitmap(thumb);
        } catch (IOException e) {
            // Clearing the image keeps a recycled holder from showing the previous item's
            // thumbnail when an asset cannot be opened.
            holder.image.setImageBitmap(null);
        }
        // INVISIBLE, unlike GONE, keeps the mask's space in the layout whether or not the row is
        // selected.
        holder.mask.setVisibility(position == selectedItem ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FrameHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View mask;

        public FrameHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imv_item_frame);
            mask = itemView.findViewById(R.id.maskSelect);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is negative while the adapter has pending changes or the holder
                    // is detached, and such taps are ignored.
                    int position = getAdapterPosition();
                    if (itemClickListener != null && position >= 0) {
                        itemClickListener.apply(items.get(position), position);
                    }
                }
            });
        }
    }
}
