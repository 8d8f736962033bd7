/*
 * Shows one row per GalleryImage entry, with a Glide-loaded cover, its mediaId as the title and
 * its position field formatted as the photo count. Rows are inflated from the spinner item layout.
 * A tap is reported through selectListener in AdapterView's onItemSelected form.
 */
package app.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import blur.GalleryImage;
import photoBeautyPlus.makeup.camera.R;

/**
 * List of the device's albums (cover, name, photo count); a tapped row is handed to the
 * selection listener with its position.
 */
public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.AlbumHolder> {
    public Context context;
    public List<GalleryImage> items;
    public SpinnerHostListener hostListener;
    public AdapterView.OnItemSelectedListener selectListener;

    public AlbumListAdapter(Context context, List<GalleryImage> items, SpinnerHostListener hostListener, AdapterView.OnItemSelectedListener selectListener) {
        this.context = context;
        this.items = items;
        this.hostListener = hostListener;
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(context).inflate(R.layout.layout_spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        GalleryImage item = items.get(position);
        // The title is the item's mediaId, and the count line is its position field formatted into
        // the gallery_photos string.
        holder.titleText.setText(item.mediaId);
        holder.countText.setText(String.format(context.getString(R.string.gallery_photos), item.position));
        // No cover load is started for an entry without a path.
        if (item.path != null) {
            Glide.with(context).load(new File(item.path)).into(holder.thumbnail);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView titleText;
        public TextView countText;

        public AlbumHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgGallery);
            titleText = view.findViewById(R.id.txtTitleGallery);
            countText = view.findViewById(R.id.txtCountImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while the position is unknown (negative) are dropped.
                    int position = getAdapterPosition();
                    if (position >= 0 && selectListener != null) {
                        // There is no AdapterView to pass, so the parent is null, and the position
                        // also serves as the row id; a listener must not rely on either.
                        selectListener.onItemSelected(null, v, position, position);
                    }
                }
            });
        }
    }

    public interface SpinnerHostListener {
    }
}
