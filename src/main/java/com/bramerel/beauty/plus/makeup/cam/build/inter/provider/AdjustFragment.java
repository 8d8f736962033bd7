/*
 * Lets the user tune eight image adjustments (brightness, contrast, saturation, hue, sharpen,
 * gamma, sepia, highlight) on sourceBitmap with one seek bar, plus a ninth menu item that resets
 * them. Each adjustment's slider value lives in filterValues at the same index as its menu item.
 * Choosing an item renders every other adjustment into filteredBitmap through the shared gpuImage,
 * so renderFilteredBitmap only has to add the chosen one on top. On Done the result is cut to
 * maskBitmap's alpha and handed to EditActivity in one of three ways picked by targetType, each
 * gated on storage permission.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import app.collage.BottomMenuAdapter;
import app.editor.ItemInfo;

import tasks.FilterAddTask;

import filters.BrightnessFilter;
import filters.ContrastFilter;
import filters.GpuFilterHelper;
import filters.HighlightFilter;
import filters.SaturationFilter;
import filters.SepiaFilter;
import filters.SharpenFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import text.draw.ui.AdjustSeekListener;

import util.FilterValueMapper;

import permission.PermissionChecker;

import photoBeautyPlus.makeup.camera.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing in this class assigns sourceBitmap, maskBitmap or targetType, so the code that shows it
 * must set them. sourceBitmap must be set before initContent runs, because initContent immediately
 * builds filteredBitmap from it.
 */
