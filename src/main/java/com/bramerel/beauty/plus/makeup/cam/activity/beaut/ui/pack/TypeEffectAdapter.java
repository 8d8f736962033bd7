/*
 * Fills the effect menu's RecyclerView with one row per LabelItem. Each row shows its title with
 * the first letter upper-cased, plus a preview whose source depends on fragment.selectedMode of
 * the EffectFragmentHolder passed in as the listener. Modes 1 and 5 start a background thread per
 * bind, mode 4 filters the fragment's thumbnail on the GPU and shows the resulting bitmap, and
 * modes 0 and 2 render through the row's ImageGLSurfaceView once its surface exists. Selection
 * lives in selectedPosition and previousPosition: setSelectedPosition repaints visible rows
 * directly, and onBindViewHolder reapplies the same state whenever a row is rebound.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.BottomMenuAdapter;
import app.effect.EffectFragmentHolder;
import app.effect.EffectItemReadyCallback;
import app.effect.FilterApplier;
import app.effect.LoadingHider;
import app.text.listeners.EffectItemClickListener;
import app.text.listeners.EffectPreviewClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.exoplayer2.d.f0_2;
import com.applovin.impl.sdk.utils.g0_2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import tasks.FilterAddTask;

import filters.ConvolutionFilter;
import filters.ContrastFilter;
import filters.CgaFilter;
import filters.EmbossFilter;
import filters.GroupFilter;
import filters.HighlightFilter;
import filters.KuwaharaFilter;
import filters.LookupBaseFilter;
import filters.LookupFilter;
import filters.NmsFilter;
import filters.PosterizeFilter;
import filters.SedFilter;
import filters.SharpenFilter;
import filters.SketchFilter;
import filters.SmoothToonFilter;
import filters.ToonFilter;

import clicks.GlClickListener;

import java.util.LinkedList;
import java.util.List;

import org.wysaid.view.ImageGLSurfaceView;

import photoBeautyPlus.makeup.camera.R;

import filter.FilterCatalog;

import menu.LabelItem;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The listener must be an EffectFragmentHolder, because setSelectedPosition and onBindViewHolder
 * cast it without a check. A null listener skips previews and direct repaints, but binding still
 * applies the selection highlight.
 */
public class TypeEffectAdapter extends RecyclerView.Adapter {
    public BottomMenuAdapter.OnMenuItemClickListener itemListener;

    public List<LabelItem> items;

    public TypeEffectAdapter.EffectListener listener;
    /**
     * Adapter position of the highlighted row, or -1 when no row is highlighted; onBindViewHolder
     * compares each bound position against it.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    /**
     * When true, the highlighted row hides its settings icon with INVISIBLE, so the icon keeps its
     * layout space.
     */
    public boolean editMode = false;

