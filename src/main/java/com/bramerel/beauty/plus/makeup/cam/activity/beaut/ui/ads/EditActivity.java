/*
 * Runs a single-image photo editor. It decodes the image named by the launching intent, scaled to
 * about 1400 px, and keeps every version in a history list; the newest version is copied into
 * currentBitmap and shown in a display-only crop view. Two bottom lists, and an optional
 * request-code extra, open tool fragments over a shared container or start separate activities.
 * Those activities get the image through a temp file in app storage and hand a result back in
 * onActivityResult. Every accepted result goes through applyBitmap, back presses go to whichever
 * tagged tool is visible, and SaveImageTask writes currentBitmap as a PNG to the shared Pictures
 * collection.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.exoplayer2.a.d0_2;
import com.applovin.exoplayer2.a.x;
import com.applovin.exoplayer2.b.a0_2;
import com.applovin.exoplayer2.ui.o_2;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdSize;
import com.bramerel.beauty.plus.makeup.cam.activity.PerspectiveFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.AddPhotoDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.EnhanceFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.FitFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.RotateFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.BorderBitmapFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.BrushFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.FreeCropFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.TiltShiftFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;
import com.bramerel.editor.features.picphoto.crop.GestureCropImageView;
import com.bramerel.editor.features.picphoto.crop.OverlayView;
import com.bramerel.editor.features.picphoto.crop.UCropView;

import app.ads.AdHelper;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;
import photo.ui.SpacingDecoration;
import app.bitmaploader.BitmapLoader2;
import app.eraser.BlenderConfig;
import app.eraser.BlenderFragment;
import blur.BlurEraserFragment;
import app.collage.BottomMenuAdapter;
import app.collage.EditorListener;
import app.collage.DispersionFragment;
import features.AdsFeature;
import decoration.DividerItemDecoration;
import app.text.listeners.AlertDialogHelper;
import app.editor.BackgroundFragment;
import app.editor.ItemInfo;
import editor.ui.BaseMvpActivity;
import editor.ui.DismissDialogListener;
import editor.ui.EditClickListener;
import editor.ui.EffectImageLoader;
import editor.ui.HeightTextWatcher;
import editor.ui.ResizeConfirmListener;
import editor.ui.SlimBodyLauncher;
import editor.ui.WidthTextWatcher;
import app.gallery.GalleryChooserFragment;
import app.gallery.ViewHider;
import app.effect.MotionDrawFragment;
import tasks.ActivityBoundAction;
import text.draw.ui.TextDrawFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.wysaid.nativePort.CGENativeLibrary;

import photoBeautyPlus.makeup.camera.R;

/**
 * Tool fragments and helper objects get this activity passed in, and most state is public fields
 * they can read and change. Call initListeners before any show or start method, because it builds
 * the loading dialog, the history lists, the handler and the views those methods use.
 */
public class EditActivity extends BaseMvpActivity implements EditorListener {

    /**
     * The instance is a ToolClickListener. That class indexes into menuItems, so it serves the
     * main menu recycler it is attached to further down.
     */
    public BottomMenuAdapter.OnMenuItemClickListener menuClickListener = new ToolClickListener();
    /**
     * The instance is a MenuClickListener. That class switches on fixed positions, so it serves
     * the tools grid, whose item order is built in initListeners.
     */
    public BottomMenuAdapter.OnMenuItemClickListener toolClickListener = new MenuClickListener();
    /**
     * loadCropView builds a new instance on every call, and that instance becomes the only child
     * of mainEditorLayout.
     */
    public UCropView cropView;
    /**
     * Built once in initListeners and shown again by showLoadingDialog; that method fails with a
     * null reference if it runs before initListeners.
     */
    public AlertDialog loadingDialog;
    public LottieAnimationView loadingAnimation;

    public CardView toolsCard;
    public RecyclerView menuRecycler, toolsRecycler;
    public BottomMenuAdapter menuAdapter, toolsAdapter;
    public List<ItemInfo> menuItems, toolItems;
    /**
     * Static, so one value is shared by every instance. initListeners resets it to 0 and then sets
     * it to the banner height in pixels when ads are enabled.
     */
    public static int adBannerHeight = 0;

    /**
     * maskUndoView and maskRedoView are shown or hidden by the two update methods below. maskView
     * is made visible while a single-tool launch is active.
     */
    public View undoButton, redoButton, cancelButton, saveButton, maskUndoView, maskRedoView, maskView;
    /**
     * addBitmapToHistory appends to both lists together. applyBitmap trims redoBitmaps back to a
     * copy of historyBitmaps when it is the longer one, so a new edit drops any entries past the
     * current history.
     */
    public List<Bitmap> historyBitmaps, redoBitmaps;
    /**
     * Rebuilt with Bitmap.createBitmap from the last history entry in reloadLastBitmap. Tools
     * opened from here receive this reference as their source image.
     */
    public Bitmap currentBitmap;
    public boolean isInitialized = false;
    public boolean isResumed = false;
    public Handler handler;
    public RelativeLayout mainEditorLayout;
    /**
     * requestCode holds the int "request" extra as a float and is cast back to int for the launch
     * switch. aspectRatio is width divided by height, worked out in float.
     */
    public float requestCode, aspectRatio;
    public int imageWidth, imageHeight;

    public String stickerTitle;

