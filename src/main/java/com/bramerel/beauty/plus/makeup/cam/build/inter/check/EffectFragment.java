/*
 * Runs the photo effect editor: the user picks an effect family (filter, beauty, blur, art or
 * glitch) from a menu, picks an entry from a horizontal list, and tunes it with a seek bar.
 * initContent fills the item lists and seek listeners, prepares the GL and GPUImage previews, and
 * after a 200 ms delay builds the blur and overlay views and opens the menu matching the launch
 * mode read from the host EditActivity. ModeChangeListener swaps the list data, shows one preview
 * view and records selectedMode. The Done handler reads selectedMode to choose which view's bitmap
 * to mask and hand back to the activity.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;

import app.effect.AdjustSeekListener;
import app.effect.AngleMotionSeekListener;
import app.effect.BlurFocalSeekListener;
import app.effect.BlurRadiusSeekListener;
import app.effect.EffectApplyRunnable;
import app.effect.EffectFragmentHolder;
import app.effect.EffectMenuHideRunnable;
import app.effect.EffectModeListener;
import app.effect.FadeFocalProgressListener;
import app.effect.FadeFocalSeekListener;
import app.effect.FadeSeekListener;
import app.effect.FilterIntensityBarListener;
import app.effect.FilterIntensityListener;
import app.effect.FilterLoadCallback;
import app.effect.FragmentCallback;
import app.effect.HardnessSeekListener;
import app.effect.MotionValueSeekListener;
import app.effect.SizeSeekListener;
import app.effect.TranslateBarListener;
import drawing.DrawingView;
import app.editor.ItemInfo;
import app.collage.SpacingItemDecoration;

import seekbar.ProgressChangeListenerBase;
import filter.FilterCatalog;
import app.seekbar.ProgressLabelListener;
import motion.MotionBlurView;
import gl.GlViewReleaseTask;
import menu.LabelItem;
import menu.MenuAdapter;
import permission.PermissionChecker;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.wysaid.view.ImageGLSurfaceView;

import photoBeautyPlus.makeup.camera.R;

public class EffectFragment extends BaseMvpFragment<Object, Object> {
    /**
     * The four request codes are compared with launchMode; each one limits the menu to a single
     * family and opens it automatically, and any other value gives the full five-item menu.
     */
    private static final int REQUEST_BEAUTY = 2042;
    private static final int REQUEST_BLUR = 2043;
    private static final int REQUEST_ART = 2044;
    private static final int REQUEST_GLITCH = 2045;

    @BindView(R.id.layout)
    public RelativeLayout rootView;
    @BindView(photoBeautyPlus.makeup.camera.R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(photoBeautyPlus.makeup.camera.R.id.buttonCancel)
    public ImageButton buttonCancel;
    /**
     * Preview-mode code, not the menu index: menu 0 sets 0, menu 1 (beauty) sets 2, menu 2 (blur)
     * sets 1, menu 3 (art) sets 4 and menu 4 (glitch) sets 5; onViewClicked switches on these
     * values.
     */
    public int selectedMode = 0; // default value: filter
    /**
     * Data sets that ModeChangeListener swaps into filterAdapter; texture and beauty labels are
     * generated in initContent from catalog indices, and effectNameItems is filled in the delayed
     * setup task.
     */
    public ArrayList<LabelItem> textureItems = new ArrayList<>();
    public ArrayList<LabelItem> beautyItems = new ArrayList<>();
    public ArrayList<LabelItem> blurItems = new ArrayList<>();
    public ArrayList<LabelItem> artItems = new ArrayList<>();
    public ArrayList<LabelItem> effectNameItems = new ArrayList<>();
    @BindView(photoBeautyPlus.makeup.camera.R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(photoBeautyPlus.makeup.camera.R.id.rcvFilter)
    public RecyclerView rcvFilter;
    @BindView(photoBeautyPlus.makeup.camera.R.id.llSb)
    public RelativeLayout viewSupportShowing;
    @BindView(photoBeautyPlus.makeup.camera.R.id.supportFooter1)
    public LinearLayout layoutSupport1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.supportFooter2)
    public LinearLayout layoutSupport2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.supportFooter3)
    public LinearLayout layoutSupport3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.supportFooter4)
    public LinearLayout layoutSupport4;
    /**
     * Entries shown in rcvMenu; there is one entry for a specific launch mode, otherwise five in
     * menu-index order.
     */
    public List<ItemInfo> menuItems;
    public MenuAdapter menuAdapter;
    public TypeEffectAdapter filterAdapter;

    /**
     * Full-size blur preview, created in the delayed setup task of initContent and null until that
     * task runs.
     */
    public MotionBlurView motionBlurView;
    /**
     * Second blur view built on the quarter-size thumbnail with an identity matrix; it is
     * configured but not added to rootView in this file.
     */
    public MotionBlurView focalBlurView;
    public int screenWidth;
    public int screenHeight;
    public Bitmap sourceBitmap;
    /**
     * Starts as the bitmap given to the throwaway GL view in initContent, then is replaced by a
     * quarter-size copy of sourceBitmap in the delayed setup task.
     */
    public Bitmap thumbBitmap;
    /**
     * Defines both the output size and the kept area in applyMask.
     */
    public Bitmap maskBitmap;
    /**
     * Glitch preview, also created in the delayed setup task and added to rootView there.
     */
    public DrawingView overlayView;
    public DrawingView secondaryOverlayView;
    public String currentName;
    public int saveMode;
    public FilterCatalog gpuFilters;
    @BindView(photoBeautyPlus.makeup.camera.R.id.imageGL)
    public ImageGLSurfaceView mImageGLView;
    public Handler handler = new Handler();
    @BindView(photoBeautyPlus.makeup.camera.R.id.gpuImage)
    public ImageView gpuImage;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv1_1)
    public TextView tv1_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv2_1)
    public TextView tv2_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv2_2)
    public TextView tv2_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv3_1)
    public TextView tv3_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv3_2)
    public TextView tv3_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv3_3)
    public TextView tv3_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv4_1)
    public TextView tv4_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv4_2)
    public TextView tv4_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv4_3)
    public TextView tv4_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tv4_4)
    public TextView tv4_4;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount1_1)
    public TextView tvCount1_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount2_1)
    public TextView tvCount2_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount2_2)
    public TextView tvCount2_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount3_1)
    public TextView tvCount3_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount3_2)
    public TextView tvCount3_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount3_3)
    public TextView tvCount3_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount4_1)
    public TextView tvCount4_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount4_2)
    public TextView tvCount4_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount4_3)
    public TextView tvCount4_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.tvCount4_4)
    public TextView tvCount4_4;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk1_1)
    public SeekBar sk1_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk2_1)
    public SeekBar sk2_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk2_2)
    public SeekBar sk2_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk3_1)
    public SeekBar sk3_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk3_2)
    public SeekBar sk3_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk3_3)
    public SeekBar sk3_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk4_1)
    public SeekBar sk4_1;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk4_2)
    public SeekBar sk4_2;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk4_3)
    public SeekBar sk4_3;
    @BindView(photoBeautyPlus.makeup.camera.R.id.sk4_4)
    public SeekBar sk4_4;
    /**
     * 18 names; it holds "Cross" and "droste", which filterNames lacks.
     */
    public final static String[] effectNames = new String[]
            {"RGB", "RB", "GB", "RG", "Negative", "Swirl", "Pixel", "Emboss", "Sepia", "Bulge", "Cross",
                    "glitch", "neon", "droste", "scanline", "redpaper", "colortint", "TVVHS"};
    /**
     * effectNameItems is built from this 16-name list, so these are the labels the glitch family
     * lists.
     */
    public final static String[] filterNames = new String[]
            {"RGB", "RB", "GB", "RG", "Negative", "Swirl", "Pixel", "Emboss", "Sepia", "Bulge", "glitch", "neon", "scanline", "redpaper", "colortint", "TVVHS"};

    /**
     * Art-adjustment listeners; each is assigned in initContent before any menu item can be
     * selected.
     */
    public ProgressLabelListener sedListener;
    public ProgressLabelListener sharpnessListener;
    public ProgressLabelListener embossListener;
    public ProgressLabelListener posterizeListener;
    public ProgressLabelListener groupedListener;
    public ProgressLabelListener hsListener;
    public ProgressLabelListener lookupListener;
    public ProgressLabelListener cgaListener;
    public ProgressLabelListener kuwaharaListener;
    public ProgressChangeListenerBase blurListener;

    /**
     * Per-family amount listeners; ModeChangeListener points each one's label at tvCount1_1 before
     * attaching it to sk1_1.
     */
    public ProgressChangeListenerBase textureAmountListener;
    public ProgressChangeListenerBase beautyAmountListener;
    public ProgressChangeListenerBase glitchAmountListener;
    public ProgressChangeListenerBase artAmountListener;

    public TypeEffectAdapter.EffectListener adapterListener;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnEraser)
    public ImageButton btnEraser;

    public EffectFragment() {
        new ArrayList<>();
    }

    /**
     * Reacts to a menu pick by swapping the filter list's data, showing the matching preview view
     * and resetting the single seek panel.
     */
    public class ModeChangeListener implements MenuAdapter.MenuSelectListener {
        /**
         * Explicit handle to the enclosing fragment, for code that receives this listener instead
         * of the fragment.
         */
        public EffectFragment owner = EffectFragment.this;

        @Override
        public void onMenuItemSelected(int index) {
            // Reset Filter Effect
            filterAdapter.previousPosition = filterAdapter.selectedPosition;
            // Moving the selection back to the first entry and refreshing both the old and the new
            // row keeps the highlight correct after the list data is replaced.
            filterAdapter.selectedPosition = 0;
            filterAdapter.notifyItemChanged(0);
            filterAdapter.notifyItemChanged(filterAdapter.previousPosition);

            // Show/Hide eraser
            if (index == 2) {
                // The eraser only applies to the blur family (menu index 2); other families hide
                // it but keep its space, since INVISIBLE still takes part in layout.
                btnEraser.setVisibility(View.VISIBLE);
            } else {
                btnEraser.setVisibility(View.INVISIBLE);
            }

            switch (index) {
                case 0: // texture
                    // change adapter data
                    filterAdapter.items = textureItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    // change seekbar
                    textureAmountListener.label = tvCount1_1;
                    showSeekPanel("Amount", textureAmountListener, 25);
                    // Queued on the handler, so it runs after this selection finishes; note it
                    // receives this listener rather than the fragment.
                    handler.post(new com.applovin.exoplayer2.a.d0_2(this, 21));

                    // show view to use
                    selectedMode = 0;
                    // Hides every preview view before showing the one for this family; because
                    // hideAllViews also touches motionBlurView and overlayView, this path needs
                    // the delayed setup in initContent to have run first.
                    hideAllViews(EffectFragment.this);
                    hideSupportLayouts();
                    mImageGLView.setVisibility(View.VISIBLE);
                    // The panel is set up again after hideSupportLayouts, because that call made
                    // layoutSupport1 invisible.
                    textureAmountListener.label = tvCount1_1;
                    // text, seek, count progress
                    showSeekPanel("Amount", textureAmountListener, 25);
                    break;
                case 1: // beauty
                    // Beauty starts at an amount of 70, higher than texture and glitch at 25.
                    filterAdapter.items = beautyItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    beautyAmountListener.label = tvCount1_1;
                    // text, seek, count progress
                    showSeekPanel("Amount", beautyAmountListener, 70);
                    // Queued after the panel setup, with the fragment as its target.
                    handler.post(new com.applovin.impl.sdk.i0_2(EffectFragment.this, 0, 1));
                    // show view to use
                    selectedMode = 2;
                    hideAllViews(EffectFragment.this);
                    hideSupportLayouts();
                    mImageGLView.setVisibility(View.VISIBLE);
                    beautyAmountListener.label = tvCount1_1;
                    showSeekPanel("Amount", beautyAmountListener, 70);
                    break;
                case 2: // blur
                    filterAdapter.items = blurItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    // Blur uses the same single panel but titled "Blur" and driven by
                    // blurListener; it is repeated after hideSupportLayouts for the same
                    // visibility reason as above.
                    showBlurControls();
                    // Show view to use
                    selectedMode = 1; // motion blur
                    hideAllViews(EffectFragment.this);
                    hideSupportLayouts();
                    // Blur previews on the CPU-side MotionBlurView instead of the GL view.
                    motionBlurView.setVisibility(View.VISIBLE);
                    showBlurControls();
                    break;
                case 3: // art
                    filterAdapter.items = artItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    // change seekbar
                    artAmountListener.label = tvCount1_1;
                    // Art defaults to 50, and its preview is the plain ImageView that is filtered
                    // through gpuFilters.
                    showSeekPanel("Amount", artAmountListener, 50);
                    // Hide Support Layout/show View
                    hideSupportLayouts();
                    selectedMode = 4;
                    hideAllViews(EffectFragment.this);
                    hideSupportLayouts();
                    gpuImage.setVisibility(View.VISIBLE);
                    break;
                case 4: // glitch
                    // Glitch hides the views before touching the panel, then swaps the list data
                    // afterwards; it needs effectNameItems, which the delayed setup fills before
                    // it calls this.
                    hideAllViews(EffectFragment.this);
                    glitchAmountListener.label = tvCount1_1;
                    showSeekPanel("Amount", glitchAmountListener, 25);
                    hideSupportLayouts();
                    // Glitch output comes from overlayView.getResultBitmap when Done is pressed.
                    overlayView.setVisibility(View.VISIBLE);
                    // adapter data change
                    filterAdapter.items = effectNameItems;
                    filterAdapter.notifyDataSetChanged();
                    rcvFilter.setAdapter(filterAdapter);
                    selectedMode = 5;
                    glitchAmountListener.label = tvCount1_1;
                    // seek
                    showSeekPanel("Amount", glitchAmountListener, 25);
                    break;
            }
        }
    }

    /**
     * Opens the blur panel at 50 and sets the preview blur to the matching value, so the slider
     * and the image agree from the start.
     */
    public final void showBlurControls() {
        // text, seek, count progress
        showSeekPanel("Blur", blurListener, 50);
        // change blur view
        motionBlurView.setBlur(mapValue(50, 0.0f, 25));
    }

    /**
     * Static and taking the fragment, so callers holding only a fragment reference can reset the
     * views; panelState is set to 0 here on every mode switch.
     */
    public static void hideAllViews(EffectFragment fragment) {
        fragment.motionBlurView.setVisibility(View.INVISIBLE);
        fragment.mImageGLView.setVisibility(View.INVISIBLE);
        fragment.overlayView.setVisibility(View.INVISIBLE);
        fragment.gpuImage.setVisibility(View.INVISIBLE);
        fragment.panelState = 0;
    }

    /**
     * Only layoutSupport1 is used by the mode switches; the listener is attached before
     * setProgress so the initial value also goes through it, and the count label is then written
     * directly.
     */
    public final void showSeekPanel(String title, SeekBar.OnSeekBarChangeListener onSeekBarChangeListener, int initialProgress) {
        layoutSupport1.setVisibility(View.VISIBLE);
        tv1_1.setText(title);
        sk1_1.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // change progress
        sk1_1.setProgress(initialProgress);
        // change count
        String suffix = "";
        android.support.v4.media.b_2.n(initialProgress, suffix, tvCount1_1);
    }

    /**
     * Hides all four panels with INVISIBLE, so their layout space stays reserved.
     */
    public final void hideSupportLayouts() {
        layoutSupport1.setVisibility(View.INVISIBLE);
        layoutSupport2.setVisibility(View.INVISIBLE);
        layoutSupport3.setVisibility(View.INVISIBLE);
        layoutSupport4.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect;
    }

    /**
     * Returns a new bitmap the size of maskBitmap in which the effect result survives only where
     * the mask is opaque. The source is drawn at the origin and then the mask is drawn with
     * DST_IN, which keeps the already-drawn pixels scaled by the mask's alpha; for example a pixel
     * of alpha 255 under mask alpha 128 ends at about 128. A source larger than the mask is
     * cropped, and a smaller one leaves transparent margins.
     */
    public final Bitmap applyMask(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(maskBitmap.getWidth(), maskBitmap.getHeight(), maskBitmap.getConfig());
        // Keep only the pixels of the bitmap that the mask covers
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCanvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(maskBitmap, 0, 0, paint);
        return result;
    }

    /**
     * Map a percentage value into a range
     *
     * @param value : current value
     * @param min   : min value
     * @param max   : max value
     * @return map value
     */
    public float mapValue(int value, float min, float max) {
        // Passes the span (max - min), the 0–100 value, a divisor of 100 and the offset min to a
        // helper; callers throughout this file pass slider percentages such as 25, 50 or 100.
        return android.support.v4.media.a_2.b(max - min, value, 100f, min);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The two arguments are read but their values are not kept.
            getArguments().getString("param1");
            getArguments().getString("param2");
        }

        // Get mode from the hosting activity
        FragmentActivity activity = getActivity();
        // launchMode keeps its default of 0 (the full menu) unless the host is an EditActivity,
        // whose requestCode is narrowed to int here.
        if (activity instanceof EditActivity) {
            launchMode = (int) ((EditActivity) activity).requestCode;
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissSelf();
                break;
            case R.id.buttonDone:
                // Get final bitmap
                Bitmap currResult = null;
                // Each preview mode stores its result in a different view, so the bitmap source is
                // chosen by selectedMode.
                if (selectedMode == 1) {
                    currResult = motionBlurView.getBitmap();
                } else if (selectedMode == 2 || selectedMode == 0) { // done in retrieve bitmap in callback
                    // The GL view returns its bitmap asynchronously through EffectModeListener, so
                    // this path returns without masking or saving here.
                    mImageGLView.getResultBitmap(new EffectModeListener(this));
                    return;
                } else if (selectedMode == 5) {
                    currResult = overlayView.getResultBitmap();
                }else if(selectedMode == 4) {
                    currResult = gpuFilters.mainImage.getBitmapWithFilterApplied();
                }
                // Crop to mask
                Bitmap maskedBitmap = applyMask(currResult);
                // Save & apply to image
                if (saveMode == 16) {
                    if (PermissionChecker.hasStoragePermission(getActivity())) {
                        ((EditActivity) getActivity()).removeFragmentAfterSave(maskedBitmap, EffectFragment.this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else if (saveMode == 32) {
                    if (PermissionChecker.hasStoragePermission(getActivity())) {
                        ((EditActivity) getActivity()).removeFragmentAndShowSticker(maskedBitmap, EffectFragment.this);
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Edit activity
                    // need to remove this fragment & apply image
                    if (PermissionChecker.hasStoragePermission(getActivity())) {
                        // apply to image
                        ((EditActivity) getActivity()).applyBitmap(maskedBitmap);
                        // Popping the back stack closes this fragment after the bitmap has been
                        // applied.
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Release effect view
        if (gpuFilters.mainImage != null) {
            // Dropping the reference lets the GPUImage instance be collected together with the
            // bitmap it holds.
            gpuFilters.mainImage = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The release task is queued onto the GL view's render thread before onPause, and only
        // when a handler exists, that is, once the surface has been set up.
        if (mImageGLView.mImageHandler != null) {
            mImageGLView.queueEvent(new GlViewReleaseTask(mImageGLView));
        }
        mImageGLView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes the GL view's rendering that onPause paused.
        mImageGLView.onResume();
    }

    /**
     * Set in onCreate, before initContent reads it to build the menu and decide which family
     * opens.
     */
    public int launchMode = 0;

    @Override
    public void initContent() {
        // Init art items
        android.support.v4.media.a_2.p("sharpness", artItems);
        android.support.v4.media.a_2.p("SED", artItems);
        android.support.v4.media.a_2.p("Emboss", artItems);
        android.support.v4.media.a_2.p("Posterize", artItems);
        android.support.v4.media.a_2.p("Grouped", artItems);
        android.support.v4.media.a_2.p("HS", artItems);
        android.support.v4.media.a_2.p("Lookup", artItems);
        android.support.v4.media.a_2.p("CGA", artItems);
        android.support.v4.media.a_2.p("Kuwahara", artItems);
        android.support.v4.media.a_2.p("Sketch", artItems);
        android.support.v4.media.a_2.p("Toon", artItems);
        android.support.v4.media.a_2.p("Smooth Toon", artItems);
        android.support.v4.media.a_2.p("Laplacian", artItems);

        // Init blur items
        android.support.v4.media.a_2.p("Blur", blurItems);
        android.support.v4.media.a_2.p("Radial", blurItems);
        android.support.v4.media.a_2.p("Motion", blurItems);
        // "Focal" is added directly as a LabelItem, making it the fourth blur entry.
        blurItems.add(new LabelItem("Focal"));

        // Seek listeners
        blurListener = new FragmentCallback(this);
        sedListener = new FadeFocalSeekListener(this);
        sharpnessListener = new BlurRadiusSeekListener(this);
        embossListener = new FadeFocalProgressListener(this);
        posterizeListener = new MotionValueSeekListener(this);
        groupedListener = new AngleMotionSeekListener(this);
        hsListener = new BlurFocalSeekListener(this);
        lookupListener = new SizeSeekListener(this);
        cgaListener = new HardnessSeekListener(this);
        kuwaharaListener = new FadeSeekListener(this);
        gpuFilters = new FilterCatalog();
        adapterListener = new EffectFragmentHolder(this);
        beautyAmountListener = new FilterIntensityListener(this);
        textureAmountListener = new FilterIntensityBarListener(this);
        glitchAmountListener = new TranslateBarListener(this);
        artAmountListener = new AdjustSeekListener(this);

        // Init Menu
        rcvMenu.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));

        // Add item into Menu adapter
        menuItems = new ArrayList<>();
        if (launchMode == REQUEST_BEAUTY) {
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.beauty)));
            // A single-family launch shows just that family's menu entry and queues a
            // family-specific runnable 200 ms later, the same delay as the view setup below.
            new Handler().postDelayed(new com.applovin.exoplayer2.a.d0_2(this, 19), 200);
        } else if (launchMode == REQUEST_BLUR) {
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.blur)));
            new Handler().postDelayed(new EffectApplyRunnable(this, 1), 200);
        } else if (launchMode == REQUEST_ART) {
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.art)));
            new Handler().postDelayed(new EffectMenuHideRunnable(this, 0), 200);
        } else if (launchMode == REQUEST_GLITCH) {
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.glitch)));
            new Handler().postDelayed(new EffectMenuHideRunnable(this, 1), 200);
        } else {
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.filter)));
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.beauty)));
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.blur)));
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.art)));
            menuItems.add(new ItemInfo(R.drawable.bg_transparent, R.drawable.bg_transparent, getString(R.string.glitch)));
        }

        // modeChangeListener is already set by its field initializer, so the adapter can call back
        // as soon as it is attached.
        menuAdapter = new MenuAdapter(menuItems, getActivity());
        menuAdapter.menuSelectListener = modeChangeListener;
        menuAdapter.fullSize = true;
        menuAdapter.verticalText = true; // set vertical align
        rcvMenu.setAdapter(menuAdapter);

        // Select the first menu item
        int previousMode = menuAdapter.selectedPosition;
        // A negative selectedPosition means nothing was selected, so there is no old row to
        // refresh.
        if (previousMode >= 0) {
            menuAdapter.notifyItemChanged(previousMode);
        }
        menuAdapter.selectedPosition = 0;
        menuAdapter.notifyItemChanged(0);

        // group effect menu
        for (int i = 0; i < FilterCatalog.configs.length; i++) {
            for (int index : reservedIndices) {
                if (i == index) {
                    String label = "BT " + (beautyItems.size() + 1);
                    beautyItems.add(new LabelItem(label));
                }
            }
            unusedIndices.add(i);
        }

        for (int i = 0; i < reservedIndices.length; i++) {
            unusedIndices.remove(i);
        }

        // Removed by position, last position first
        int[] removedPositions = {0, 4, 5, 6, 9, 10, 11, 12, 14, 16, 17, 20, 21, 22, 23, 56, 57, 65, 72};
        // Removal goes by position from the highest to the lowest, so removing position 72 first
        // does not shift positions 0 through 57 that are still pending; ascending order would
        // delete the wrong entries.
        for (int i = removedPositions.length - 1; i >= 0; i--) {
            unusedIndices.remove(removedPositions[i]);
        }
        // Whatever remains in unusedIndices sets how many "FT" texture labels are made, numbered
        // from 1.
        for (int i = 0; i < unusedIndices.size(); i++) {
            String label = "FT " + (i + 1);
            textureItems.add(new LabelItem(label));
        }

        // Setup View
        ImageGLSurfaceView mImageView = new ImageGLSurfaceView(getContext(), null);
        mImageView.setImageBitmap(thumbBitmap);
        // Aspect-fit keeps the whole image visible inside the GL view; FilterLoadCallback fires
        // once the surface exists, which is when filters can be loaded into it.
        mImageGLView.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
        mImageGLView.setSurfaceCreatedCallback(new FilterLoadCallback(this));

        gpuImage.setImageBitmap(sourceBitmap);

        Context context = getContext();
        GPUImage mainImage = new GPUImage(context);
        // The main GPUImage works on the full-size source and is what Done reads in art mode; the
        // preview instance works on the thumbnail.
        gpuFilters.mainImage = mainImage;
        mainImage.currentBitmap = sourceBitmap;
        mainImage.renderer.setImageBitmap(sourceBitmap, false);
        GPUImage previewImage = new GPUImage(context);
        gpuFilters.previewImage = previewImage;
        previewImage.currentBitmap = thumbBitmap;
        previewImage.renderer.setImageBitmap(thumbBitmap, false);

        // Add filter type item into rcyFilterType
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcvFilter.setLayoutManager(layoutManager);
        rcvFilter.setHasFixedSize(true);
        // Keeping up to 16 off-screen item views cached avoids rebinding them while the user
        // scrolls through the filters.
        rcvFilter.setItemViewCacheSize(16);
        rcvFilter.addItemDecoration(new SpacingItemDecoration(10, true));

        // The list starts on the texture data, matching menu index 0 and selectedMode 0.
        filterAdapter = new TypeEffectAdapter(getActivity(), textureItems, null, adapterListener);
        filterAdapter.itemListener = new EffectModeListener(this);
        rcvFilter.setAdapter(filterAdapter);
        filterAdapter.previousPosition = filterAdapter.selectedPosition;
        filterAdapter.selectedPosition = 0;
        filterAdapter.notifyItemChanged(0);
        filterAdapter.notifyItemChanged(filterAdapter.previousPosition);
        // All panels start hidden; the delayed task shows the one for the mode it opens.
        hideSupportLayouts();
        // Build the blur and overlay views after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                screenWidth = getResources().getDisplayMetrics().widthPixels;
                screenHeight = getResources().getDisplayMetrics().heightPixels;
                int realScreenHeight = rootView.getHeight();
                motionBlurView = new MotionBlurView(getContext(), sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), R.drawable.ic_taget);
                // Fits the full-size source into the screen width and the screen height minus 156
                // dp (116 + 40), the space taken by the bottom controls.
                motionBlurView.setMatrixSetup(reflect.MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116 + 40, getResources().getDisplayMetrics()))));
                motionBlurView.setVisibility(View.INVISIBLE);
                rootView.addView(motionBlurView);
                // resize bitmap
                thumbBitmap = Bitmap.createScaledBitmap(sourceBitmap, sourceBitmap.getWidth() / 4, sourceBitmap.getHeight() / 4, false);
                focalBlurView = new MotionBlurView(getContext(), thumbBitmap, thumbBitmap.getWidth(), thumbBitmap.getHeight(), R.drawable.ic_taget);
                focalBlurView.setMatrixSetup(new Matrix());
                focalBlurView.setBlurFocal(mapValue(100, 0f, 0.002f));
                focalBlurView.setSizeFocal(mapValue(25, 1f, 300f));
                focalBlurView.setHardness(mapValue(25, 0f, 100f));
                focalBlurView.setFadeFocal(mapValue(100, 0f, 255f));
                focalBlurView.motionStrength = mapValue(25, 0f, 1f);
                focalBlurView.refresh();
                // A slider value of 0 sets the angle at the bottom of its range; the top of the
                // range is half of motionBlurView's motion distance.
                focalBlurView.setAngleMotion(mapValue(0, 0F, motionBlurView.getDistanceMotion() / 2.0f));

                focalBlurView.setFadeFocal(mapValue(100, 0f, 255f));
                focalBlurView.setValueBlurRadius(mapValue(100, 0f, 0.1f));
                focalBlurView.setFadeFocal(mapValue(100, 0f, 255f));
                focalBlurView.setBlur(mapValue(50, 0f, 25f)); // blur
                for (int i = 0; i < filterNames.length; i++) {
                    effectNameItems.add(new LabelItem(filterNames[i]));
                }

                overlayView = new DrawingView(getContext(), sourceBitmap);
                overlayView.setSetUpMatrix(reflect.MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 116 + 40, getResources().getDisplayMetrics()))));
                // Starts the overlay at translateLevel (25), the same default the glitch panel
                // shows.
                overlayView.setTranslateValues(translateLevel);
                rootView.addView(overlayView);
                overlayView.setVisibility(View.INVISIBLE);

                // open the menu for the launch mode
                switch (launchMode) {
                    case REQUEST_ART:
                        modeChangeListener.onMenuItemSelected(3);
                        adjustFilterMargins();
                        break;
                    case REQUEST_BEAUTY:
                        modeChangeListener.onMenuItemSelected(1);
                        adjustFilterMargins();
                        break;
                    case REQUEST_BLUR:
                        modeChangeListener.onMenuItemSelected(2);
                        adjustFilterMargins();
                        break;
                    case REQUEST_GLITCH:
                        modeChangeListener.onMenuItemSelected(4);
                        adjustFilterMargins();
                        break;
                    default:
                        modeChangeListener.onMenuItemSelected(0);
                        break;
                }
            }
        }, 200);

        mImageGLView.setVisibility(View.VISIBLE);
        // Queued on the handler so it runs after initContent returns, well before the 200 ms setup
        // task.
        handler.post(new EffectApplyRunnable(this, 0));

        // Eraser button
        btnEraser.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 12));
    }

    /**
     * Used only for single-family launches: the filter list is pushed down 40 dp and the seek
     * panel's bottom margin is set to -30 dp. At a density of 2.0 that comes to 80 px and -60 px,
     * and each change only applies when the view's layout params support margins.
     */
    public final void adjustFilterMargins() {
        RecyclerView rcvFilter = this.rcvFilter;
        int rcvHeight = 40;
        rcvHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rcvHeight, getResources().getDisplayMetrics());
        if (rcvFilter.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) rcvFilter.getLayoutParams()).setMargins(0, rcvHeight, 0, 0);
            rcvFilter.requestLayout();
        }
        // Set default view support panel
        View mBottomView = this.viewSupportShowing;
        int heightHide = 30;
        heightHide = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightHide, getResources().getDisplayMetrics());
        if (mBottomView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) mBottomView.getLayoutParams()).setMargins(0, 0, 0, heightHide);
            mBottomView.requestLayout();
        }
    }

    /**
     * Initial translate value handed to overlayView when it is created.
     */
    public int translateLevel = 25;
    /**
     * Starts at -1 and is set to 0 by hideAllViews on every mode switch.
     */
    public int panelState = -1;
    public String labelText = "";
    public String lastLabel = "";

    /**
     * Catalog indices that become beauty entries; the array order does not affect the labels
     * because they are numbered as the catalog is scanned.
     */
    public int[] reservedIndices = {2, 5, 7, 8, 18, 4};
    /**
     * Filled and trimmed in initContent; its final size is the number of texture entries.
     */
    public List<Integer> unusedIndices = new ArrayList<>();

    /**
     * Built as the fragment is constructed, so it exists before initContent passes it to the menu
     * adapter and before the delayed task calls it.
     */
    public MenuAdapter.MenuSelectListener modeChangeListener = new ModeChangeListener();

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }
}