    public TypeEffectAdapter(Context mContext, List<LabelItem> mFilterItems, Bitmap bmpFilter
            , EffectListener effectListener) {
         // The list is held by reference, so getItemCount and binding see later changes to it. The
         // RecyclerView still needs notify calls to redraw.
         this.items = mFilterItems;
        this.listener = effectListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_effect_menu, null);
        return new TypeEffectAdapter.ViewHolder(view);
    }

    /**
     * Moves the highlight to pos. Example: with row 2 highlighted, setSelectedPosition(5) sets
     * previousPosition to 2 and selectedPosition to 5. It then hides row 2's background if that
     * row is on screen, or otherwise asks the fragment's adapter to rebind it, and shows row 5's
     * background if row 5 is on screen. Because both fields are updated first, a row that is off
     * screen gets the right state from onBindViewHolder when it is next bound.
     */
    public void setSelectedPosition(int pos) {
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = pos;

        if (this.listener != null) {
            EffectFragmentHolder holder = (EffectFragmentHolder) listener;

            // Rows are looked up in the fragment's rcvFilter and rebound through its
            // filterAdapter, so this works only while that adapter is this instance.
            // findViewHolderForAdapterPosition returns null for rows that are not laid out.
            ViewHolder previousSelectedViewHolder = (ViewHolder) holder.fragment.rcvFilter.findViewHolderForAdapterPosition(previousPosition);

            if (previousSelectedViewHolder != null) {
                previousSelectedViewHolder.backgroundSelected.setVisibility(View.GONE);
            } else {
                holder.fragment.filterAdapter.notifyItemChanged(previousPosition);
            }

            ViewHolder selectedViewHolder = (ViewHolder) holder.fragment.rcvFilter.findViewHolderForAdapterPosition(pos);
            if (selectedViewHolder != null) {
                selectedViewHolder.backgroundSelected.setVisibility(View.VISIBLE);
                // Icon visibility here follows filterAdapter.editMode, the same flag
                // onBindViewHolder reads from this adapter.
                if (holder.fragment.filterAdapter.editMode) {
                    selectedViewHolder.imvSeting.setVisibility(View.INVISIBLE);
                } else {
                    selectedViewHolder.imvSeting.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Declares no methods. The supplied implementation must be an EffectFragmentHolder, since its
     * fragment field is reached by casting.
     */
    public interface EffectListener {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeEffectAdapter.ViewHolder vH = (TypeEffectAdapter.ViewHolder) holder;
        LabelItem LabelItem = items.get(position);
        // Only the first character is upper-cased, so sketch shows as Sketch. An empty title makes
        // substring(0, 1) throw StringIndexOutOfBoundsException.
        String s = LabelItem.title.substring(0, 1).toUpperCase() + LabelItem.title.substring(1);
        vH.tvEffectTitle.setText(s);

        if (listener != null) {
            EffectFragmentHolder filterFragmentItemAdapterPreview = (EffectFragmentHolder) this.listener;
            // The loading view is shown on every bind, and within this method only the mode 4
            // branch schedules hiding it.
            vH.imvLoading.setVisibility(View.VISIBLE);

            if (filterFragmentItemAdapterPreview.fragment.selectedMode == 1) {
                // Each bind in modes 1 and 5 starts a new Thread running f0_2 or g0_2 with the
                // row's position and holder, so scrolling starts one thread per bound row.
                new Thread(new f0_2(filterFragmentItemAdapterPreview, position, vH)).start();
            } else if (filterFragmentItemAdapterPreview.fragment.selectedMode == 5) {
                new Thread(new g0_2(filterFragmentItemAdapterPreview, position, vH, 2)).start();
            } else if (filterFragmentItemAdapterPreview.fragment.selectedMode == 4) {
                // The filter name comes from fragment.artItems rather than items at the same
                // position, so in mode 4 the two lists must line up. Names are compared
                // case-sensitively against the branches below.
                String filterName = filterFragmentItemAdapterPreview.fragment.artItems.get(position).title;

                FilterCatalog gpuFiltersPath = filterFragmentItemAdapterPreview.fragment.gpuFilters;

                Bitmap bmp = filterFragmentItemAdapterPreview.fragment.thumbBitmap;

                // The lookup-table bitmap is decoded on every mode 4 bind, although only the
                // Lookup branch uses it.
                Bitmap bitmapLUT = BitmapFactory.decodeResource(filterFragmentItemAdapterPreview.fragment.getResources(), R.drawable.lookup_amatorka);

                // The thumbnail is set as the preview source before a filter is chosen. A name
                // that matches no branch leaves previewImage.filter as an earlier bind set it.
                gpuFiltersPath.previewImage.currentBitmap = bmp;
                gpuFiltersPath.previewImage.renderer.setImageBitmap(bmp, false);
                if (filterName.equals("convolution")) {
                    ConvolutionFilter convolutionFilter = new ConvolutionFilter(0);
                    // Nine kernel values, read as three rows of three.
                    convolutionFilter.setKernel(new float[]{-1, 0, 1, -2, 0, 2, -1, 0, 1});
                    gpuFiltersPath.previewImage.filter = convolutionFilter;
                    // Each branch stores its filter on previewImage and queues a FilterAddTask
                    // through runOnDraw, so the renderer picks up the filter on its next draw
                    // rather than at once.
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, convolutionFilter));
                } else if (filterName.equals("Sketch")) {
                    SketchFilter sketchFilter = new SketchFilter();
                    gpuFiltersPath.previewImage.filter = sketchFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, sketchFilter));
                } else if (filterName.equals("Grouped")) {
                    List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                    filters.add(new ContrastFilter());
                    filters.add(new NmsFilter(0));
                    filters.add(new CgaFilter(1));
                    GroupFilter groupFilter = new GroupFilter(filters);
                    gpuFiltersPath.previewImage.filter = groupFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, groupFilter));
                } else if (filterName.equals("Lookup")) {
                    LookupBaseFilter lookupFilter = new LookupFilter();
                    lookupFilter.setLookupBitmap(bitmapLUT);
                    gpuFiltersPath.previewImage.filter = lookupFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, lookupFilter));
                } else if (filterName.equals("CGA")) {
                    CgaFilter cgaFilter = new CgaFilter(0);
                    gpuFiltersPath.previewImage.filter = cgaFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, cgaFilter));
                } else if (filterName.equals("Kuwahara")) {
                    KuwaharaFilter kuwaharaFilter = new KuwaharaFilter();
                    gpuFiltersPath.previewImage.filter = kuwaharaFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, kuwaharaFilter));
                } else if (filterName.equals("Toon")) {
                    ToonFilter toonFilter = new ToonFilter();
                    gpuFiltersPath.previewImage.filter = toonFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, toonFilter));

                } else if (filterName.equals("Smooth Toon")) {
                    SmoothToonFilter smootToonFilter = new SmoothToonFilter();
                    gpuFiltersPath.previewImage.filter = smootToonFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, smootToonFilter));

                } else if (filterName.equals("Laplacian")) {
                    ConvolutionFilter laplacian = new ConvolutionFilter(1);
                    gpuFiltersPath.previewImage.filter = laplacian;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, laplacian));

                } else if (filterName.equals("NMS")) {
                    NmsFilter nmsFilter = new NmsFilter(1);
                    gpuFiltersPath.previewImage.filter = nmsFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, nmsFilter));

                } else if (filterName.equals("WPI")) {
                    NmsFilter wpiFilter = new NmsFilter();
                    gpuFiltersPath.previewImage.filter = wpiFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, wpiFilter));

                } else if (filterName.equals("sharpness")) {
                    SharpenFilter sharpenFilterNew = new SharpenFilter();
                    // Parameterised filters take their setting from scaleValue with 50 and the
                    // filter's own range, here -4 to 4. The SED, Emboss, Posterize and HS branches
                    // below follow the same pattern.
                    sharpenFilterNew.setSharpness(gpuFiltersPath.scaleValue(50, -4.0F, 4.0F));
                    gpuFiltersPath.previewImage.filter = sharpenFilterNew;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, sharpenFilterNew));
                } else if (filterName.equals("SED")) {
                    SedFilter sedFilter = new SedFilter();
                    sedFilter.setLineSize(gpuFiltersPath.scaleValue(50, 0, 5));
                    gpuFiltersPath.previewImage.filter = sedFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, sedFilter));
                } else if (filterName.equals("Emboss")) {
                    EmbossFilter embossFilter = new EmbossFilter();
                    embossFilter.setIntensity(gpuFiltersPath.scaleValue(50, 0.0F, 4.0F));
                    gpuFiltersPath.previewImage.filter = embossFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, embossFilter));
                } else if (filterName.equals("Posterize")) {
                    PosterizeFilter posterizeFilter = new PosterizeFilter();
                    // The int cast truncates any fraction from scaleValue before it becomes the
                    // number of colour levels.
                    posterizeFilter.setColorLevels((int) gpuFiltersPath.scaleValue(50, 1.0F, 50.0F));
                    gpuFiltersPath.previewImage.filter = posterizeFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, posterizeFilter));

                } else if (filterName.equals("HS")) {
                    HighlightFilter hsFilter = new HighlightFilter(1);
                    hsFilter.setShadows(gpuFiltersPath.scaleValue(50, 0.0F, 1.0F));
                    hsFilter.setHighlights(gpuFiltersPath.scaleValue(50, 0.0F, 1.0F));
                    gpuFiltersPath.previewImage.filter = hsFilter;
                    gpuFiltersPath.previewImage.renderer.runOnDraw(new FilterAddTask(gpuFiltersPath.previewImage.renderer, hsFilter));
                }

                // falls back to the unfiltered thumbnail if rendering fails
                try {
                    bmp = gpuFiltersPath.previewImage.getBitmapWithFilterApplied();
                } catch (Exception e) {

                }
                vH.imvEffect.setImageBitmap(bmp);

                // LoadingHider is posted on the loading view with a 100 ms delay, so it runs on
                // the UI thread after the preview bitmap has been set.
                vH.imvLoading.postDelayed(new LoadingHider(vH, 0), 100);
            } else if (filterFragmentItemAdapterPreview.fragment.selectedMode == 0) {
                // Modes 0 and 2 defer rendering to a surface-created callback on imageGL, so the
                // preview appears only once the GL surface exists. imvEffect is made INVISIBLE so
                // that only the GL view shows.
                vH.imageGL.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                vH.imageGL.setSurfaceCreatedCallback(new FilterApplier(filterFragmentItemAdapterPreview, vH, position));
                vH.imvEffect.setVisibility(View.INVISIBLE);
            } else if (filterFragmentItemAdapterPreview.fragment.selectedMode == 2) {
                vH.imageGL.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FILL);
                vH.imageGL.setSurfaceCreatedCallback(new EffectItemReadyCallback(filterFragmentItemAdapterPreview, vH, position));
                vH.imvEffect.setVisibility(View.INVISIBLE);
            }
        }

        // Recycled holders keep the visibility from their last row, so both branches set
        // backgroundSelected explicitly. This repeats setSelectedPosition's logic for rows that
        // were off screen when it ran.
        if (selectedPosition == position) {
            vH.backgroundSelected.setVisibility(View.VISIBLE);
            if (editMode) {
                vH.imvSeting.setVisibility(View.INVISIBLE);
            } else {
                vH.imvSeting.setVisibility(View.VISIBLE);
            }
        } else {
            vH.backgroundSelected.setVisibility(View.GONE);
        }

        // These listeners replace the ones the view binding installed on imvEffect and
        // backgroundSelected, so clicks on those views reach EffectItemClickListener and
        // EffectPreviewClickListener instead of onViewClicked. Each listener captures the position
        // passed to this bind.
        vH.imvEffect.setOnClickListener(new EffectItemClickListener(this, position));
        vH.backgroundSelected.setOnClickListener(new EffectPreviewClickListener(this, position));
        vH.imageGL.setOnClickListener(new GlClickListener(this, position, 1));
    }

    /**
     * Field names and ids must match TypeEffectAdapter$ViewHolder_ViewBinding, which
     * ButterKnife.bind finds from this class's name plus _ViewBinding and which performs the view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEffectTitle)
        public TextView tvEffectTitle;
        @BindView(R.id.imvEffect)
        public RoundedImageView imvEffect;
        @BindView(R.id.backgroundSelected)
        public RelativeLayout backgroundSelected;
        @BindView(R.id.imvSetting)
        public ImageView imvSeting;
        @BindView(R.id.imageGL)
        public ImageGLSurfaceView imageGL;

        @BindView(R.id.imvLoading)
        public View imvLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.imvEffect, R.id.backgroundSelected})
        public void onViewClicked(View view) {
            // Only reads the view id. Once onBindViewHolder has replaced the listeners, clicks on
            // these two views no longer arrive here.
            view.getId();
        }
    }

}
