/*
 * Builds one small preview per row by blending a texture, overlay or gradient bitmap over a
 * 100x100 copy of the source image. The constructor prepares the thumbnail and a single Paint
 * whose blend mode all rows share. onBindViewHolder picks the overlay bitmap by filterType: type
 * 10 decodes MaskResources.textures with a mode for each texture, type 20 uses
 * MaskResources.overlays, and type 21 uses MaskResources.gradients. It then composites that bitmap
 * into a new thumbnail-sized bitmap and marks the selected row through its background. Selection
 * is tracked in selectedPosition, the same way as in the bottom menu.
 */
package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photoBeautyPlus.makeup.camera.R;

import masks.MaskResources;
import bitmaps.FilterBitmaps;
import com.applovin.impl.a.a.b_2;

public class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Its length sets the row count. The preview bitmaps come from the MaskResources arrays, not
     * from these ids.
     */
    public int[] filterIds;
    public FilterSelectListener listener;
    public Bitmap thumbnail;
    public Context context;
    public int normalBackgroundRes;
    public int selectedBackgroundRes;
    public FilterClickListener clickListener;
    public PorterDuffXfermode xfermode;
    public Paint paint;
    public int filterType;
    public int limit = 1000;
    public boolean interactive = false;
    public int offset = 0;

    /**
     * Index of the highlighted row, with -1 meaning none.
     */
    public int selectedPosition = -1;

    public FilterAdapter(Bitmap bmRoot, int[] filterIds, FilterSelectListener listener, int normalBackgroundRes, int selectedBackgroundRes, int limit, boolean interactive, Context context, int filterType, LinearLayoutManager filtersManager) {
        this.filterIds = filterIds;
        this.listener = listener;
        this.normalBackgroundRes = normalBackgroundRes;
        this.selectedBackgroundRes = selectedBackgroundRes;
        this.limit = limit;
        this.interactive = interactive;
        // Every preview is drawn on a 100x100 copy of the source, whatever its aspect ratio, so
        // each bind works on a small bitmap.
        this.thumbnail = Bitmap.createScaledBitmap(bmRoot, 100, 100, false);
        this.context = context;
        this.filterType = filterType;
        paint = new Paint();
        // SCREEN is the default blend mode and type 21 switches to OVERLAY. Type 10 replaces the
        // mode again on every bind, so the paint keeps whichever mode the last bound row set.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);

        if (filterType == 21) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
        }

        paint.setFilterBitmap(true);
        paint.setXfermode(xfermode);
        Math.min(bmRoot.getWidth(), bmRoot.getHeight());
    }

    /**
     * Rebinds the previously selected row and the new one. A negative position changes nothing but
     * the old row's refresh.
     */
    public void setSelectedPosition(int position) {

        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }

        if (position >= 0) {
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public int getItemCount() {
        return filterIds.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterVH = (FilterViewHolder) holder;
        Bitmap filter = null;

        // Type 10 draws its textures from MaskResources.textures rather than from filterIds.
        if (filterType == 10) {
            Context context = this.context;
            // This local array shadows the filterIds field, so texture rows are indexed into
            // MaskResources.textures.
            int[] filterIds = MaskResources.textures;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // Decodes at full size when the reported memory is above 1024 * 10000 = 10,240,000.
            // Otherwise inSampleSize 2 halves each dimension, a quarter of the pixels.
            if (MaskResources.getAvailableMemory() > 1024 * 10000.0) {
                options.inSampleSize = 1;
            } else {
                options.inSampleSize = 2;
            }

            // For a position outside the texture array, filter stays null.
            if (position > -1 && position < filterIds.length) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), filterIds[position], options);

                // Decodes that are not ARGB_8888 are copied into that config before scaling. The
                // decoded bitmap is then recycled because the copy has replaced it.
                if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                    filter = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                    filter = Bitmap.createScaledBitmap(filter, thumbnail.getWidth(), thumbnail.getHeight(), true);
                    if (filter != bitmap) {
                        bitmap.recycle();
                    }
                } else {
                    filter = Bitmap.createScaledBitmap(bitmap, thumbnail.getWidth(), thumbnail.getHeight(), true);
                }
            }

            PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
            // textureModes holds one code per texture: 1 selects MULTIPLY, 2 selects OVERLAY, and
            // any other value keeps SCREEN.
            int[] modes = MaskResources.textureModes;

            if (modes[position] == 1) {
                mode = PorterDuff.Mode.MULTIPLY;
            } else if (modes[position] == 2) {
                mode = PorterDuff.Mode.OVERLAY;
            }

            PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
            paint.setXfermode(xfermode);
        }

        if (filterType == 20) {
            // The boolean argument is filterType == 21, false inside this branch. Height is passed
            // before width.
            filter = FilterBitmaps.create(position, context, MaskResources.overlays, MaskResources.getAvailableMemory(), filterType == 21, paint, thumbnail.getHeight(), thumbnail.getWidth());
        }

        if (filterType == 21) {
            filter = FilterBitmaps.create(position, context, MaskResources.gradients, MaskResources.getAvailableMemory(), filterType == 21, paint, thumbnail.getHeight(), thumbnail.getWidth());
        }

        // Alpha 0 makes the overlay invisible, so the first row shows the thumbnail unchanged.
        if (position == 0) {
            paint.setAlpha(0);
        } else {
            paint.setAlpha(255);
        }

        Bitmap imageNew = null;

        imageNew = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), thumbnail.getConfig());
        // Takes the larger of the two ratios so the overlay covers the whole thumbnail and the
        // overflow falls outside the canvas. Example: a 100x100 thumbnail with a 200x400 filter
        // gives max(0.5, 0.25) = 0.5. The filter is drawn at 100x200 and its lower half is
        // clipped.
        float scale = Math.max((float) thumbnail.getWidth() / filter.getWidth(), (float) thumbnail.getHeight() / filter.getHeight());

        Matrix matrixBm = new Matrix();

        matrixBm.reset();

        Canvas canvas = new Canvas(imageNew);

        matrixBm.postScale(scale, scale);

        // The thumbnail is drawn first without a paint, so the filter drawn next is blended with
        // its pixels.
        canvas.drawBitmap(thumbnail, 0.0F, 0.0F, null);
        canvas.drawBitmap(filter, matrixBm, paint);

        filterVH.image.setImageBitmap(imageNew);

        if (selectedPosition == position) {
            filterVH.itemView.setBackgroundResource(selectedBackgroundRes);
        } else {
            filterVH.itemView.setBackgroundResource(normalBackgroundRes);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the layout's root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_fragment, null);
        FilterViewHolder filterVH = new FilterViewHolder(view);
        // The holder gets the select listener the adapter was given.
        filterVH.listener = listener;
        return filterVH;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Holds the preview image and its own reference to the select listener.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public FilterSelectListener listener;
        public FilterAdapter adapter = FilterAdapter.this;

        public FilterViewHolder(View view) {
            super(view);

            image = (ImageView) itemView.findViewById(R.id.filter_image);

            RelativeLayout root = (RelativeLayout) view.findViewById(R.id.root);

            root.setOnClickListener(new b_2(this, 8));

        }
    }

    /**
     * Callback for a filter row click with its adapter position. The clickListener field holds it.
     */
    public interface FilterClickListener {
        public void onFilterClick(int position);
    }

    public interface FilterSelectListener {
        public void onFilterSelected(int position);
    }
}
