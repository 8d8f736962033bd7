/*
 * Shows gallery images as a list of thumbnails loaded in the background. Each bind either keeps
 * the load already running for that position, or cancels it and starts a BitmapLoadTask at 400 px.
 * In the second case the view gets a drawable built from the shared placeholder and the new task.
 */
package photo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.BitmapLoadTask;
import blur.GalleryImage;

import java.util.List;

import photoBeautyPlus.makeup.camera.R;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    public List<GalleryImage> items;
    public Context context;
    public final Bitmap placeholder;
    public Listener itemListener;
    public int thumbnailSize;

    public ThumbnailAdapter(Context context, List<GalleryImage> files) {
        items = files;
        this.context = context;
        // Decoded once and shared by every row's loading drawable.
        placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo);
        thumbnailSize = 400;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Context context;

        // The adapter position serves as the task id, so a recycled view is recognised by position
        // alone.
        final long id = (long) position;
        final ImageView cache = ((ThumbnailHolder) holder).thumbnail;
        final GalleryImage info = items.get(position);

        // Restart loading unless the view is already loading this position
        boolean cancelled = false;
        final BitmapLoadTask task = BitmapLoadTask.getTaskOf(cache);
        if (task != null) {
            // Example: a view recycled from position 3 to 7 holds task 3, which is cancelled and
            // replaced; an id of 0 never counts as a match.
            if (task.taskId == 0 || task.taskId != id) {
                task.cancel(true);
                cancelled = true;
            }
        } else {
            // A view with no task always gets a new load.
            cancelled = true;
        }
        if (cancelled) {
            context = this.context;
            BitmapLoadTask newTask = new BitmapLoadTask(context, cache, info, false, this.thumbnailSize);
            cache.setImageDrawable(new BitmapLoadTask.AsyncLoadDrawable(context.getResources(), ThumbnailAdapter.this.placeholder, newTask));
            newTask.execute(new Long[]{id});
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        return new ThumbnailHolder(view);
    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ThumbnailAdapter adapter = ThumbnailAdapter.this;

        public ThumbnailHolder(View view) {
            super(view);
            // Clicks are set on the thumbnail image, not on the item's root view.
            thumbnail = (ImageView) view.findViewById(R.id.item_collection_thumbnail);
            thumbnail.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 14));
        }
    }

    public interface Listener {

    }
}