    static {
        // Runs once when the class is first initialised, so the native image library is loaded
        // before any instance can call into it.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * True when the activity was launched to run one tool only. Once that tool returns a result or
     * is cancelled, the activity closes instead of staying in the full editor.
     */
    public boolean finishAfterEdit = false;

    public BackgroundFragment backgroundFragment;
    public AdjustFragment adjustFragment;
    public EnhanceFragment enhanceFragment;

    public BorderBitmapFragment borderBitmapFragment;
    public AddPhotoDetailsFragment photoDetailsFragment;
    public BlurEraserFragment colorSplashFragment;
    public BlenderFragment overlayFragment;
    public FreeCropFragment freeCropFragment;
    public MaskFragment maskFragment;
    public OverlayFragment overlay2Fragment;
    public FitFragment fitFragment;
    public TextDrawFragment textDrawFragment;
    public EffectFragment effectFragment;
    /**
     * Created in initViews. The click listeners cast its editor field to EditActivity, so that
     * field must hold an instance of this activity or the casts throw.
     */
    public BlenderConfig presenter;
    public BlurEraserFragment blurFragment;

    /**
     * Shows currentBitmap without letting the user crop. The target aspect ratio is set to the
     * bitmap's own ratio, the overlay is hidden and rotation is off. For example, a 1200×900
     * bitmap gives 1200/900 ≈ 1.333, so the frame covers the whole image. The float cast avoids
     * integer division, which would give 1.
     */
    public void loadCropView() {
        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        cropView = new UCropView(this, null, 0, 0);
        GestureCropImageView gestureCropImageView = cropView.getCropImageView();
        float aspectRatio = (float) imageWidth / imageHeight;
        gestureCropImageView.setTargetAspectRatio(aspectRatio);
        OverlayView overlayView = cropView.getOverlayView();
        overlayView.setVisibility(View.INVISIBLE);
        overlayView.setTargetAspectRatio(aspectRatio);
        gestureCropImageView.setImageBitmap(currentBitmap);
        gestureCropImageView.setRotateEnabled(false);
        // The previous crop view is dropped before the new one is added, so repeated calls never
        // stack views.
        mainEditorLayout.removeAllViews();
        mainEditorLayout.addView(cropView);

    }

    /**
     * Positions follow the toolItems order set up in initListeners: crop is 0, free crop 1, and so
     * on up to rotate at 11. Each case calls through presenter.editor, which is this activity.
     */
    public class MenuClickListener implements BottomMenuAdapter.OnMenuItemClickListener {

        @Override
        public void onItemSelected(int position) {

            // For any position except 0, the tools card is hidden if it is showing and the main
            // menu selection is cleared. Choosing crop leaves the card as it is.
            if (position != 0 && toolsCard.getVisibility() == View.VISIBLE) {
                ViewHider.hideWithAnimation(toolsCard);
                menuAdapter.clearSelection();
            }

            switch (position) {
                case 0:
                    ((EditActivity) presenter.editor).startCropActivity();
                    break;
                case 1:
                    ((EditActivity) presenter.editor).showFreeCropFragment();
                    break;
                case 2:
                    ((EditActivity) presenter.editor).showDispersionFragment();
                    break;
                case 3:
                    ((EditActivity) presenter.editor).startCloneActivity();
                    break;
                case 4:
                    ((EditActivity) presenter.editor).startStretchActivity();
                    break;
                case 5:
                    ((EditActivity) presenter.editor).showMotionFragment();
                    break;
                case 6:
                    ((EditActivity) presenter.editor).showAdjustFragment();
                    break;
                case 7:
                    ((EditActivity) presenter.editor).showEnhanceFragment();
                    break;
                case 8:
                    ((EditActivity) presenter.editor).showTiltShiftFragment();
                    break;
                case 9:
                    ((EditActivity) presenter.editor).showPerspectiveFragment();
                    break;
                case 10:
                    ((EditActivity) presenter.editor).showResizeDialog();
                    break;
                case 11:
                    ((EditActivity) presenter.editor).showRotateFragment();
                    break;
                case 12:
                    ((EditActivity) presenter.editor).showBorderBitmapFragment();
                    break;
            }

        }

    }

    /**
     * Does nothing until initListeners has found both mask views, so calls made while the first
     * image is still loading have no effect. For example, with history size 2 and redo size 3 the
     * redo mask goes invisible; with equal sizes it is visible.
     */
    public final void updateRedoVisibility() {
        if (maskRedoView != null && maskUndoView != null) {
            if (historyBitmaps.size() < redoBitmaps.size()) {
                maskRedoView.setVisibility(View.INVISIBLE);
            } else {
                maskRedoView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the undo mask invisible once history holds more than one entry. With only the first
     * decoded image in history, the mask is visible.
     */
    public final void updateUndoVisibility() {
        if (maskRedoView != null && maskUndoView != null) {
            if (historyBitmaps.size() > 1) {
                maskUndoView.setVisibility(View.INVISIBLE);
            } else {
                maskUndoView.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Reads the tapped item from menuItems and picks the action by comparing its label with
     * localized strings. The if-else chain stops at the first match, so a label listed twice is
     * handled by the earlier branch.
     */
    public class ToolClickListener implements BottomMenuAdapter.OnMenuItemClickListener {

        @Override
        public void onItemSelected(int position) {
            // kind is only used by the border-bitmap branch, which matches on a drawable id
            // instead of on the label.
            ItemInfo menuInfoItem = menuItems.get(position);
            String title = menuInfoItem.label;
            int iconRes = menuInfoItem.kind;

            // Every choice except the tools toggle hides an open tools card and shows the loading
            // dialog before its tool opens.
            if (!title.equals(getResources().getString(R.string.tools))) {
                if (toolsCard.getVisibility() == View.VISIBLE) {
                    ViewHider.hideWithAnimation(toolsCard);
                    menuAdapter.clearSelection();
                }
                showLoadingDialog();
            }
            // The tools item only toggles the tools card: it hides the card if it is visible,
            // otherwise it plays a 700 ms zoom-in animation and makes the card visible.
            if (title.equals(getString(R.string.tools))) {
                if (toolsCard.getVisibility() == View.VISIBLE) {
                    ViewHider.hideWithAnimation(toolsCard);
                } else {
                    View viewTool = toolsCard;
                    YoYo.with(Techniques.ZoomInLeft).duration(700).playOn(viewTool);
                    viewTool.setVisibility(View.VISIBLE);
                }
            } else if (title.equals(getString(R.string.effect))) {
                ((EditActivity) presenter.editor).showEffectFragment();
            } else if (title.equals(getString(R.string.sticker))) {
                ((EditActivity) presenter.editor).showStickerFragment();
            } else if (title.equals(getString(R.string.beauty))) {
                // The editor is passed as both constructor arguments of SlimBodyLauncher, which
                // then runs as an async task on the current bitmap.
                EditActivity editor = (EditActivity) presenter.editor;
                new SlimBodyLauncher(editor, editor).execute(editor.currentBitmap);
            } else if (title.equals(getString(R.string.hair))) {
                ((EditActivity) presenter.editor).startSlimBodyActivity();
            } else if (title.equals(getString(R.string.text))) {
                EditActivity editor = (EditActivity) presenter.editor;
                // Passes a null "from" argument and the current bitmap as the text tool's
                // background.
                editor.showTextFragment(null, editor.currentBitmap);
            } else if (title.equals(getString(R.string.add_photo))) {
                EditActivity editor = (EditActivity) presenter.editor;
                editor.showPhotoFragment("", editor.currentBitmap);
            } else if (title.equals(getString(R.string.fit))) {
                ((EditActivity) presenter.editor).showFitFragment();
            } else if (title.equals(getString(R.string.brush))) {
                ((EditActivity) presenter.editor).showBrushFragment();
            } else if (iconRes == R.drawable.ic_border_bitmap) {
                showBorderBitmapFragment();
            } else if (title.equals(getString(R.string.border))) {
                ((EditActivity) presenter.editor).showBorderFragment();
            } else if (title.equals(getString(R.string.mask))) {
                ((EditActivity) presenter.editor).showMaskFragment();
            } else if (title.equals(getString(R.string.draw))) {
                ((EditActivity) presenter.editor).showDrawFragment();
            } else if (title.equals(getString(R.string.frame))) {
                ((EditActivity) presenter.editor).showFrameFragment();
            } else if (title.equals(getString(R.string.callout))) {
                ((EditActivity) presenter.editor).showCalloutFragment();
            } else if (title.equals(getString(R.string.backgroud_lable))) {
                showBackgroundFragment();
            } else if (title.equals(getString(R.string.adjust))) {
                showAdjustFragment();
            } else if (title.equals(getString(R.string.crop))) {
                ((EditActivity) presenter.editor).startCropActivity();
            } else if (title.equals(getString(R.string.color_splash_lable))) {
                showColorSplashFragment();
            } else if (title.equals(getString(R.string.blend_lable))) {
                showOverlayFragment();
            } else if (title.equals(getResources().getString(R.string.overlay_list_lable))) {
                showOverlay2Fragment();
            } else if (title.equals(getResources().getString(R.string.crop))) {
                startCropActivity();
            } else if (title.equals(getResources().getString(R.string.free_crop))) {
                showFreeCropFragment();
            } else if (title.equals(getResources().getString(R.string.dispersion))) {
                showDispersionFragment();
            } else if (title.equals(getResources().getString(R.string.clone))) {
                startCloneActivity();
            } else if (title.equals(getResources().getString(R.string.stretch))) {
                startStretchActivity();
            } else if (title.equals(getResources().getString(R.string.motion))) {
                showMotionFragment();
            } else if (title.equals(getResources().getString(R.string.adjust))) {
                showAdjustFragment();
            } else if (title.equals(getResources().getString(R.string.enhance))) {
                showEnhanceFragment();
            } else if (title.equals(getResources().getString(R.string.tilt_shift))) {
                showTiltShiftFragment();
            } else if (title.equals(getResources().getString(R.string.perspective))) {
                showPerspectiveFragment();
            } else if (title.equals(getResources().getString(R.string.resize))) {
                showResizeDialog();
            } else if (title.equals(getResources().getString(R.string.rotate))) {
                showRotateFragment();
            }
        }
    }

    // 方法：返回当前 Activity 的布局 ID
    @Override public int getLayoutId() {
        return R.layout.edit_activity;
    }

    // 方法：返回 MVPView 实例
    @Override public MvpView getView() {
        return this;
    }

    /**
     * The presenter has to exist before getPresenter is asked for it and before any click listener
     * casts presenter.editor.
     */
    @Override public void initViews() {
        presenter = new BlenderConfig(this, this);
    }

    // 方法：获取对应的 Presenter 实例
    @Override public MvpPresenter getPresenter() {
        return presenter;
    }

    // 方法：初始化监听器和控件交互逻辑
    @Override public void initListeners() {

// 方法：初始化加载动画对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent, because the dialog window will hold the view.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_loading, null);
        builder.setView(dialogView);

        loadingAnimation = dialogView.findViewById(R.id.animation_view);
        loadingAnimation.setVisibility(View.VISIBLE);
        // The Lottie animation is loaded from the app's assets by file name and plays whenever the
        // dialog is shown.
        loadingAnimation.setAnimation("6541-loading.json");
        loadingAnimation.playAnimation();
        // Not cancelable, so pressing back cannot close the loading dialog; some other code has to
        // dismiss it.
        builder.setCancelable(false);
        loadingDialog = builder.create();

        // 方法：初始化主编辑视图和列表
        mainEditorLayout = findViewById(R.id.mainEditorView);
        RelativeLayout mainView = findViewById(R.id.root);
        // The lists and handler must exist before addBitmapToHistory runs below. The no-argument
        // Handler is bound to the current thread's looper, which is the main thread here.
        historyBitmaps = new ArrayList<>();
        redoBitmaps = new ArrayList<>();
        handler = new Handler();
        menuItems = new ArrayList<>();

// 方法：接收 Activity 传递的参数
        String imagePath = getIntent().getExtras().getString("path");
        int rotationValue = getIntent().getExtras().getInt("orientation");
        boolean isFromFile = getIntent().getExtras().getBoolean("fromFile");
        int openScreenType = getIntent().getExtras().getInt("openScreen", -1);
        requestCode = getIntent().getExtras().getInt("request");

        // 方法：根据是否来自文件加载图像
        if (isFromFile) {
            // With inJustDecodeBounds set, this decode only fills the image size into options and
            // allocates no pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            BitmapFactory.Options loadOptions = new BitmapFactory.Options();
            // The sample size comes from the bounds just read and a 1400×1400 target. A result of
            // 0 or less is raised to 1, meaning no subsampling.
            loadOptions.inSampleSize = BitmapLoader2.calculateInSampleSize(options, 1400, 1400);
            if (loadOptions.inSampleSize <= 0) loadOptions.inSampleSize = 1;

            Bitmap loadedBitmap = BitmapFactory.decodeFile(imagePath, loadOptions);
            if (loadedBitmap != null) {
                // Orientation values 6, 3 and 8 rotate the image by 90, 180 and 270 degrees. Any
                // other value leaves it as decoded. A null decode closes the editor.
                switch (rotationValue) {
                    case 6: loadedBitmap = BitmapLoader2.rotate(loadedBitmap, 90.0f); break;
                    case 3: loadedBitmap = BitmapLoader2.rotate(loadedBitmap, 180.0f); break;
                    case 8: loadedBitmap = BitmapLoader2.rotate(loadedBitmap, 270.0f); break;
                }
            } else {
                finish();
                return;
            }
            // Adding the first entry also runs reloadLastBitmap and loadCropView, which is why
            // mainEditorLayout has to be looked up earlier in this method.
            addBitmapToHistory(loadedBitmap);
        } else {
            // For a URI, decodeScaledBitmap takes the orientation value and the 1400 px limit
            // itself. A null result closes the editor the same way as a failed file decode.
            Bitmap decodedBitmap = BitmapLoader2.decodeScaledBitmap(this, Uri.parse(imagePath), rotationValue, 1400);
            if (decodedBitmap == null) {
                finish();
                return;
            }
            addBitmapToHistory(decodedBitmap);
        }

        // 方法：添加主菜单项
        List<Integer> toolkit = new ArrayList<>();
        toolkit.add(228); // tools
        toolkit.add(218); // sticker
        toolkit.add(219); // text
        toolkit.add(2041); // effect
        toolkit.add(229); // overlay
        toolkit.add(217); // beauty
        toolkit.add(224); // mask
        toolkit.add(216); // blend
        toolkit.add(222); // brush
        toolkit.add(223); // border

        toolkit.add(225); // draw
        toolkit.add(215); // color splash
        toolkit.add(227); // background
        toolkit.add(226); // frame 
        toolkit.add(205); // callout

        for (int i = 0; i < toolkit.size(); i++) {
            int code = toolkit.get(i);
            switch (code) {
            case 2041: menuItems.add(new ItemInfo(R.drawable.ic_effect_newpic, R.drawable.ic_effect_newpic, getString(R.string.effect))); break;
            case 201: menuItems.add(new ItemInfo(R.drawable.ic_crop_newpic, R.drawable.ic_crop_newpic, getString(R.string.crop))); break;
            case 202: menuItems.add(new ItemInfo(R.drawable.ic_crop_newpic, R.drawable.ic_crop_newpic, getString(R.string.free_crop))); break;
            case 203: menuItems.add(new ItemInfo(R.drawable.ic_dispersion, R.drawable.ic_main_dispersion_active, getString(R.string.dispersion))); break;
            case 206: menuItems.add(new ItemInfo(R.drawable.ic_clone_newpic, R.drawable.ic_clone_newpic, getString(R.string.clone))); break;
            case 207: menuItems.add(new ItemInfo(R.drawable.ic_stretch, R.drawable.ic_main_stretch_active, getString(R.string.stretch))); break;
            case 208: menuItems.add(new ItemInfo(R.drawable.ic_motion_newpic, R.drawable.ic_motion_newpic, getString(R.string.motion))); break;
            case 209: menuItems.add(new ItemInfo(R.drawable.ic_adjust_newpic, R.drawable.ic_adjust_newpic, getString(R.string.adjust))); break;
            case 210: menuItems.add(new ItemInfo(R.drawable.ic_enhance_newpic, R.drawable.ic_enhance_newpic, getString(R.string.enhance))); break;
            case 211: menuItems.add(new ItemInfo(R.drawable.ic_tiltshift_newpic, R.drawable.ic_tiltshift_newpic, getString(R.string.tilt_shift))); break;
            case 212: menuItems.add(new ItemInfo(R.drawable.ic_perspective_newpic, R.drawable.ic_perspective_newpic, getString(R.string.perspective))); break;
            case 213: menuItems.add(new ItemInfo(R.drawable.ic_tool_resize_newpic, R.drawable.ic_tool_resize_newpic, getString(R.string.resize))); break;
            case 214: menuItems.add(new ItemInfo(R.drawable.ic_sticker_rotate_newpic, R.drawable.ic_sticker_rotate_newpic, getString(R.string.rotate))); break;
            case 225: menuItems.add(new ItemInfo(R.drawable.ic_draw_newpic, R.drawable.ic_draw_newpic, getString(R.string.draw))); break;
            case 228: menuItems.add(new ItemInfo(R.drawable.ic_tool_newpic, R.drawable.ic_tool_newpic, getString(R.string.tools))); break;
            case 218: menuItems.add(new ItemInfo(R.drawable.ic_sticker_newpic, R.drawable.ic_sticker_newpic, getString(R.string.sticker))); break;
            case 219: menuItems.add(new ItemInfo(R.drawable.ic_text_newpic, R.drawable.ic_text_newpic, getString(R.string.text))); break;
            case 220: menuItems.add(new ItemInfo(R.drawable.ic_photo, R.drawable.ic_photo, getString(R.string.add_photo))); break;
            case 221: menuItems.add(new ItemInfo(R.drawable.ic_main_fit, R.drawable.ic_main_fit, getString(R.string.fit))); break;
            case 222: menuItems.add(new ItemInfo(R.drawable.ic_brush_newpic, R.drawable.ic_brush_newpic, getString(R.string.brush))); break;
            case 223: menuItems.add(new ItemInfo(R.drawable.ic_border_newpic, R.drawable.ic_border_newpic, getString(R.string.border))); break;
            case 224: menuItems.add(new ItemInfo(R.drawable.ic_mask_newpic, R.drawable.ic_mask_newpic, getString(R.string.mask))); break;
            case 215: menuItems.add(new ItemInfo(R.drawable.ic_text_color_newpic, R.drawable.ic_text_color_newpic, getResources().getString(R.string.color_splash_lable))); break;
            case 216: menuItems.add(new ItemInfo(R.drawable.ic_overlay_newpic, R.drawable.ic_overlay_newpic, getResources().getString(R.string.blend_lable))); break;
            case 229: menuItems.add(new ItemInfo(R.drawable.ic_overlay_newpic, R.drawable.ic_overlay_newpic, getResources().getString(R.string.overlay_list_lable))); break;
            case 227: menuItems.add(new ItemInfo(R.drawable.ic_overlay_photo_newpic, R.drawable.ic_overlay_photo_newpic, getResources().getString(R.string.backgroud_lable))); break;
            case 226: menuItems.add(new ItemInfo(R.drawable.ic_overlay_photo_newpic, R.drawable.ic_overlay_photo_newpic, getString(R.string.frame))); break;
            case 217: menuItems.add(new ItemInfo(R.drawable.ic_beauty_newpic, R.drawable.ic_beauty_newpic, getString(R.string.beauty))); break;
            case 230: menuItems.add(new ItemInfo(R.drawable.ic_border_bitmap, R.drawable.ic_border, getString(R.string.border_bitmap))); break;
            case 205: menuItems.add(new ItemInfo(R.drawable.ic_callout_newpic, R.drawable.ic_callout_newpic, getString(R.string.callout))); break;
            case 232: menuItems.add(new ItemInfo(R.drawable.ic_hair, R.drawable.ic_hair, getString(R.string.hair))); break;
        }
        }

        // 方法：初始化按钮视图
        cancelButton = findViewById(R.id.buttonCancel);
        saveButton = findViewById(R.id.buttonSave);

        // 方法：设置图像加载回调器
        CGENativeLibrary.setLoadImageCallback(new EffectImageLoader(this), null);

// 方法：计算图像的宽高比
        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        aspectRatio = (float) imageWidth / imageHeight;

        getResources().getDisplayMetrics();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // 方法：根据广告服务是否可用，设置广告 View 的样式
        adBannerHeight = 0;
        if (AdsFeature.isAdsEnabled()) {
            adBannerHeight = AdSize.BANNER.getHeightInPixels(this);
            AdHelper.loadBanner(this, (ViewGroup) findViewById(R.id.fml_edit_sponsored), 1);
            findViewById(R.id.fml_edit_sponsored).getLayoutParams().height = adBannerHeight;
        }      loadCropView();


        menuAdapter = new BottomMenuAdapter(menuItems, this);
        for (int i = 0; i < menuItems.size(); i++)
            Log.e("menuInfoItem", menuItems.get(i).label);
        menuAdapter.menuName = "editMain";
        menuAdapter.listener = menuClickListener;
        menuRecycler = (RecyclerView) findViewById(R.id.rcvMenu);
        // With five items or fewer, a one-row grid is used: the span equals the item count,
        // orientation 1 is vertical, and each item fills its column. Longer lists scroll
        // horizontally (orientation 0) with spacing 15. The fifteen codes above take the
        // horizontal path.
        if (menuItems.size() <= 5) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            menuAdapter.itemLayoutParams = params;
            GridLayoutManager layoutManager = new GridLayoutManager(this, menuItems.size(), 1, false);
            menuRecycler.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, 0, false);
            menuRecycler.setLayoutManager(layoutManager);
            menuRecycler.addItemDecoration(new SpacingDecoration(15));
        }
        menuRecycler.setHasFixedSize(true);
        menuRecycler.setAdapter(menuAdapter);

        toolsCard = (CardView)findViewById(R.id.viewTools);
        toolsRecycler = (RecyclerView)findViewById(R.id.rcvTools);
        // The tools grid has four columns, and the divider decoration is given the same count. The
        // twelve tools below fill three rows.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 4);
        Drawable divider1 = ContextCompat.getDrawable(this, R.drawable.line_divider_tool);
        Drawable divider2 = ContextCompat.getDrawable(this, R.drawable.line_divider_tool);
        toolsRecycler.addItemDecoration(new DividerItemDecoration(divider1, divider2, 4));
        toolsRecycler.setLayoutManager(layoutManager2);
        toolsRecycler.setHasFixedSize(true);
        // Do not reorder these items without updating MenuClickListener, which maps positions 0 to
        // 11 to actions in this exact order.
        toolItems = new ArrayList();
        toolItems.add(new ItemInfo(R.drawable.ic_crop, R.drawable.ic_main_crop_active, getString(R.string.crop)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_free_crop, R.drawable.ic_main_free_crop_active, getString(R.string.free_crop)));
        toolItems.add(new ItemInfo(R.drawable.ic_dispersion, R.drawable.ic_main_dispersion_active, getString(R.string.dispersion)));
        toolItems.add(new ItemInfo(R.drawable.ic_clone, R.drawable.ic_main_clone_active, getString(R.string.clone)));
        toolItems.add(new ItemInfo(R.drawable.ic_stretch, R.drawable.ic_main_stretch_active, getString(R.string.stretch)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_motion, R.drawable.ic_main_motion_active, getString(R.string.motion)));
        toolItems.add(new ItemInfo(R.drawable.ic_adjust, R.drawable.ic_main_adjust_active, getString(R.string.adjust)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_enhance, R.drawable.ic_main_enhance_active, getString(R.string.enhance)));
        toolItems.add(new ItemInfo(R.drawable.ic_blur, R.drawable.ic_main_blur_active, getString(R.string.tilt_shift)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_erspective, R.drawable.ic_main_perspective_active, getString(R.string.perspective)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_resize, R.drawable.ic_main_resize_active, getString(R.string.resize)));
        toolItems.add(new ItemInfo(R.drawable.ic_main_rotate, R.drawable.ic_main_rotate_active, getString(R.string.rotate)));
        toolsAdapter = new BottomMenuAdapter(toolItems, this);
        toolsAdapter.itemLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        toolsAdapter.listener = toolClickListener;
        toolsAdapter.iconsDisabled = true;
        toolsAdapter.paddingEnabled = true;
        toolsRecycler.setAdapter(toolsAdapter);
        toolsAdapter.backgroundColorRes = R.color.menu_main;


        undoButton = findViewById(R.id.btnUndo);
        redoButton = findViewById(R.id.btnRedo);
        maskUndoView = findViewById(R.id.maskUndo);
        maskRedoView = findViewById(R.id.maskRedo);
        maskView = findViewById(R.id.mask);

        // Undo and save both use EditClickListener, created with 0 and 1 to tell them apart.
        undoButton.setOnClickListener(new EditClickListener(this, 0));
        redoButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.j_2(this, 6));
        cancelButton.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(this, 5));
        saveButton.setOnClickListener(new EditClickListener(this, 1));

        // Codes 102 to 106 open a tool in the full editor. Every other case sets finishAfterEdit
        // before opening its tool, so the flag is already in place when that tool's result or
        // cancel comes back. Codes 2041 to 2045 all open the effect tool.
        int requestType = (int) requestCode;

        switch (requestType) {
            case 102:
                showStickerFragment();
                break;
            case 103:
                showFrameFragment();
                break;
            case 104:
                showBackgroundFragment();
                break;
            case 105:
                showFreeCropFragment();
                break;
            case 106:
                startSlimBodyActivity();
                break;
            case 201:
                finishAfterEdit = true;
                startCropActivity();
                break;
            case 202:
                finishAfterEdit = true;
                showFreeCropFragment();
                break;
            case 203:
                finishAfterEdit = true;
                showDispersionFragment();
                break;
            case 205:
                finishAfterEdit = true;
                showCalloutFragment();
                break;
            case 206:
                finishAfterEdit = true;
                startCloneActivity();
                break;
            case 207:
                finishAfterEdit = true;
                startStretchActivity();
                break;
            case 208:
                finishAfterEdit = true;
                showMotionFragment();
                break;
            case 209:
                finishAfterEdit = true;
                showAdjustFragment();
                break;
            case 210:
                finishAfterEdit = true;
                showEnhanceFragment();
                break;
            case 211:
                finishAfterEdit = true;
                showTiltShiftFragment();
                break;
            case 212:
                finishAfterEdit = true;
                showPerspectiveFragment();
                break;
            case 213:
                finishAfterEdit = true;
                showResizeDialog();
                break;
            case 214:
                finishAfterEdit = true;
                showRotateFragment();
                break;
            case 215:
                finishAfterEdit = true;
                showColorSplashFragment();
                break;
            case 216:
                finishAfterEdit = true;
                showOverlayFragment();
                break;
            case 217:
                finishAfterEdit = true;
                new SlimBodyLauncher(this, this).execute(currentBitmap);
                break;
            case 218:
                finishAfterEdit = true;
                showStickerFragment();
                break;
            case 219:
                finishAfterEdit = true;
                showTextFragment(null, currentBitmap);
                break;
            case 220:
                finishAfterEdit = true;
                showPhotoFragment("", currentBitmap);
                break;
            case 221:
                finishAfterEdit = true;
                showFitFragment();
                break;
            case 222:
                finishAfterEdit = true;
                showBrushFragment();
                break;
            case 223:
                finishAfterEdit = true;
                showBorderFragment();
                break;
            case 224:
                finishAfterEdit = true;
                showMaskFragment();
                break;
            case 225:
                finishAfterEdit = true;
                showDrawFragment();
                break;
            case 226:
                finishAfterEdit = true;
                showFrameFragment();
                break;
            case 227:
                finishAfterEdit = true;
                showBackgroundFragment();
                break;
            case 229:
                finishAfterEdit = true;
                showOverlay2Fragment();
                break;
            case 232:
                finishAfterEdit = true;
                startSlimBodyActivity();
                break;
            case 2041:
            case 2042:
            case 2043:
            case 2044:
            case 2045:
                finishAfterEdit = true;
                showEffectFragment();
                break;
        }


        // The mask view is shown only in single-tool mode.
        if (finishAfterEdit)
            maskView.setVisibility(View.VISIBLE);
    }

    /**
     * The same bitmap reference goes into both lists, then a runnable built with this activity is
     * run on the UI thread. Called from the main thread, runOnUiThread runs it at once.
     * reloadLastBitmap then copies this bitmap into currentBitmap and rebuilds the crop view.
     */
    public final void addBitmapToHistory(Bitmap bitmap) {
        historyBitmaps.add(bitmap);
        redoBitmaps.add(bitmap);
        runOnUiThread(new d0_2(this, 18));
        reloadLastBitmap();
    }

    /**
     * fragmentFinishListener is wired in here, so finishing this tool pops one back-stack entry
     * and closes the activity in single-tool mode.
     */
    public void showMotionFragment() {
        MotionDrawFragment motionFragment = new MotionDrawFragment();
        motionFragment.setArguments(new Bundle());
        motionFragment.sourceBitmap = currentBitmap;
        motionFragment.callback = fragmentFinishListener;
        addFragment(motionFragment, "motionFragment");
    }

    /**
     * Always builds a new fragment with dispersion set to false. It uses the same
     * "freeCropFragment" tag as the dispersion path, so onBackPressed finds either variant under
     * one tag.
     */
    public void showFreeCropFragment() {
        freeCropFragment = new FreeCropFragment();

        Bundle args = new Bundle();
        args.putString("path", "");
        args.putBoolean("dispersion", false);
        freeCropFragment.setArguments(args);

        freeCropFragment.sourceBitmap = currentBitmap;
        addFragment(freeCropFragment, "freeCropFragment");
    }

    /**
     * If getSupportFragmentManager().findFragmentByTag("freeCropFragment") returns an instance, that instance is
     * reused and keeps the arguments it was created with. Only a newly created one gets dispersion
     * set to true. sourceBitmap is refreshed either way.
     */
    public void showDispersionFragment() {
        freeCropFragment = (FreeCropFragment) getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        if (freeCropFragment == null) {
            freeCropFragment = new FreeCropFragment();
            Bundle args = new Bundle();
            args.putString("path", "");
            args.putBoolean("dispersion", true);
            freeCropFragment.setArguments(args);
        }

        freeCropFragment.sourceBitmap = currentBitmap;
        addFragment(freeCropFragment, "freeCropFragment");
    }

    /**
     * The fragment gets the bitmap's width in viewHeight and its height in viewWidth. A 1200×900
     * image gives viewHeight 1200 and viewWidth 900.
     */
    public void showMaskFragment() {
        maskFragment = new MaskFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        maskFragment.setArguments(args);

        maskFragment.sourceBitmap = currentBitmap;
        maskFragment.viewHeight = maskFragment.sourceBitmap.getWidth();
        maskFragment.viewWidth = maskFragment.sourceBitmap.getHeight();
        addFragment(maskFragment, "maskFragment");
    }

    public void showPerspectiveFragment() {
        PerspectiveFragment perspectiveFragment = new PerspectiveFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        perspectiveFragment.setArguments(args);

        perspectiveFragment.bitmap = currentBitmap;
        addFragment(perspectiveFragment, "perspectiveFragment");
    }


    /**
     * The text argument is stored under "from". Callers in this activity pass null for it and
     * currentBitmap as the background.
     */
    public void showTextFragment(String text, Bitmap bitmap) {
        TextFragment textFragment = new TextFragment();
        Bundle args = new Bundle();
        args.putString("from", text);
        textFragment.setArguments(args);
        textFragment.backgroundBitmap = bitmap;
        addFragment(textFragment, "textFragment");
    }

    /**
     * Uses "editActivity" as the source tag and the stickerTitle field as the title.
     */
    public void showStickerFragment() {
        showStickerFragment("editActivity", currentBitmap, stickerTitle, null);
    }

    /**
     * Shows the loading dialog before the fragment is added. addFragment already posts one delayed
     * refresh, so the extra call here queues a second runnable 200 ms later.
     */
    public void showStickerFragment(String source, Bitmap bitmap, String title, String defaultTitle) {
        showLoadingDialog();
        StickerFragment stickerFragment = new StickerFragment();

        Bundle args = new Bundle();
        args.putString("from", source);
        args.putString("title", title);
        args.putString("defaultTitle", null);
        stickerFragment.setArguments(args);

        stickerFragment.sourceBitmap = bitmap;
        addFragment(stickerFragment, "stickerFragment");
        scheduleDelayedRefresh();
    }

    /**
     * maskBitmap is built from the source with Bitmap.createBitmap before the fragment is added.
     */
    public void showAdjustFragment() {
        adjustFragment = new AdjustFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        adjustFragment.setArguments(args);

        adjustFragment.sourceBitmap = currentBitmap;
        adjustFragment.maskBitmap = Bitmap.createBitmap(adjustFragment.sourceBitmap);
        addFragment(adjustFragment, "adjustFragment");
    }

    public void showFrameFragment() {
        FrameFragment frameFragment = new FrameFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        frameFragment.setArguments(args);

        frameFragment.photoBitmap = currentBitmap;
        addFragment(frameFragment, "frameFragment");
    }

    /**
     * No argument bundle is set; the fragment only receives a bitmap built from currentBitmap with
     * Bitmap.createBitmap.
     */
    public final void showBackgroundFragment() {
        backgroundFragment = new BackgroundFragment();
        backgroundFragment.sourceBitmap = Bitmap.createBitmap(currentBitmap);
        backgroundFragment.sourceBitmap = Bitmap.createBitmap(currentBitmap);
        addFragment(backgroundFragment, "backgroundFragment");
    }

    public void showBorderFragment() {
        BorderFragment borderFragment = new BorderFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        borderFragment.setArguments(args);

        borderFragment.sourceBitmap = currentBitmap;
        addFragment(borderFragment, "borderFragment");
    }

    public void showBrushFragment() {
        BrushFragment brushFragment = new BrushFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        brushFragment.setArguments(args);

        brushFragment.sourceBitmap = currentBitmap;
        addFragment(brushFragment, "brushFragment");
    }

    public void showDrawFragment() {
        DrawImageFragment drawImageFragment = new DrawImageFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        drawImageFragment.setArguments(args);

        drawImageFragment.sourceBitmap = currentBitmap;
        addFragment(drawImageFragment, "drawImageFragment");
    }

    public void showEffectFragment() {
        effectFragment = new EffectFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        effectFragment.setArguments(args);

        effectFragment.sourceBitmap = currentBitmap;
        effectFragment.maskBitmap = Bitmap.createBitmap(effectFragment.sourceBitmap);
        addFragment(effectFragment, "effectFragment");
    }

    /**
     * Receives an empty argument bundle and no bitmap from this method.
     */
    public void showBorderBitmapFragment() {
        borderBitmapFragment = new BorderBitmapFragment();
        borderBitmapFragment.setArguments(new Bundle());
        addFragment(borderBitmapFragment, "borderBitmapFragment");
    }

    public void showFitFragment() {
        fitFragment = new FitFragment();
        fitFragment.setArguments(new Bundle());
        addFragment(fitFragment, "fitFragment");
    }

    public void showRotateFragment() {
        RotateFragment rotateFragment = new RotateFragment();

        Bundle args = new Bundle();
        args.putString("path", "");
        rotateFragment.setArguments(args);

        rotateFragment.sourceBitmap = currentBitmap;
        addFragment(rotateFragment, "rotateFragment");
    }

    /**
     * An instance already registered under the tag is reused, and its sourceBitmap is replaced
     * with the current image. No arguments are set.
     */
    public final void showOverlay2Fragment() {
        overlay2Fragment = (OverlayFragment) getSupportFragmentManager().findFragmentByTag("overlay2Fragment");
        if (overlay2Fragment == null) {
            overlay2Fragment = new OverlayFragment();
        }

        overlay2Fragment.sourceBitmap = currentBitmap;
        addFragment(overlay2Fragment, "overlay2Fragment");
    }

    /**
     * The "colorSplash" tag is the one onBackPressed looks for. The mode argument is what makes
     * this BlurEraserFragment run as color splash.
     */
    public final void showColorSplashFragment() {
        colorSplashFragment = new BlurEraserFragment();

        Bundle args = new Bundle();
        args.putString("mode", "colorSplash");
        colorSplashFragment.setArguments(args);

        // A finished bitmap is applied and the fragment removed. A mode change removes the
        // fragment without applying anything and closes the activity in single-tool mode.
        colorSplashFragment.resultListener = new BlurEraserFragment.ResultListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                applyBitmap(bitmap);
                getSupportFragmentManager().beginTransaction().remove(colorSplashFragment).commitAllowingStateLoss();
            }

            @Override
            public void onModeChanged(boolean isMoveMode) {
                getSupportFragmentManager().beginTransaction().remove(colorSplashFragment).commitAllowingStateLoss();
                if (finishAfterEdit) finish();
            }
        };

        colorSplashFragment.sourceBitmap = currentBitmap;
        addFragment(colorSplashFragment, "colorSplash");
    }

    /**
     * The result listener is attached only when a new fragment is created, so a reused fragment
     * keeps the listener from its first creation. Both callbacks remove the fragment; only
     * onBitmapReady applies a result.
     */
    public final void showOverlayFragment() {
        overlayFragment = (BlenderFragment) getSupportFragmentManager().findFragmentByTag("overlayFragment");
        if (overlayFragment == null) {
            overlayFragment = new BlenderFragment();
            overlayFragment.resultListener = new BlurEraserFragment.ResultListener() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    applyBitmap(bitmap);
                    getSupportFragmentManager().beginTransaction().remove(overlayFragment).commitAllowingStateLoss();
                }

                @Override
                public void onModeChanged(boolean isMoveMode) {
                    getSupportFragmentManager().beginTransaction().remove(overlayFragment).commitAllowingStateLoss();
                }
            };
        }

