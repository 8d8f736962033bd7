/*
 * Lists gallery albums, each with a title, a photo count and a thumbnail, and reuses row views
 * through a SpinnerViewHolder stored as the view's tag. Each thumbnail loads in a LoadImageTask.
 * While it loads, the ImageView shows a WeakTaskDrawable that draws the shared placeholder and
 * weakly refers to that task. When a row view is reused for another item, getView finds the old
 * task through the drawable and cancels it. onPostExecute sets its bitmap only if the view still
 * points to the same task, so a stale result never replaces a newer one.
 */
package app.collage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.frame.async.MyAsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

import photoBeautyPlus.makeup.camera.R;

import blur.GalleryImage;

public class GalleryAdapter extends BaseAdapter {

    public Context context;
    public List<GalleryImage> items;
    public LayoutInflater inflater;

    /**
     * Decoded once in the constructor and shared by every placeholder drawable.
     */
    public Bitmap placeholder;

    /**
     * Format string for the count line, filled in with each item's position value.
     */
    public String countFormat = null;

    public GalleryAdapter(Context bate, List<GalleryImage> items, GridView grid) {
        this.items = items;
        inflater = (LayoutInflater) bate.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        placeholder = BitmapFactory.decodeResource(bate.getResources(), R.drawable.empty_photo);
        context = bate;

        countFormat = bate.getString(R.string.gallery_photos);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the row layout's layout_* attributes on its root are
            // ignored.
            convertView = inflater.inflate(R.layout.layout_spinner_item, null);
            holder = new SpinnerViewHolder();
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.txtTitleGallery);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.txtCountImage);
            holder.thumbnail = (ImageView) convertView
                    .findViewById(R.id.imgGallery);

            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        long itemId = position;
        ImageView thumbnailImage = holder.thumbnail;
        GalleryImage item = items.get(position);

        // Task still attached to this view's placeholder, or null if the view already shows a
        // loaded bitmap.
        LoadImageTask task = getLoadTask(thumbnailImage);
        boolean isValid = true;
        if (task != null) {
            // A running task for the same item id is kept. Id 0 always restarts, because a task's
            // position stays 0 until doInBackground runs. Example: a view reused from row 3 for
            // row 7 has task.position 3, so that task is cancelled and a new one starts.
            if (task.position != 0 && task.position == itemId) {
                isValid = false;
            } else {
                // Cancel previous task
                task.cancel(true);
            }
        }

        if (isValid) {
            task = new LoadImageTask(thumbnailImage, item);
            // The placeholder shows at once and ties the new task to this view until the real
            // bitmap replaces it.
            WeakTaskDrawable weakTaskDrawable = new WeakTaskDrawable(context.getResources(), placeholder, task);
            thumbnailImage.setImageDrawable(weakTaskDrawable);
            // The item id goes in as the task parameter, and doInBackground records it in
            // position.
            task.execute(new Long[]{Long.valueOf(itemId)});
        }

        holder.countText.setText(String.format(countFormat, items.get(position).position));
        holder.titleText.setText(items.get(position).mediaId);
        return convertView;
    }

    /**
     * Returns null for a null view, for a drawable that is not a WeakTaskDrawable, or when the
     * task has been garbage-collected.
     */
    public static LoadImageTask getLoadTask(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();

            if (drawable instanceof WeakTaskDrawable) {
                WeakTaskDrawable weakTaskDrawable = (WeakTaskDrawable) drawable;

                return weakTaskDrawable.taskRef.get();
            }
        }
        return null;
    }

    public static class SpinnerViewHolder {
        public ImageView thumbnail;
        public TextView titleText;
        public TextView countText;
    }

    public static class WeakTaskDrawable extends BitmapDrawable {
        /**
         * A weak reference, so the drawable does not keep a finished or cancelled task alive.
         */
        public final WeakReference<LoadImageTask> taskRef;

        public WeakTaskDrawable(Resources res, Bitmap bitmap, LoadImageTask imageWorkerTask) {
            super(res, bitmap);
            taskRef = new WeakReference<LoadImageTask>(imageWorkerTask);
        }
    }

    public class LoadImageTask extends MyAsyncTask<Long, Void, Bitmap> {
        public GalleryImage item;
        public final WeakReference<ImageView> imageRef;

        /**
         * Item id this task loads. It stays 0 until doInBackground stores its argument.
         */
        public long position = 0;

        public LoadImageTask(ImageView imageView, GalleryImage item) {
            super();
            imageRef = new WeakReference<ImageView>(imageView);
            this.item = item;
        }

        @Override
        public Bitmap doInBackground(Long... id) {
            this.position = id[0];
            return item.loadBitmap();
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A cancelled task's bitmap is discarded instead of being shown.
            if (isCancelled()) {
                bitmap = null;
            }

            if (imageRef != null && bitmap != null && !bitmap.isRecycled()) {
                final ImageView imageView = imageRef.get();
                LoadImageTask bitmapWorkerTask = getLoadTask(imageView);

                // The bitmap is set only if the view's drawable still refers to this task. Once it
                // is set, the drawable is no longer a WeakTaskDrawable, and getLoadTask returns
                // null for that view.
                if (this == bitmapWorkerTask && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }
    }
}