public class AdjustFragment extends BaseMvpFragment<Object, Object> {
    @BindView(R.id.preview)
    public ImageView preview;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.seekbar)
    public SeekBar mSeekbar;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.support_footer)
    public LinearLayout supportFooter;
    @BindView(R.id.rcv_menu)
    public RecyclerView rcvMenu;
    @BindView(R.id.fml_adjust_sponsored)
    public FrameLayout fml_adjust_sponsored;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.ll_seekbar)
    public LinearLayout llSeekbar;

    public BottomMenuAdapter menuAdapter;
    /**
     * Nine entries whose positions are the indices used by menuClickListener, filterValues and
     * both filter methods: 0 to 7 are adjustments and 8 is reset.
     */
    public List<ItemInfo> menuItems;

    /**
     * Index of the adjustment being edited. Values 0 to 7 pick a filter in renderFilteredBitmap,
     * while the reset value -100 (or any value outside 0 to 7) makes it return the source instead.
     */
    public int selectedIndex = 0;
    public Bitmap sourceBitmap;
    /**
     * Source with every adjustment except the selected one applied. It is rebuilt by
     * applyFiltersExcept on each menu change and is the input to renderFilteredBitmap.
     */
    public Bitmap filteredBitmap;

    /**
     * Its width, height and config size the Done output, and its alpha decides which filtered
     * pixels survive, so it must be non-null before Done is pressed.
     */
    public Bitmap maskBitmap;
    /**
     * Chooses what Done does with the result: 15 and 25 each call their own EditActivity method,
     * and any other value applies the bitmap and pops the back stack.
     */
    public int targetType;

    /**
     * Keeps selectedIndex, filteredBitmap and the slider in step with the tapped menu item.
     */
    public BottomMenuAdapter.OnMenuItemClickListener menuClickListener = new BottomMenuAdapter.OnMenuItemClickListener() {
        @Override
        public void onItemSelected(int position) {
            // Position 8 is reset and has no value to adjust, so the slider row is hidden.
            // INVISIBLE rather than GONE keeps its space in the layout, so the menu does not
            // shift.
            if(position == 8){
                llSeekbar.setVisibility(View.INVISIBLE);
            }else {
                llSeekbar.setVisibility(View.VISIBLE);
            }
            // Cases 0 to 7 differ only in the index. For example, choosing position 2 with default
            // values sets selectedIndex to 2 and bakes every adjustment but saturation into
            // filteredBitmap. It then moves the slider to 50 and shows "50.0", because
            // concatenating a float keeps its decimal part.
            switch (position) {
                case 0:
                    selectedIndex = 0;
                    applyFiltersExcept(0);
                    // The int cast truncates, so a stored 37.6 would put the slider at 37 while
                    // the label still reads 37.6.
                    mSeekbar.setProgress((int) filterValues[0]);
                    tvCount.setText("" + filterValues[0]);
                    break;
                case 1:
                    selectedIndex = 1;
                    applyFiltersExcept(1);
                    mSeekbar.setProgress((int) filterValues[1]);
                    tvCount.setText("" + filterValues[1]);
                    break;
                case 2:
                    selectedIndex = 2;
                    applyFiltersExcept(2);
                    mSeekbar.setProgress((int) filterValues[2]);
                    tvCount.setText("" + filterValues[2]);
                    break;
                case 3:
                    selectedIndex = 3;
                    applyFiltersExcept(3);
                    mSeekbar.setProgress((int) filterValues[3]);
                    tvCount.setText("" + filterValues[3]);
                    break;
                case 4:
                    selectedIndex = 4;
                    applyFiltersExcept(4);
                    mSeekbar.setProgress((int) filterValues[4]);
                    tvCount.setText("" + filterValues[4]);
                    break;
                case 5:
                    selectedIndex = 5;
                    applyFiltersExcept(5);
                    mSeekbar.setProgress((int) filterValues[5]);
                    tvCount.setText("" + filterValues[5]);
                    break;
                case 6:
                    selectedIndex = 6;
                    applyFiltersExcept(6);
                    mSeekbar.setProgress((int) filterValues[6]);
                    tvCount.setText("" + filterValues[6]);
                    break;
                case 7:
                    selectedIndex = 7;
                    applyFiltersExcept(7);
                    mSeekbar.setProgress((int) filterValues[7]);
                    tvCount.setText("" + filterValues[7]);
                    break;
                case 8:
                    // Reset all values and show the original image
                    selectedIndex = -100;
                    // These defaults must match the filterValues field initializer. filteredBitmap
                    // is not rebuilt here, because selectedIndex -100 makes renderFilteredBitmap
                    // ignore it, and the next choice of 0 to 7 rebuilds it from these values.
                    filterValues = new float[]{50, 50, 50, 0, 50, 60, 0, 0};
                    preview.setImageBitmap(sourceBitmap);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * No MVP view or presenter is created; the fragment updates its widgets directly.
     */
    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_adjust;
    }

    @Override
    public void initContent() {
        // Every filter is created before the applyFiltersExcept(0) call at the end, which
        // dereferences all eight together with gpuImage and sourceBitmap.
        Context context = getContext();
        gpuImage = new GPUImage(context);
        brightnessFilter = new BrightnessFilter(0);
        contrastFilter = new ContrastFilter();
        hueFilter = new GpuFilterHelper();
        sharpenFilter = new SharpenFilter();
        // gammaFilter and saturationFilter are both SaturationFilter instances, told apart by the
        // constructor argument. The render methods call setGamma on the first and setSaturation on
        // the second.
        gammaFilter = new SaturationFilter(0);
        saturationFilter = new SaturationFilter(1);
        sepiaFilter = new SepiaFilter();
        highlightFilter = new HighlightFilter(1);
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Applying");
        mSeekbar.setOnSeekBarChangeListener(new AdjustSeekListener(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false);
        rcvMenu.setLayoutManager(linearLayoutManager);
        rcvMenu.setHasFixedSize(true);
        menuItems = new ArrayList<>();
        // Items are added in the same order as the filterValues indices and the branches of both
        // filter methods. Reordering them without changing those would make a menu item drive the
        // wrong filter.
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_brightness_newpic, R.drawable.ic_adjust_brightness_newpic,
                getString(R.string.brightness)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_contrast_newpic, R.drawable.ic_adjust_contrast_newpic,
                getString(R.string.contrast)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_saturation_newpic, R.drawable.ic_adjust_saturation_newpic,
                getString(R.string.saturation)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_hue_newpic, R.drawable.ic_adjust_hue_newpic, getString(R.string.hue)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_sharpen_newpic, R.drawable.ic_adjust_sharpen_newpic,
                getString(R.string.sharpen)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_gramma_newpic, R.drawable.ic_adjust_gramma_newpic,
                getString(R.string.gramma)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_sepia_newpic, R.drawable.ic_adjust_sepia_newpic,
                getString(R.string.sepia)));
        menuItems.add(new ItemInfo(R.drawable.ic_adjust_highlight_newpic, R.drawable.ic_adjust_highlight_newpic,
                getString(R.string.highlight)));
        menuItems.add(new ItemInfo(R.drawable.ic_sticker_skew_reset_newpic, R.drawable.ic_sticker_skew_reset_newpic,
                getString(R.string.reset)));

        menuAdapter = new BottomMenuAdapter(menuItems, (FragmentActivity) getActivity());
        menuAdapter.listener = menuClickListener;
        rcvMenu.setAdapter(menuAdapter);
        // Starts on brightness: the slider at 50 matches filterValues[0], and filteredBitmap
        // receives the other seven defaults, so editing brightness only adds that one filter on
        // top.
        menuAdapter.setSelectedPosition(0);
        mSeekbar.setProgress(50);
        tvCount.setText("50");
        applyFiltersExcept(0);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        // Shows the untouched source until a render result replaces it.
        preview.setImageBitmap(sourceBitmap);
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        getActivity();
    }

    /**
     * Once gpuImage is dropped, any later applyFiltersExcept or renderFilteredBitmap call would
     * throw, so nothing may render after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gpuImage != null) {
            gpuImage = null;
        }
    }

    /**
     * Cancel leaves through dismissSelf without producing a bitmap; Done renders, masks and
     * delivers the result.
     */
    @OnClick({R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissSelf();
                break;
            case R.id.buttonDone:
                Bitmap mask = maskBitmap;
                // After a reset (selectedIndex -100) this is just the source; otherwise it is
                // filteredBitmap with the selected adjustment applied on top.
                Bitmap text = renderFilteredBitmap();
                // Keep the filtered image only where the mask is opaque
                Bitmap bmOverlay = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), mask.getConfig());
                Canvas canvas = new Canvas(bmOverlay);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The image is drawn unscaled at the origin. If it is larger than the mask it is
                // cropped; if it is smaller, the uncovered area keeps the new bitmap's initial
                // transparent pixels.
                canvas.drawBitmap(text, 0, 0, paint);
                // DST_IN keeps what is already drawn and multiplies its alpha by the mask's alpha.
                // A mask pixel at half opacity halves the image pixel's opacity, and a fully
                // transparent mask pixel clears it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, 0, 0, paint);
                // Each branch checks storage permission first; without it, only a toast is shown
                // and the fragment stays open.
                if (targetType == 15) {
                    boolean isStorage = PermissionChecker.hasStoragePermission(getActivity());
                    if (isStorage == true) {
                        ((EditActivity) getActivity()).removeFragmentAfterSave(bmOverlay, this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                // back to sticker fragment
                else if (targetType == 25) {
                    boolean isStorage = PermissionChecker.hasStoragePermission(getActivity());
                    if (isStorage == true) {
                        ((EditActivity) getActivity()).removeFragmentAndShowSticker(bmOverlay, this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    boolean isStorage = PermissionChecker.hasStoragePermission(getActivity());
                    if (isStorage == true) {
                        ((EditActivity) getActivity()).applyBitmap(bmOverlay);
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the selected filter on top of the already filtered bitmap.
     * Returns a copy of the source bitmap when no filter is selected.
     */
    public final Bitmap renderFilteredBitmap() {
        // Starting from filteredBitmap means the selected adjustment is always applied last, after
        // the other seven, whatever its position in the menu order.
        gpuImage.currentBitmap = filteredBitmap;
        gpuImage.renderer.setImageBitmap(filteredBitmap, false);
        GPUImageRenderer renderer;
        if (selectedIndex == 0) {
            // Each branch passes its stored slider value and fixed bounds to
            // FilterValueMapper.map. These bounds are repeated in applyFiltersExcept and must stay
            // identical, or a filter would look different while being edited than when baked in.
            brightnessFilter.setBrightness(FilterValueMapper.map((int) filterValues[0], -0.8F, 0.8F));
            gpuImage.filter = brightnessFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, brightnessFilter));
        } else if (selectedIndex == 1) {
            contrastFilter.setContrast(FilterValueMapper.map((int) filterValues[1], 0.0F, 2.0F));
            gpuImage.filter = contrastFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, contrastFilter));
        } else if (selectedIndex == 2) {
            saturationFilter.setSaturation(FilterValueMapper.map((int) filterValues[2], 0.0F, 2.0F));
            gpuImage.filter = saturationFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, saturationFilter));
        } else if (selectedIndex == 3) {
            hueFilter.setHue(FilterValueMapper.map((int) filterValues[3], 0.0F, 360.0F));
            gpuImage.filter = hueFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, hueFilter));
        } else if (selectedIndex == 4) {
            sharpenFilter.setSharpness(FilterValueMapper.map((int) filterValues[4], -4.0F, 4.0F));
            gpuImage.filter = sharpenFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, sharpenFilter));
        } else if (selectedIndex == 5) {
            gammaFilter.setGamma(FilterValueMapper.map((int) filterValues[5], 0.5F, 3.0F));
            gpuImage.filter = gammaFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, gammaFilter));
        } else if (selectedIndex == 6) {
            sepiaFilter.setIntensity(FilterValueMapper.map((int) filterValues[6], 0.0F, 2.0F));
            gpuImage.filter = sepiaFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, sepiaFilter));
        } else if (selectedIndex == 7) {
            highlightFilter.setHighlights(FilterValueMapper.map((int) filterValues[7], 0.0F, 1.0F));
            gpuImage.filter = highlightFilter;
            renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, highlightFilter));
        } else {
            return Bitmap.createBitmap(sourceBitmap);
        }
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Applies every filter except the one at {@code index} to the source bitmap
     * and keeps the result in {@link #filteredBitmap}.
     *
     * @param index the filter to leave out
     */
    public final void applyFiltersExcept(int index) {
        // Each step renders the current image and feeds the output back through setImage, so the
        // filters compound in the fixed order brightness, contrast, saturation, hue, sharpen,
        // gamma, sepia, highlight. For example, index 0 runs seven passes starting with contrast,
        // and an index outside 0 to 7 would run all eight.
        Bitmap bitmap = filteredBitmap;
        // Every call restarts from sourceBitmap, so results from earlier menu changes never stack
        // on top of each other.
        gpuImage.currentBitmap = sourceBitmap;
        gpuImage.renderer.setImageBitmap(sourceBitmap, false);
        if (index != 0) {
            brightnessFilter.setBrightness(FilterValueMapper.map((int) filterValues[0], -0.8F, 0.8F));
            gpuImage.filter = brightnessFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, brightnessFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 1) {
            contrastFilter.setContrast(FilterValueMapper.map((int) filterValues[1], 0.0F, 2.0F));
            gpuImage.filter = contrastFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, contrastFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 2) {
            saturationFilter.setSaturation(FilterValueMapper.map((int) filterValues[2], 0.0F, 2.0F));
            gpuImage.filter = saturationFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, saturationFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 3) {
            hueFilter.setHue(FilterValueMapper.map((int) filterValues[3], 0.0F, 360.0F));
            gpuImage.filter = hueFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, hueFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 4) {
            sharpenFilter.setSharpness(FilterValueMapper.map((int) filterValues[4], -4.0F, 4.0F));
            gpuImage.filter = sharpenFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, sharpenFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 5) {
            gammaFilter.setGamma(FilterValueMapper.map((int) filterValues[5], 0.5F, 3.0F));
            gpuImage.filter = gammaFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, gammaFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 6) {
            sepiaFilter.setIntensity(FilterValueMapper.map((int) filterValues[6], 0.0F, 2.0F));
            gpuImage.filter = sepiaFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, sepiaFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        if (index != 7) {
            highlightFilter.setHighlights(FilterValueMapper.map((int) filterValues[7], 0.0F, 1.0F));
            gpuImage.filter = highlightFilter;
            GPUImageRenderer renderer = gpuImage.renderer;
            renderer.runOnDraw(new FilterAddTask(renderer, highlightFilter));
            bitmap = gpuImage.getBitmapWithFilterApplied();
            gpuImage.setImage(bitmap);
        }
        // Stored only after the whole chain finishes, and read by renderFilteredBitmap as its
        // input.
        filteredBitmap = bitmap;
    }

    /**
     * Initial filter values, one per menu item
     */
    public float[] filterValues = new float[]{50, 50, 50, 0, 50, 60, 0, 0};
    /**
     * Shared by both render methods, which overwrite its current bitmap and filter on every call,
     * so their calls must not interleave.
     */
    public GPUImage gpuImage;
    public BrightnessFilter brightnessFilter;
    public ContrastFilter contrastFilter;
    public SaturationFilter saturationFilter;
    public GpuFilterHelper hueFilter;
    public SharpenFilter sharpenFilter;
    public SaturationFilter gammaFilter;
    public SepiaFilter sepiaFilter;
    public HighlightFilter highlightFilter;
}