        // copy(config, true) makes a mutable copy, so the blender can draw on its source without
        // changing the bitmap held in history.
        overlayFragment.sourceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        addFragment(overlayFragment, "overlayFragment");
    }

    public void showTiltShiftFragment() {
        TiltShiftFragment tiltShiftFragment = new TiltShiftFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        tiltShiftFragment.setArguments(args);

        tiltShiftFragment.bitmap = currentBitmap;
        addFragment(tiltShiftFragment, "tiltShiftFragment");
    }

    /**
     * originalBitmap gets the current image, and editedBitmap is built from it with
     * Bitmap.createBitmap.
     */
    public void showEnhanceFragment() {
        enhanceFragment = new EnhanceFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        enhanceFragment.setArguments(args);

        enhanceFragment.originalBitmap = currentBitmap;
        enhanceFragment.editedBitmap = Bitmap.createBitmap(enhanceFragment.originalBitmap);
        addFragment(enhanceFragment, "enhanceFragment");
    }

    public void showCalloutFragment() {
        CalloutFragment calloutFragment = new CalloutFragment();

        Bundle args = new Bundle();
        args.putString("param1", null);
        args.putString("param2", null);
        calloutFragment.setArguments(args);

        calloutFragment.sourceBitmap = currentBitmap;
        addFragment(calloutFragment, "calloutFragment");
    }
    /**
     * The tag goes under "from". The bitmap parameter is not passed to this fragment.
     */
    public void showPhotoFragment(String tag, Bitmap bitmap) {
        photoDetailsFragment = new AddPhotoDetailsFragment();
        Bundle args = new Bundle();
        args.putString("from", tag);
        photoDetailsFragment.setArguments(args);
        addFragment(photoDetailsFragment, "photoFragment");
    }

    /**
     * ActivityBoundAction runs on currentBitmap, with onPreSave showing the loading dialog. In
     * onSaved the clone screen starts with request code 21 and the path to the "temp" file in app
     * storage, which onActivityResult reads back.
     */
    public void startCloneActivity() {
        ActivityBoundAction boundAction = new ActivityBoundAction(this) {
            @Override
            public void onSaved() {
                scheduleDelayedRefresh();
                Bundle bundle = new Bundle();
                bundle.putString("path", getFilesDir() + "/temp");
                Intent intent = new Intent(EditActivity.this, CloneImageActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 21);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onPreSave() {
                showLoadingDialog();
            }
        };
        boundAction.execute(currentBitmap);
    }

    /**
     * The loading dialog is shown right away instead of in onPreSave. The stretch screen gets no
     * path extra and returns under request code 99.
     */
    public void startStretchActivity() {
        showLoadingDialog();
        ActivityBoundAction boundAction = new ActivityBoundAction(this) {
            @Override
            public void onSaved() {
                Intent intent = new Intent(EditActivity.this, StretchActivity.class);
                startActivityForResult(intent, 999);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                scheduleDelayedRefresh();
            }

            @Override
            public void onPreSave() {

            }
        };
        boundAction.execute(currentBitmap);
    }

    /**
     * Request code 88 makes onActivityResult read the file named by the returned
     * "Result_Image_URI" extra instead of the shared "temp" file.
     */
    public void startSlimBodyActivity() {
        ActivityBoundAction boundAction = new ActivityBoundAction(this) {
            @Override
            public void onSaved() {
                scheduleDelayedRefresh();
                Bundle bundle = new Bundle();
                bundle.putString("path", getFilesDir() + "/temp");
                bundle.putBoolean("showAd", true);
                bundle.putBoolean("HairColor", true);
                Intent intent = new Intent(EditActivity.this, SlimBodyActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 88);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onPreSave() {
                showLoadingDialog();
            }
        };
        boundAction.execute(currentBitmap);
    }

    /**
     * Request code 12 returns through the same "temp" file path as clone (21) and stretch (999).
     */
    public void startCropActivity() {
        ActivityBoundAction boundAction = new ActivityBoundAction(this) {
            @Override
            public void onSaved() {
                scheduleDelayedRefresh();
                Intent intent = new Intent(EditActivity.this, CropActivity.class);
                intent.putExtra("path", getFilesDir() + "/temp");
                startActivityForResult(intent, 12);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onPreSave() {
                showLoadingDialog();
            }
        };
        boundAction.execute(currentBitmap);
    }

    /**
     * Posts a runnable built with this activity to run 200 ms later on the handler. The handler is
     * created in initListeners, so calling this before that throws.
     */
    public void scheduleDelayedRefresh() {
        handler.postDelayed(new com.applovin.adview.a_2(this, 17), 200);
    }

    /**
     * Returns false both when no fragment has the tag and when one exists but is not visible, such
     * as a fragment that is hidden or not yet attached.
     */
    public final boolean isFragmentVisible(FragmentManager fm, String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Choosing discard in the dialog finishes the activity without saving.
     */
    public void confirmDiscardChanges() {
        AlertDialogHelper.showConfirmDialog(
                this,
                null,
                getString(R.string.discard_unsave_change),
                getString(R.string.discard),
                true,
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }
        );
    }

    /**
     * Tags are checked in a fixed order and the first visible fragment handles back.
     * super.onBackPressed is never called, so back never pops the fragment back stack directly;
     * each tool's own dialog or handler has to remove it. With no tool visible, the user is asked
     * to confirm leaving.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment;
        // A blur fragment is closed by telling its listener the mode changed, the same callback
        // the color-splash listener uses to remove itself.
        if (isFragmentVisible(fm, "blurFragment")) {
            fragment = fm.findFragmentByTag("blurFragment");
            if (fragment instanceof BlurEraserFragment) {
                BlurEraserFragment blurFrag = (BlurEraserFragment) fragment;
                if (blurFrag.resultListener != null) {
                    blurFrag.resultListener.onModeChanged(true);
                }
            }
        } else if (isFragmentVisible(fm, "effectFragment")) {
            fragment = fm.findFragmentByTag("effectFragment");
            if (fragment instanceof EffectFragment) {
                ((EffectFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "adjustFragment")) {
            fragment = fm.findFragmentByTag("adjustFragment");
            if (fragment instanceof AdjustFragment) {
                ((AdjustFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "stickerFragment")) {
            fragment = fm.findFragmentByTag("stickerFragment");
            if (fragment instanceof StickerFragment) {
                ((StickerFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "textFragment")) {
            fragment = fm.findFragmentByTag("textFragment");
            if (fragment instanceof TextFragment) {
                ((TextFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "galleryFragment")) {
            fragment = fm.findFragmentByTag("galleryFragment");
            if (fragment instanceof GalleryChooserFragment) {
                Objects.requireNonNull((GalleryChooserFragment) fragment);
            }
        } else if (isFragmentVisible(fm, "perspectiveFragment")) {
            fragment = fm.findFragmentByTag("perspectiveFragment");
            if (fragment instanceof PerspectiveFragment) {
                ((PerspectiveFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "tiltShiftFragment")) {
            fragment = fm.findFragmentByTag("tiltShiftFragment");
            if (fragment instanceof TiltShiftFragment) {
                ((TiltShiftFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "enhanceFragment")) {
            fragment = fm.findFragmentByTag("enhanceFragment");
            if (fragment instanceof EnhanceFragment) {
                ((EnhanceFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "motionFragment")) {
            fragment = fm.findFragmentByTag("motionFragment");
            if (fragment instanceof MotionDrawFragment) {
                MotionDrawFragment motionFragment = (MotionDrawFragment) fragment;
                AlertDialogHelper.showConfirmDialog(
                        motionFragment.getActivity(),
                        null,
                        motionFragment.getString(R.string.discard_unsave_change),
                        motionFragment.getString(R.string.discard),
                        true,
                        true,
                        new com.applovin.impl.privacy.a.k_2(motionFragment, 5)
                );
            }
        } else if (isFragmentVisible(fm, "freeCropFragment")) {
            fragment = fm.findFragmentByTag("freeCropFragment");
            if (fragment instanceof FreeCropFragment) {
                ((FreeCropFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "borderBitmapFragment")) {
            fragment = fm.findFragmentByTag("borderBitmapFragment");
            if (fragment instanceof BorderBitmapFragment) {
                ((BorderBitmapFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "frameFragment")) {
            fragment = fm.findFragmentByTag("frameFragment");
            if (fragment instanceof FrameFragment) {
                ((FrameFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "drawImageFragment")) {
            fragment = fm.findFragmentByTag("drawImageFragment");
            if (fragment instanceof DrawImageFragment) {
                ((DrawImageFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "maskFragment")) {
            fragment = fm.findFragmentByTag("maskFragment");
            if (fragment instanceof MaskFragment) {
                ((MaskFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "borderFragment")) {
            fragment = fm.findFragmentByTag("borderFragment");
            if (fragment instanceof BorderFragment) {
                ((BorderFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "brushFragment")) {
            fragment = fm.findFragmentByTag("brushFragment");
            if (fragment instanceof BrushFragment) {
                ((BrushFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "fitFragment")) {
            fragment = fm.findFragmentByTag("fitFragment");
            if (fragment instanceof FitFragment) {
                ((FitFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "rotateFragment")) {
            fragment = fm.findFragmentByTag("rotateFragment");
            if (fragment instanceof RotateFragment) {
                ((RotateFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "calloutFragment")) {
            fragment = fm.findFragmentByTag("calloutFragment");
            if (fragment instanceof CalloutFragment) {
                ((CalloutFragment) fragment).showDiscardDialog();
            }
        } else if (isFragmentVisible(fm, "calloutDetailsFrament")) {
            fragment = fm.findFragmentByTag("calloutDetailsFrament");
            if (fragment instanceof CalloutDetailsFragment) {
                ((CalloutDetailsFragment) fragment).showDiscardDialog();
            }

        } else if (isFragmentVisible(fm, "photoFragment")) {
            fragment = fm.findFragmentByTag("photoFragment");
            if (fragment instanceof AddPhotoDetailsFragment) {
                ((AddPhotoDetailsFragment) fragment).showDiscardDialog();
            }

        } else if (isFragmentVisible(fm, "textDrawFragment")) {
            fragment = fm.findFragmentByTag("textDrawFragment");
            if (fragment instanceof TextDrawFragment) {
                ((TextDrawFragment) fragment).finishEditing();
            }
        } else if (isFragmentVisible(fm, "backgroundFragment")) {
            fragment = fm.findFragmentByTag("backgroundFragment");
            if (fragment instanceof BackgroundFragment) {
                ((BackgroundFragment) fragment).returnToEditor();
            }
        } else if (isFragmentVisible(fm, "colorSplash")) {
            // Cast without an instanceof check, since isFragmentVisible has just proved a fragment
            // is registered under this tag.
            BlurEraserFragment colorSplashFragment = (BlurEraserFragment) fm.findFragmentByTag("colorSplash");
            AlertDialogHelper.showConfirmDialog(
                    colorSplashFragment.getActivity(),
                    null,
                    colorSplashFragment.getString(R.string.discard_unsave_change),
                    colorSplashFragment.getString(R.string.discard),
                    true,
                    true,
                    new com.applovin.impl.mediation.debugger.c_2(colorSplashFragment, 5)
            );
        } else if (isFragmentVisible(fm, "overlay2Fragment")) {
            OverlayFragment overlay2Fragment = (OverlayFragment) fm.findFragmentByTag("overlay2Fragment");
            overlay2Fragment.showDiscardDialog();
        } else if (isFragmentVisible(fm, "overlayFragment")) {
            BlenderFragment overlayFragment = (BlenderFragment) fm.findFragmentByTag("overlayFragment");
            AlertDialogHelper.showConfirmDialog(
                    overlayFragment.getActivity(),
                    null,
                    overlayFragment.getString(R.string.discard_unsave_change),
                    overlayFragment.getString(R.string.discard),
                    true,
                    true,
                    new com.applovin.impl.sdk.b.f_2(overlayFragment, 4)
            );
        } else {
            confirmDiscardChanges();
        }
    }

    /**
     * Only a RESULT_OK result changes the image. Any other result closes the activity in
     * single-tool mode, so cancelling the one tool it was opened for also leaves the editor.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 88) {
                // The returned extra is a file name in the app's private files. The file is
                // decoded, applied to history, then closed and deleted. An exception is printed
                // and nothing is applied.
                String imageUri = data.getStringExtra("Result_Image_URI");
                try {
                    FileInputStream fis = openFileInput(imageUri);
                    Bitmap resultBitmap = BitmapFactory.decodeStream(fis);
                    applyBitmap(resultBitmap);
                    fis.close();
                    deleteFile(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 12 || requestCode == 999 || requestCode == 21) {
                // Crop (12), stretch (999) and clone (21) all return through the "temp" file. If
                // the file cannot be opened, currentBitmap keeps its old value, and applyBitmap
                // records that value.
                try {
                    FileInputStream fis = openFileInput("temp");
                    currentBitmap = BitmapFactory.decodeStream(fis);
                    fis.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                applyBitmap(currentBitmap);
            } else if (data != null) {
                Bitmap loadedBitmap;
                // 835 sends a picked image to the background fragment and 8228 to the overlay
                // fragment. Each is decoded with its orientation and the 1400 px limit, and only
                // if the receiving fragment exists.
                if (requestCode == 835) {
                    int orientation = BitmapLoader2.getOrientation(this, data.getData());
                    Uri imageUri = Uri.parse(BitmapLoader2.getUriString(data));
                    BackgroundFragment backgroundFragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag("backgroundFragment");
                    if (backgroundFragment != null) {
                        loadedBitmap = BitmapLoader2.decodeScaledBitmap(this, imageUri, orientation, 1400);
                        backgroundFragment.setSourceBitmap(loadedBitmap);
                    }
                } else if (requestCode == 8228) {
                    int orientation = BitmapLoader2.getOrientation(this, data.getData());
                    Uri imageUri = Uri.parse(BitmapLoader2.getUriString(data));
                    if (overlayFragment != null) {
                        loadedBitmap = BitmapLoader2.decodeScaledBitmap(this, imageUri, orientation, 1400);
                        overlayFragment.addBitmapSticker(loadedBitmap);
                    }
                }
            }
        } else if (finishAfterEdit) {
            finish();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Single-tool mode skips the delayed refresh when the activity resumes.
        if (!finishAfterEdit) scheduleDelayedRefresh();
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity's state has been
     * saved, at the cost of the change not being restored with that state.
     */
    public void removeFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public void removeFragmentByTag(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * The fragment is removed, then photoFragment is looked up by tag, and a toast is shown when
     * it is absent. The removal commits asynchronously, so a fragment still pending removal is
     * still found here.
     */
    public void removeFragmentAfterSave(Bitmap bitmap, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        AddPhotoDetailsFragment photoFragment = (AddPhotoDetailsFragment) getSupportFragmentManager().findFragmentByTag("photoFragment");
        if (photoFragment == null) {
            Toast.makeText(this, "Bitmap is error", Toast.LENGTH_SHORT).show();
        }
    }

    public void removeFragmentAndShowSticker(Bitmap bitmap, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        StickerFragment stickerFragment = (StickerFragment) getSupportFragmentManager().findFragmentByTag("stickerFragment");
        if (stickerFragment == null) {
            Toast.makeText(this, "Bitmap is error", Toast.LENGTH_SHORT).show();
        } else {
            // Posts a runnable built with the sticker fragment and the bitmap. The bitmap is only
            // forwarded when the sticker fragment was found.
            runOnUiThread(new a0_2(stickerFragment, bitmap, 22));
        }
    }

    /**
     * Pops one back-stack entry, which is the motion fragment added last, and then closes the
     * activity if it runs in single-tool mode.
     */
    public MotionDrawFragment.DrawFragmentCallback fragmentFinishListener = new MotionDrawFragment.DrawFragmentCallback() {
        @Override
        public void onFinished() {
            getSupportFragmentManager().popBackStack();
            finishIfNeeded();
        }


    };

    /**
     * popBackStack is asynchronous, so the entry count does not shrink while the loop runs. With
     * two entries it queues two pops, clearing every tool stacked on the container.
     */
    public DispersionFragment.EditListener bitmapResultListener = new DispersionFragment.EditListener() {
        @Override
        public void onApply(Bitmap bitmap) {
            applyBitmap(bitmap);
            FragmentManager manager = getSupportFragmentManager();
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
        }

        @Override
        public void onCancel() {
            getSupportFragmentManager().popBackStack();
        }
    };


    /**
     * Example: history [A,B] and redo [A,B,C] first trims redo to [A,B]. Adding D then gives
     * [A,B,D] in both lists. The trim happens before the append so both lists grow by the same
     * entry.
     */
    public void applyBitmap(Bitmap bitmap) {
        if (redoBitmaps.size() > historyBitmaps.size()) {
            redoBitmaps.clear();
            for (Bitmap temp : historyBitmaps) {
                redoBitmaps.add(temp);
            }
        }
        updateRedoVisibility();
        addBitmapToHistory(bitmap);
        // In single-tool mode the flag is cleared, so later results take the normal path, and a
        // runnable built with this activity is posted after 200 ms. Otherwise the crop view is
        // rebuilt; addBitmapToHistory has already done this once.
        if (finishAfterEdit) {
            maskView.setVisibility(View.VISIBLE);
            finishAfterEdit = false;
            new Handler().postDelayed(new o_2(this, 22), 200);
        } else {
        loadCropView();
        }
    }

    public void finishIfNeeded() {
        if (finishAfterEdit) finish();
    }

    /**
     * Requires at least one history entry, or get(-1) throws. addBitmapToHistory always adds an
     * entry before it calls this method.
     */
    public final void reloadLastBitmap() {
        currentBitmap = Bitmap.createBitmap(historyBitmaps.get(historyBitmaps.size() - 1));

        loadCropView();
    }

    /**
     * The fragment is added over R.id.llFragmentContainer, not swapped in, so earlier tools stay
     * underneath. The unnamed back-stack entry is what popBackStack removes in the listeners
     * above.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.llFragmentContainer, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        scheduleDelayedRefresh();
    }

    /**
     * The window background is cleared after the dialog is shown, so only the inflated layout and
     * its animation are drawn.
     */
    public void showLoadingDialog() {
        loadingDialog.show();
        loadingAnimation.playAnimation();
        loadingDialog.getWindow().setBackgroundDrawable(null);

    }

    /**
     * The width and height fields start with the current size, and imageWidth, imageHeight and
     * aspectRatio are refreshed first. Both text watchers receive this activity along with the
     * other field, so they read these freshly set values.
     */
    public void showResizeDialog() { String title = getString(R.string.custom_crop_ratio);
        String positiveButton = getString(R.string.resize);
        String message = "";
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_resize, null);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // The message is the empty string, so TextUtils.isEmpty is true and no message is ever
        // set.
        if (!TextUtils.isEmpty(message)) { 
 dialog.setMessage(message); }
        dialog.setCancelable(true);

        EditText editWidth = dialogView.findViewById(R.id.edtWidth);
        EditText editHeight = dialogView.findViewById(R.id.edtHeight);

        imageWidth = currentBitmap.getWidth();
        imageHeight = currentBitmap.getHeight();
        aspectRatio = (float) imageWidth / imageHeight;

        editWidth.setText(String.valueOf(imageWidth));
        editHeight.setText(String.valueOf(imageHeight));

        editWidth.addTextChangedListener(new WidthTextWatcher(this, editWidth, this, editHeight));
        editHeight.addTextChangedListener(new HeightTextWatcher(this, editHeight, this, editWidth));

        // -1 and -2 are AlertDialog's positive and negative button ids. Resize goes through
        // ResizeConfirmListener, and Cancel through DismissDialogListener.
        dialog.setButton(-1, positiveButton, new ResizeConfirmListener(this, editWidth, editHeight, dialog));
        dialog.setButton(-2, "Cancel", new DismissDialogListener(this, dialog));

        dialog.setView(dialogView);
        dialog.show();
        // The title view exists only after show(), so it is looked up afterwards by the framework
        // id "android:id/alertTitle". Any failure, including a null view, is logged and the
        // default title color stays.
        try {
            int titleId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
            TextView titleTextView = dialog.findViewById(titleId);
            titleTextView.setTextColor(getResources().getColor(R.color.blue));
        } catch (Exception unused) {
            Log.d("DialogUtils", "showDialogResize: " + unused);
        }
        scheduleDelayedRefresh(); }

    /**
     * Saves currentBitmap as a PNG through MediaStore, then shows an interstitial ad. AsyncTask
     * runs onPreExecute on the main thread before doInBackground, so fileName is always set when
     * the background step reads it.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Boolean> {
        public String fileName, savedUri;
        public boolean finishAfter;
        public EditActivity editActivity = EditActivity.this;
        public static final int DEFAULT_FLAG = 0;

        /**
         * Stores the flag in finishAfter.
         */
        public SaveImageTask(boolean value) {
            finishAfter = value;
        }

        @Override public void onPreExecute() {
            showLoadingDialog();
            // The name is the current time in milliseconds plus ".png", so saves made in different
            // milliseconds get different names.
            fileName = System.currentTimeMillis() + ".png";
        }

        @Override public Boolean doInBackground(Void[] params) {
            Bitmap bitmap = currentBitmap;
            String fileNameCopy = fileName;
            String folderName = "/" + getString(R.string.save_folder);
            Uri imageUri = null;
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileNameCopy);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // The album folder under the shared Pictures directory is created before the
                // insert when it does not exist yet.
                File albumDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
                if (!albumDir.exists()) { albumDir.mkdirs(); }
                // On Android 10 (Q) and later the folder is given as RELATIVE_PATH. On earlier
                // versions the full file path goes into the DATA column instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + folderName);
                } else {
                    File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + folderName, fileNameCopy);
                    values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                }
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (imageUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = getContentResolver().openOutputStream(imageUri);
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        outputStream.flush();
                    } catch (Exception e) {
                        // A failed write clears imageUri, so the task returns false and savedUri
                        // stays unset.
                        imageUri = null;
                    } finally {
                        if (outputStream != null) {
                            try { outputStream.close(); } catch (IOException e) { e.printStackTrace(); }
                        }
                    }
                }
            } catch (Exception e) {
                Log.v("JvL", "Android11 save Error: " + e.getLocalizedMessage());
            }
            // savedUri is set only when the row was inserted and the write finished without an
            // exception.
            if (imageUri == null) { return false; }
            savedUri = imageUri.toString();
            return true;
        }

        @Override public void onPostExecute(Boolean result) {
            // Posts the delayed refresh, then shows an interstitial with a callback built from
            // this task, the save result and 4.
            scheduleDelayedRefresh(); AdHelper.showInterstitial(EditActivity.this, new x(this, result, 4), false, false);
        }

      }

}
