/*
 * Lets the user lay a light overlay, a texture and a colour gradient over a source picture, and
 * can hand the finished picture to the host activity. The choices live in effectParameter and
 * gradientIndex. Each change calls startRenderTask. Its MaskRenderTask rebuilds resultBitmap from
 * sourceBitmap in the background, adds the overlay and the texture, and then calls redrawPreview
 * on that worker thread to add the gradient; onPostExecute then invalidates MaskView, which draws
 * resultBitmap through canvasMatrix. Both initListeners and initContent read sourceBitmap.
 * menuState records whether the top menu or one of the three panels is showing, and that decides
 * what Done and Cancel do.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.text.listeners.UndoListener;
import app.collage.FilterAdapter;
import app.editor.EffectSubFilterAdapter;
import app.editor.ItemInfo;
import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.frame.async.MyAsyncTask;
import com.bramerel.frame.collageFunction.helper.Parameter;

import masks.MaskResources;

import handlers.GradientClickListener;
import handlers.GradientItemClickListener;
import handlers.HueSeekListener;
import handlers.OverlayClickListener;
import handlers.OverlayItemClickListener;
import handlers.TextureClickListener;
import handlers.TextureProgressListener;
import handlers.TextureSeekListener;
import handlers.TransparentSeekListener;

import filters.GpuFilterHelper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import reflect.MatrixHelper;

import menu.LabelItem;
import menu.MenuAdapter;
import permission.PermissionChecker;

import photoBeautyPlus.makeup.camera.R;

/**
 * Screen fragment that shows the layered preview and handles the menu, the preset strips, the
 * sliders and the arrange buttons.
 */
