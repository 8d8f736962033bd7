/*
 * Loads one gallery image's bitmap in the background and puts it into an ImageView only if that
 * view still belongs to this task. The view is held weakly; the view is linked to its current task
 * by an AsyncLoadDrawable that weakly refers back to the task. getTaskOf reads that link, and
 * onPostExecute compares the result with itself, so a bitmap from a task the view no longer points
 * to is dropped.
 */
package app.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.bramerel.frame.async.MyAsyncTask;

import java.lang.ref.WeakReference;

import app.bitmaploader.BitmapLoader2;
import blur.GalleryImage;
import photoBeautyPlus.makeup.camera.R;

public class BitmapLoadTask extends MyAsyncTask {

  /**
   * Held weakly so a pending task does not keep a discarded view in memory.
   */
  public final WeakReference<ImageView> imageRef;
  public GalleryImage itemInfo;
  public boolean useUri;
  public int sampleSize;
  public long taskId = 0;

  public Context context;

  public BitmapLoadTask(Context context, ImageView view, GalleryImage item, boolean useThumb,
      int size) {
    this.imageRef = new WeakReference<>(view);
    this.itemInfo = item;
    // useThumb is stored as useUri and chooses the URI decode path in doInBackground.
    this.useUri = useThumb;
    this.context = context;
    this.sampleSize = size;
  }

  /**
   * Returns null for a null view or for any drawable that is not an AsyncLoadDrawable.
   */
  public static BitmapLoadTask getTaskOf(ImageView imageView) {
    if (imageView != null) {
      Drawable drawable = imageView.getDrawable();
      if (drawable instanceof AsyncLoadDrawable) {
        return ((AsyncLoadDrawable) drawable).taskRef.get();
      }
    }

    return null;
  }

  @Override
  public Object doInBackground(Object[] params) {
    // The first parameter must be a Long; it is stored as this task's ID.
    taskId = ((Long[]) params)[0];
    Bitmap bitmap = null;

    try {
      // Without the URI option or a name, the item loads its own bitmap; otherwise the name is
      // parsed as a URI and decoded with the item's rotation and sampleSize.
      if (!this.useUri || this.itemInfo.name == null) {
        bitmap = this.itemInfo.loadBitmap();
      } else {
        GalleryImage item = this.itemInfo;
        bitmap = BitmapLoader2.decodeScaledBitmap(item.activity, Uri.parse(item.name), item.rotation, this.sampleSize);
      }
      return bitmap;
    } catch (OutOfMemoryError | Exception e2) {
      return null;
    }
  }

  @Override
  public void onPostExecute(Object obj) {
    Bitmap bitmap = (Bitmap) obj;
    // A null result shows a load-error toast.
    if (bitmap == null) {
      Toast.makeText(context, context.getString(R.string.exception_load_bitmap), Toast.LENGTH_SHORT).show();
    }
    // A cancelled task does not set its bitmap, even when loading succeeded.
    if (isCancelled()) {
      bitmap = null;
    }
    if (this.imageRef != null && bitmap != null && !bitmap.isRecycled()) {
      ImageView imageView = this.imageRef.get();
      // The bitmap is set only if the view still exists and still points to this task.
      if (this == getTaskOf(imageView) && imageView != null) {
        imageView.setImageBitmap(bitmap);
      }
    }
  }

  public static class AsyncLoadDrawable extends BitmapDrawable {
    public final WeakReference<BitmapLoadTask> taskRef;

    public AsyncLoadDrawable(Resources res, Bitmap bitmap, BitmapLoadTask task) {
      super(res, bitmap);
      this.taskRef = new WeakReference<>(task);
    }
  }
}