public class MaskFragment extends BaseMvpFragment<Object, Object> implements UndoListener {
    /**
     * Labels for the five sub-menu presets. Label i selects list item i * 10 in onItemSelected.
     */
    public static final String[] PRESET_NAMES = {"Organic", "Natural", "Food", "Morning", "Classic"};
    /**
     * Set only by the static block below; initContent reads it.
     */
    public static boolean sInitFailed;
    public FragmentActivity hostActivity;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    /**
     * Composite output: a mutable ARGB_8888 copy of sourceBitmap, created on first need by the
     * render task, by redrawPreview or by Done. MaskView paints it, and Done passes it to the
     * host. Every render first paints sourceBitmap over it, so layers from earlier renders are
     * replaced rather than stacked.
     */
    public Bitmap resultBitmap;
    /**
     * Flip and rotation state from the four arrange buttons. Only redrawPreview applies it, and
     * only to the gradient, so the overlay and the texture are never flipped or rotated.
     */
    public Matrix transformMatrix;
    @BindView(R.id.btn_slide_texture)
    public SeekBar skTexture;
    @BindView(R.id.skb_slide_transparent)
    public SeekBar skTransparent;
    @BindView(R.id.btnHorizontal)
    public ImageView btnHorizontal;
    @BindView(R.id.btnLeft)
    public ImageView btnLeft;
    @BindView(R.id.btnRight)
    public ImageView btnRight;
    @BindView(R.id.btnVertical)
    public ImageView btnVertical;
    @BindView(R.id.buttonCancel)
    public View buttonCancel;
    @BindView(R.id.buttonDone)
    public View buttonDone;
    @BindView(R.id.buttonEraser)
    public ImageButton buttonEraser;
    @BindView(R.id.skb_slide_Opacity)
    public SeekBar skbOpacity;
    @BindView(R.id.skb_slide_hue)
    public SeekBar skbHue;
    @BindView(R.id.gradient_recycler_view)
    public RecyclerView gradientRecyclerView;
    @BindView(R.id.hue_view)
    public LinearLayout hueView;
    @BindView(R.id.ll_gradient)
    public LinearLayout llGradient;
    @BindView(R.id.ll_overlay)
    public LinearLayout llOverlay;
    @BindView(R.id.ll_texture)
    public LinearLayout llTexture;
    @BindView(R.id.opacity_view)
    public LinearLayout opacityView;
    public FilterAdapter gradientAdapter;
    public EffectSubFilterAdapter subMenuAdapter;
    public MaskView maskView;
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.rcv_SubLight)
    public RecyclerView rcv_SubLight;
    @BindView(R.id.rcv_SubTexture)
    public RecyclerView rcv_SubTexture;
    @BindView(R.id.rl_horizontal)
    public RelativeLayout rl_horizontal;
    @BindView(R.id.rl_left)
    public RelativeLayout rl_left;
    @BindView(R.id.rl_right)
    public RelativeLayout rl_right;
    @BindView(R.id.rl_vertical)
    public RelativeLayout rl_vertical;
    @BindView(R.id.rootView)
    public LinearLayout rootView;
    @BindView(R.id.supportFooter)
    public LinearLayout supportFooter;
    @BindView(R.id.hue_tv_count)
    public TextView tvHueCount;
    @BindView(R.id.tv_opacity_count)
    public TextView tvOpacityCount;
    @BindView(R.id.overlay_recycler_view)
    public RecyclerView overlayRecyclerView;
    @BindView(R.id.texture_recycler_view)
    public RecyclerView textureRecyclerView;
    public Context context;
    public Paint gradientPaint;
    public GPUImage gpuImage;
    public GpuFilterHelper gpuFilterHelper;
    /**
     * Position in MaskResources.gradients; 0 means no gradient is drawn.
     */
    public int gradientIndex;
    public long lastActionTime = 0;
    /**
     * Maps sourceBitmap coordinates to the screen for MaskView; built in initListeners.
     */
    public Matrix canvasMatrix;
    public List<ItemInfo> menuItems;
    public int screenWidth;
    public Parameter effectParameter;
    /**
     * viewWidth and viewHeight are only compared with each other, to decide whether a landscape or
     * portrait layer needs a 90 degree turn; equal values turn nothing.
     */
    public int viewWidth;
    public int viewHeight;
    public FilterAdapter overlayAdapter;
    /**
     * Keeps the alpha set by setOverlayOpacity across renders; drawOverlay changes only its
     * xfermode and filtering.
     */
    public Paint overlayPaint;
    public FilterAdapter textureAdapter;
    /**
     * Size value given to each FilterAdapter; the constructor sets it to 1000.
     */
    public int defaultSize;
    /**
     * Its alpha comes from setTextureOpacity; each texture render replaces its xfermode.
     */
    public Paint texturePaint;
    public Bitmap sourceBitmap;
    public MenuAdapter.MenuSelectListener menuListener;
    /**
     * -1 while the top menu shows. 0, 1 or 2 while the light, texture or gradient panel shows. Set
     * by MenuListener and hideSubMenus.
     */
    public int menuState;
    /**
     * The latest render task. startRenderTask reads its status to choose between starting a new
     * task and setting renderPending.
     */
    public MaskRenderTask renderTask;
    /**
     * Set when a render is asked for while another is running. onPostExecute and Done clear it and
     * start one more render.
     */
    public boolean renderPending;

    static {
        sInitFailed = false;
        try {
            sInitFailed = false;
        } catch (Exception e) {
            sInitFailed = true;
        }
    }

    /**
     * Paint flag 1 is Paint.ANTI_ALIAS_FLAG, so all three layer paints draw anti-aliased.
     * menuState starts at -1, the top menu.
     */
    public MaskFragment() {
        new Parameter();
        this
                .defaultSize = 1000;
        this
                .gradientIndex = 0;
        this
                .menuListener = new MenuListener();
        this
                .gradientPaint = new Paint(1);
        this
                .overlayPaint = new Paint(1);
        this
                .menuState = -1;
        this
                .texturePaint = new Paint(1);
    }

    /**
     * Turns an overlay index into a drawOverlay blend code. Index 2 gets 2, which clears the
     * paint's xfermode so the overlay is drawn normally; any other index gets 1, SCREEN. Code 0,
     * OVERLAY, never comes out of this method.
     */
    public static int getBlendModeIndex(int overlayIndex) {
        if (overlayIndex == 2) {
            return 2;
        }
        return 1;
    }

    /**
     * Maps a 0..100 progress value linearly onto the range from min to max.
     */
    public float getProgressValue(int progress, float min, float max) {
        return android.support.v4.media.a_2.b(max - min, progress, 100.0F, min);
    }

    @Override
    public void initListeners() {
        this
                .screenWidth = getResources().getDisplayMetrics().widthPixels;
        // canvasMatrix is built from source, the screen width and the screen height less 210 dp.
        // On a 2400 px screen at density 3 that height is 2400 - 630 = 1770 px.
        // sourceBitmap must be set before this runs, and MaskView draws through this matrix.
        this
                .canvasMatrix = MatrixHelper.fitCenter(this.sourceBitmap,
                        this.screenWidth,
                        (int) (((float) getResources().getDisplayMetrics().heightPixels) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, getResources().getDisplayMetrics())));
        // Created after canvasMatrix, which its onDraw uses, and added as the last child of
        // rootView.
        this
                .maskView = new MaskView(this.hostActivity);
        this
                .rootView
                .addView(this.maskView);
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mask;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public void initContent() {
        // Saved state wins over the arguments. With neither, or with no parcel under the key, a
        // blank Parameter is used, so effectParameter is never null after this.
        if (this.savedState != null) {
            this.effectParameter = (Parameter) this.savedState.getParcelable(getString(R.string.effect_parameter_bundle_name));
        } else if (getArguments() != null) {
            this.effectParameter = (Parameter) getArguments().getParcelable(getString(R.string.effect_parameter_bundle_name));
        }
        if (this.effectParameter == null) {
            this.effectParameter = new Parameter();
        }
        this.context = this.getActivity();
        this.hostActivity = this.getActivity();
        this.transformMatrix = new Matrix();
        // All three strips are horizontal (orientation 0 is LinearLayoutManager.HORIZONTAL), and
        // each adapter receives sourceBitmap and defaultSize.
        LinearLayoutManager texturelinearLayoutManager = new LinearLayoutManager(this.context);
        texturelinearLayoutManager.setOrientation(0);
        this.textureAdapter = new FilterAdapter(this.sourceBitmap, MaskResources.textures, new TextureProgressListener(this), R.color.menu_main, R.color.tint_select_main, this.defaultSize, true, this.getContext(), 10, texturelinearLayoutManager);
        this.textureRecyclerView.setLayoutManager(texturelinearLayoutManager);
        this.textureRecyclerView.setAdapter(this.textureAdapter);
        this.textureRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.textureAdapter.clickListener = new TextureClickListener(this);
        LinearLayoutManager overlayLayoutManager = new LinearLayoutManager(this.context);
        overlayLayoutManager.setOrientation(0);
        this.overlayRecyclerView.setLayoutManager(overlayLayoutManager);
        this.overlayAdapter = new FilterAdapter(this.sourceBitmap, MaskResources.overlays, new OverlayClickListener(this), R.color.menu_main, R.color.tint_select_main, this.defaultSize, true, this.getContext(), 20, overlayLayoutManager);
        this.overlayAdapter.clickListener = new OverlayItemClickListener(this);
        this.overlayRecyclerView.setAdapter(this.overlayAdapter);
        this.overlayRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager gradientLayoutManager = new LinearLayoutManager(this.context);
        gradientLayoutManager.setOrientation(0);
        this.gradientRecyclerView.setLayoutManager(gradientLayoutManager);
        this.gradientAdapter = new FilterAdapter(this.sourceBitmap, MaskResources.gradients, new GradientClickListener(this), R.color.menu_main, R.color.tint_select_main, this.defaultSize, true, this.hostActivity, 21, gradientLayoutManager);
        this.gradientAdapter.clickListener = new GradientItemClickListener(this);
        this.gradientRecyclerView.setAdapter(this.gradientAdapter);
        this.gradientRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Touches all three adapters, so it must come after they are built. It also sets the
        // indexes just restored into effectParameter back to 0 and starts the first render.
        this.resetSelections();
        this.gradientPaint.setFilterBitmap(true);
        // The gradient layer blends with OVERLAY; redrawPreview draws the gradient with this
        // paint.
        this.gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        // redrawPreview uses gpuImage to filter the gradient when the hue slider is not at 0.
        this.gpuImage = new GPUImage(this.hostActivity);
        this.gpuFilterHelper = new GpuFilterHelper();
        if (sInitFailed) {
            this.getActivity();
        }
        this.getResources().getDimension(R.dimen.thumb_save_size);
        this.skTexture.setOnSeekBarChangeListener(new TextureSeekListener(this));
        this.skTransparent.setOnSeekBarChangeListener(new TransparentSeekListener(this));
        this.skbOpacity.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        this.skbHue.setOnSeekBarChangeListener(new HueSeekListener(this));
        // Three columns for the three items added below. Their order, light then texture then
        // gradient, matches MenuListener positions 0, 1 and 2 and the menuState values.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        this
                .rcvMenu
                .setLayoutManager(gridLayoutManager);
        this.rcvMenu.setHasFixedSize(true);
        this
                .menuItems = new ArrayList<>();
        this.menuItems.add(new ItemInfo(R.drawable.ic_light_mask, R.drawable.ic_light_mask, this.getString(R.string.light)));
        this.menuItems.add(new ItemInfo(R.drawable.ic_texture_mask, R.drawable.ic_texture_mask, this.getString(R.string.texture)));
        this.menuItems.add(new ItemInfo(R.drawable.ic_gradient_mask, R.drawable.ic_gradient_mask, this.getString(R.string.color_gradient)));
        MenuAdapter menuAdapter = new MenuAdapter(this.menuItems, this.getActivity());
        menuAdapter.menuSelectListener = this.menuListener;
        this.rcvMenu.setAdapter(menuAdapter);
    }

    /**
     * Draws the selected gradient over the result bitmap, which is a fresh mutable copy of source
     * when resultBitmap is null. Called on the main thread it starts a render task instead, which
     * calls it back after drawing source, overlay and texture, and invalidates the view when it
     * ends. gradientIndex 0 or an index outside the list draws no gradient.
     */
    public final void redrawPreview() {
        // Drawing directly from the main thread would skip restoring the source, the overlay and
        // the texture, so a full render takes over here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.startRenderTask();
            return;
        }
        int width = this.viewWidth;
        int height = this.viewHeight;
        Bitmap bitmap = this.resultBitmap;
        Bitmap source = this.sourceBitmap;
        int index = this.gradientIndex;
        Matrix matrix = this.transformMatrix;
        SeekBar seekBar = this.skbHue;
        GPUImage image = this.gpuImage;
        Paint paint = this.gradientPaint;
        int[] gradientIds = MaskResources.gradients;
        int length = gradientIds.length;
        Resources resources = this.hostActivity.getResources();
        int resId = gradientIds[this.gradientIndex];
        Bitmap decodeResource = null;
        // Creates the target in the same way the render task does, in case this runs first.
        if (bitmap == null) {
            bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
            this.resultBitmap = bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // Decodes a reduced copy to save memory; whatever size comes out is stretched to the
        // target size further down.
        options.inSampleSize = 3;
        if (index > 0 && index < length) {
            decodeResource = BitmapFactory.decodeResource(resources, resId, options);
            // Converts any decode that is not ARGB_8888. The old bitmap is recycled only when copy
            // returned a different object.
            if (decodeResource.getConfig() != Bitmap.Config.ARGB_8888) {
                Bitmap copy = decodeResource.copy(Bitmap.Config.ARGB_8888, false);
                if (copy != decodeResource) {
                    decodeResource.recycle();
                }
                decodeResource = copy;
            }
            int gradientWidth = decodeResource.getWidth();
            int gradientHeight = decodeResource.getHeight();
            // Turns the gradient 90 degrees when its shape disagrees with the view. A 600 x 900
            // portrait gradient in a 1080 x 720 view becomes 900 x 600. Square gradients, or a
            // view with equal width and height, are left as they are.
            if ((width > height && gradientHeight < gradientWidth) || (width < height && gradientHeight > gradientWidth)) {
                Matrix rotation = new Matrix();
                rotation.postRotate(90.0f);
                Bitmap createBitmap = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), rotation, true);
                if (createBitmap != decodeResource) {
                    decodeResource.recycle();
                }
                decodeResource = createBitmap;
            }
        }
        if (decodeResource != null) {
            // transformMatrix applies the user's flips and rotations. The result is then stretched
            // on each axis to exactly the target size, so a transformed 900 x 600 gradient on a
            // 1200 x 1000 picture scales by about 1.33 and 1.67.
            Bitmap transformed = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(transformed, bitmap.getWidth(), bitmap.getHeight(), true);
            Canvas canvas = new Canvas(bitmap);
            // The render task redraws source, overlay and texture first, so earlier gradients do
            // not stack on repeated redraws.
            if (createScaledBitmap != null) {
                // At hue progress 0 the gradient is drawn unfiltered. Otherwise the scaled
                // gradient goes through whatever filter gpuImage holds, and the filtered bitmap is
                // drawn in its place.
                if (seekBar.getProgress() != 0) {
                    image.currentBitmap = createScaledBitmap;
                    image.renderer.setImageBitmap(createScaledBitmap, false);
                    createScaledBitmap = image.getBitmapWithFilterApplied();
                }
                canvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, paint);
            }
            if (!(createScaledBitmap == null || createScaledBitmap.isRecycled())) {
                createScaledBitmap.recycle();
            }
        }
    }

    /**
     * Draws overlay onto target from the top-left corner. blendMode 0 selects OVERLAY, 2 clears
     * the xfermode for normal drawing, and any other value selects SCREEN. With stretch, each axis
     * scales separately to fill target exactly. Without it, both axes use the larger factor, so
     * target is fully covered and the excess falls off the right or the bottom. Example: a 1000 x
     * 800 target and a 500 x 500 overlay give factors 2.0 and 1.6. Stretch draws 1000 x 800;
     * otherwise the overlay is drawn 1000 x 1000 and its bottom 200 rows fall outside.
     */
    @SuppressLint("NewApi")
    public void drawOverlay(Bitmap overlay, Bitmap target, int blendMode, boolean stretch) {
        this.overlayPaint.setFilterBitmap(true);
        PorterDuffXfermode porterDuffXfermode = null;
        PorterDuffXfermode xfermode = new PorterDuffXfermode(blendMode == 0 ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN);
        Paint paint = this.overlayPaint;
        if (blendMode != 2) {
            porterDuffXfermode = xfermode;
        }
        paint.setXfermode(porterDuffXfermode);
        Matrix matrix = new Matrix();
        float width = ((float) target.getWidth()) / ((float) overlay.getWidth());
        float height = ((float) target.getHeight()) / ((float) overlay.getHeight());
        matrix.reset();
        Canvas canvas = new Canvas(target);
        if (stretch) {
            matrix.postScale(width, height);
        } else {
            float max = Math.max(width, height);
            matrix.postScale(max, max);
        }
        canvas.drawBitmap(overlay, matrix, this.overlayPaint);
    }

    /**
     * Sets overlay, texture and gradient back to item 0, which draws none of them, both in
     * effectParameter and in the three adapters. It then renders, so the preview shows the plain
     * source.
     */
    public void resetSelections() {
        this.effectParameter.selectedOverlayIndex = 0;
        this.overlayAdapter.setSelectedPosition(0);
        this.effectParameter.selectedTextureIndex = 0;
        this.textureAdapter.setSelectedPosition(0);
        this.gradientIndex = 0;
        this.gradientAdapter.setSelectedPosition(0);
        this.startRenderTask();
    }

    public void startRenderTask() {
        // Only one render runs at a time. A request made while the current task is RUNNING is
        // remembered and run once that task finishes. Exceptions from execute are swallowed and
        // the preview stays as it was.
        if (this.renderTask == null || this.renderTask.status != MyAsyncTask.Status.RUNNING) {
            this.renderTask = new MaskRenderTask();
            try {
                this.renderTask.execute();
            } catch (Exception e) {
            }
        } else {
            this.renderPending = true;
        }
    }

    /**
     * Returns to the top menu without touching the selections, so the chosen layers stay in the
     * picture. Cancel pairs this with resetSelections to drop them.
     */
    public final void hideSubMenus() {
        this.llOverlay.setVisibility(View.GONE);
        this.llTexture.setVisibility(View.GONE);
        this.llGradient.setVisibility(View.GONE);
        this.supportFooter.setVisibility(View.GONE);
        this.rcvMenu.setVisibility(View.VISIBLE);
        this.menuState = -1;
    }

    /**
     * alpha follows Paint.setAlpha, 0 to 255. The paint keeps it, so every later render uses it
     * too.
     */
    public void setOverlayOpacity(int alpha) {
        this.overlayPaint.setAlpha(alpha);
        this.startRenderTask();
    }

    /**
     * Same as setOverlayOpacity, but for the texture layer.
     */
    public void setTextureOpacity(int alpha) {
        this.texturePaint.setAlpha(alpha);
        this.startRenderTask();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2334 is handled, and only with RESULT_OK, non-null data and an
        // existing maskView.
        if (requestCode == 2334 && resultCode == Activity.RESULT_OK && data != null && this.maskView != null) {
            try {
                // Only opens and closes the private file named temp. An IOException, such as a
                // missing file, is printed and otherwise ignored.
                this.hostActivity.openFileInput("temp").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and hostActivity both hold the same host; initContent reads them again.
        this.context = this.getActivity();
        this.hostActivity = this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
        this.hostActivity = this.getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Moves the active strip to the first item of the chosen preset block, at position * 10, but
     * only when position is at most length / 10. With 45 overlays, positions 0 to 4 pick items 0,
     * 10, 20, 30 and 40; a higher position moves only the preset highlight. In the gradient panel
     * or at the top level, only the preset strip changes. No render is started here.
     */
    @Override
    public void onItemSelected(int position) {
        this.subMenuAdapter.setSelectedPosition(position);
        if (this.menuState == 0) {
            FilterAdapter filterAdapter = this.overlayAdapter;
            if (position <= filterAdapter.filterIds.length / 10) {
                filterAdapter.setSelectedPosition(position * 10);
            }
        } else if (this.menuState == 1) {
            FilterAdapter filterAdapter2 = this.textureAdapter;
            if (position <= filterAdapter2.filterIds.length / 10) {
                filterAdapter2.setSelectedPosition(position * 10);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores effectParameter under the same key that initContent reads back.
        outState.putParcelable(getString(R.string.effect_parameter_bundle_name), this.effectParameter);
    }

    @OnClick({R.id.buttonCancel, R.id.buttonDone, R.id.rl_left, R.id.rl_right, R.id.rl_horizontal, R.id.rl_vertical})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonDone:

                // Inside a panel, Done keeps the selections, makes sure a result exists and goes
                // back to the top menu.
                if (this.menuState == 0 || this.menuState == 1 || this.menuState == 2) {
                    if (this.resultBitmap == null) {
                        this.resultBitmap = this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    hideSubMenus();
                    return;
                }

                // At top level, resultBitmap goes to the host, cast to EditActivity, only when
                // PermissionChecker passes. With no result, n().g() is called without handing
                // anything over. The render in progress, and one asked for while it ran, finish
                // first, so the picture handed over carries every layer.
                try {
                    if (this.renderTask != null) {
                        // future.get blocks the calling thread until the task ends. Any exception,
                        // including cancellation, is swallowed by the catch below.
                        this.renderTask.future.get();
                    }
                    if (this.renderPending) {
                        this.renderPending = false;
                        // Clearing renderTask lets startRenderTask build a new task whatever the
                        // old one's status.
                        this.renderTask = null;
                        this.startRenderTask();
                        this.renderTask.future.get();
                    }
                } catch (Exception e) {
                }
                if (this.resultBitmap != null) {
                    // Without the permission nothing is handed over and the fragment stays open.
                    if (PermissionChecker.hasStoragePermission(this.hostActivity)) {
                        ((EditActivity) this.hostActivity).applyBitmap(this.resultBitmap);
                        this.hostActivity.getSupportFragmentManager().popBackStack();
                    }
                } else {
                    this.hostActivity.getSupportFragmentManager().popBackStack();
                }
                return;
            case R.id.buttonCancel:

                // Inside a panel, Cancel drops every selection, not only that panel's, and renders
                // again. At the top level it leaves through dismissSelf.
                if (this.menuState == 0 || this.menuState == 1 || this.menuState == 2) {
                    hideSubMenus();
                    resetSelections();
                } else {
                    dismissSelf();
                }
                return;
            case R.id.rl_horizontal:

                // Mirrors left to right about the centre of sourceBitmap, for a 1000 x 800 source
                // about (500, 400). transformMatrix keeps every earlier step, so two flips cancel
                // out. Called on the main thread, redrawPreview starts a full render.
                this.transformMatrix.postScale(-1.0f, 1.0f, ((float) this.sourceBitmap.getWidth()) / 2.0f, ((float) this.sourceBitmap.getHeight()) / 2.0f);
                this.redrawPreview();
                return;
            case R.id.rl_left:

                // Quarter turn counter-clockwise about the same centre; four presses bring the
                // gradient back to where it started.
                this.transformMatrix.postRotate(-90.0f, ((float) this.sourceBitmap.getWidth()) / 2.0f, ((float) this.sourceBitmap.getHeight()) / 2.0f);
                this.redrawPreview();
                return;
            case R.id.rl_right:

                // Quarter turn clockwise; it undoes one left turn.
                this.transformMatrix.postRotate(90.0f, ((float) this.sourceBitmap.getWidth()) / 2.0f, ((float) this.sourceBitmap.getHeight()) / 2.0f);
                this.redrawPreview();
                return;
            case R.id.rl_vertical:

                // Mirrors top to bottom about the centre of sourceBitmap.
                this.transformMatrix.postScale(1.0f, -1.0f, ((float) this.sourceBitmap.getWidth()) / 2.0f, ((float) this.sourceBitmap.getHeight()) / 2.0f);
                this.redrawPreview();
                return;
        }
    }

    /**
     * Fills recyclerView with one label per PRESET_NAMES entry in a horizontal strip, and sets
     * fragment.subMenuAdapter, which onItemSelected reads. Each call builds a new adapter starting
     * at preset 0, so reopening a panel resets its preset highlight.
     */
    public static void setupSubMenu(MaskFragment fragment, RecyclerView recyclerView) {
        ArrayList<LabelItem> labelItems = new ArrayList<>();

        for (int i = 0; i < PRESET_NAMES.length; i++) {
            labelItems.add(new LabelItem(PRESET_NAMES[i]));
        }

        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(fragment.getActivity());
        horizontalLayoutManagaer.setOrientation(0);
        recyclerView.setLayoutManager(horizontalLayoutManagaer);
        recyclerView.setHasFixedSize(true);
        fragment
                .subMenuAdapter = new EffectSubFilterAdapter(labelItems, fragment.getActivity(), fragment, horizontalLayoutManagaer);
        fragment.subMenuAdapter.setSelectedPosition(0);
        recyclerView.setAdapter(fragment.subMenuAdapter);
    }

    /**
     * Opens the panel for a top-menu item. It hides the footer, the top grid and the other panels,
     * shows the chosen panel and sets menuState to the tapped position.
     */
    public class MenuListener implements MenuAdapter.MenuSelectListener {
        public MenuListener() {
        }

        @Override
        public void onMenuItemSelected(int pos) {
            switch (pos) {
                case 0:

                    // The light panel opens only once overlayAdapter exists; its preset strip is
                    // rcv_SubLight.
                    if (MaskFragment.this.overlayAdapter != null) {
                        MaskFragment.this.menuState = 0;
                        MaskFragment.this
                                .supportFooter
                                .setVisibility(View.GONE);
                        MaskFragment.this.llGradient.setVisibility(View.GONE);
                        MaskFragment.this
                                .llOverlay
                                .setVisibility(View.VISIBLE);
                        MaskFragment.this
                                .llTexture
                                .setVisibility(View.GONE);
                        MaskFragment.this
                                .rcvMenu
                                .setVisibility(View.GONE);
                        MaskFragment.setupSubMenu(MaskFragment.this, MaskFragment.this.rcv_SubLight);
                        return;
                    }
                    return;
                case 1:

                    if (MaskFragment.this.textureAdapter != null) {
                        MaskFragment.this.menuState = 1;
                        // Opening the texture panel clears the stored texture choice. No render
                        // starts here, so the preview keeps the old texture until the next render.
                        MaskFragment.this.effectParameter.selectedTextureIndex = 0;
                        MaskFragment.this
                                .supportFooter
                                .setVisibility(View.GONE);
                        MaskFragment.this.llGradient.setVisibility(View.GONE);
                        MaskFragment.this
                                .llOverlay
                                .setVisibility(View.GONE);
                        MaskFragment.this
                                .llTexture
                                .setVisibility(View.VISIBLE);
                        MaskFragment.this
                                .rcvMenu
                                .setVisibility(View.GONE);
                        MaskFragment.setupSubMenu(MaskFragment.this, MaskFragment.this.rcv_SubTexture);
                        return;
                    }
                    return;
                case 2:

                    // The gradient panel has no preset strip and no adapter check.
                    MaskFragment.this
                            .supportFooter
                            .setVisibility(View.GONE);
                    MaskFragment.this
                            .llTexture
                            .setVisibility(View.GONE);
                    MaskFragment.this
                            .llOverlay
                            .setVisibility(View.GONE);
                    MaskFragment.this.llGradient.setVisibility(View.VISIBLE);
                    MaskFragment.this
                            .rcvMenu
                            .setVisibility(View.GONE);
                    MaskFragment.this.menuState = 2;
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Draws resultBitmap at the origin under canvasMatrix, or sourceBitmap while no result exists
     * yet. setMatrix replaces the matrix the canvas came with. Redraws are triggered by invalidate
     * in onPostExecute.
     */
    public class MaskView extends View {
        public MaskView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.setMatrix(MaskFragment.this.canvasMatrix);
            if (MaskFragment.this.resultBitmap != null) {
                canvas.drawBitmap(MaskFragment.this.resultBitmap, 0.0f, 0.0f, null);
            } else {
                canvas.drawBitmap(MaskFragment.this.sourceBitmap, 0.0f, 0.0f, null);
            }
        }
    }

    /**
     * Rebuilds the preview off the main thread in a fixed order: restore the source, then the
     * overlay, the texture and finally the gradient through redrawPreview. isAdded is checked
     * between steps, so a detached fragment stops early.
     */
    public class MaskRenderTask extends MyAsyncTask<Void, Void, Void> {

        public MaskRenderTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            if (!MaskFragment.this.isAdded()) {
                return null;
            }
            // The first render copies the source. Later renders paint the source over the result,
            // clearing earlier layers in place, so MaskView keeps drawing the same bitmap object.
            if (MaskFragment.this.resultBitmap == null) {
                MaskFragment.this.resultBitmap = MaskFragment.this.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
            } else {
                new Canvas(MaskFragment.this.resultBitmap).drawBitmap(MaskFragment.this.sourceBitmap, 0.0f, 0.0f, new Paint());
            }
            if (!MaskFragment.this.isAdded()) {
                // Cancels this task's own future, so a Done call waiting on it gets an exception
                // and carries on.
                this.future.cancel(true);
                return null;
            }
            Bitmap bitmap = MaskFragment.this.resultBitmap;
            int destOverlayIdx = MaskFragment.this.effectParameter.selectedOverlayIndex;
            if (MaskFragment.this.isAdded()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // Decodes at full size when MaskResources reports more free memory than this
                // threshold, and otherwise at half the width and height.
                if (MaskResources.getAvailableMemory() > 10240000.0d) {
                    options.inSampleSize = 1;
                } else {
                    options.inSampleSize = 2;
                }
                Bitmap overlayBitmap;
                // An index of 0, or one outside the list, means no overlay.
                if (destOverlayIdx <= 0 || destOverlayIdx >= MaskResources.overlays.length) {
                    overlayBitmap = null;
                } else {
                    overlayBitmap = BitmapFactory.decodeResource(MaskFragment.this.hostActivity.getResources(), MaskResources.overlays[destOverlayIdx], options);
                    if (overlayBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                        Bitmap copy = overlayBitmap.copy(Bitmap.Config.ARGB_8888, false);
                        if (copy != overlayBitmap) {
                            overlayBitmap.recycle();
                        }
                        overlayBitmap = copy;
                    }
                    int w = overlayBitmap.getWidth();
                    int h = overlayBitmap.getHeight();
                    // Same orientation rule as for the gradient: turn 90 degrees when overlay and
                    // view disagree about landscape and portrait.
                    if ((MaskFragment.this.viewWidth > MaskFragment.this.viewHeight && h < w) || (MaskFragment.this.viewWidth < MaskFragment.this.viewHeight && h > w)) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90.0f);
                        Bitmap createBitmap = Bitmap.createBitmap(overlayBitmap, 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight(), matrix, true);
                        if (createBitmap != overlayBitmap) {
                            overlayBitmap.recycle();
                        }
                        overlayBitmap = createBitmap;
                    }
                }
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    // Drawn without stretching, so the overlay covers the whole picture and is
                    // cropped rather than distorted.
                    int blendModeIndex = MaskFragment.getBlendModeIndex(MaskFragment.this.effectParameter.selectedOverlayIndex);
                    MaskFragment.this
                            .drawOverlay(overlayBitmap, bitmap, blendModeIndex, false);
                }
            }
            int selectedTextureIndex = MaskFragment.this.effectParameter.selectedTextureIndex;
            if (selectedTextureIndex != 0 && MaskFragment.this.isAdded()) {
                // textureModes picks the blend: 1 is MULTIPLY, 2 is OVERLAY, anything else is
                // SCREEN.
                PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
                if (MaskResources.textureModes[selectedTextureIndex] == 1) {
                    mode = PorterDuff.Mode.MULTIPLY;
                } else if (MaskResources.textureModes[selectedTextureIndex] == 2) {
                    mode = PorterDuff.Mode.OVERLAY;
                }
                MaskFragment.this.texturePaint.setXfermode(new PorterDuffXfermode(mode));
                Matrix textureMatrix = new Matrix();
                BitmapFactory.Options textureOptions = new BitmapFactory.Options();
                if (MaskResources.getAvailableMemory() > 10240000.0d) {
                    textureOptions.inSampleSize = 1;
                } else {
                    textureOptions.inSampleSize = 2;
                }
                Bitmap textureBitmap = BitmapFactory.decodeResource(MaskFragment.this.hostActivity.getResources(), MaskResources.textures[selectedTextureIndex], textureOptions);
                // The texture is stretched on each axis to the picture; a 600 x 600 texture on a
                // 1200 x 900 picture scales by 2.0 and 1.5.
                float width = ((float) bitmap.getWidth()) / ((float) textureBitmap.getWidth());
                float height = ((float) bitmap.getHeight()) / ((float) textureBitmap.getHeight());
                textureMatrix.reset();
                Canvas canvas = new Canvas(bitmap);
                textureMatrix.postScale(width, height);
                canvas.drawBitmap(textureBitmap, textureMatrix, MaskFragment.this.texturePaint);
                if (bitmap != textureBitmap) {
                    textureBitmap.recycle();
                }
            }
            if (MaskFragment.this.isAdded()) {
                // This still runs on the worker thread, so redrawPreview draws the gradient
                // directly instead of starting another task.
                MaskFragment.this.redrawPreview();
            }
            Canvas finalCanvas = new Canvas(bitmap);
            finalCanvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs once the render has finished. It shows the result, then runs the single render
            // that was asked for in the meantime, so the latest change gets drawn.
            if (MaskFragment.this.isAdded()) {
                MaskFragment.this.maskView.invalidate();
                if (MaskFragment.this.renderPending) {
                    MaskFragment.this.renderPending = false;
                    MaskFragment.this.renderTask = null;
                    MaskFragment.this.startRenderTask();
                }
            }
        }

        @Override
        public void onCancelled() {
            // Nothing to release when the render is cancelled.
        }

    }
}
