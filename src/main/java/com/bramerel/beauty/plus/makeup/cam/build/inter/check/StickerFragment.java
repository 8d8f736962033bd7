/*
 * Runs a photo editing screen that places image stickers over a photo and lets the user pan,
 * pinch, flip, rotate, fade, blur, recolor or erase them before exporting the result. The inner
 * StickerEditView draws the photo under sourceMatrix, and StickerView2 children of
 * frameLayoutProperties sit above it; every gesture or button that changes sourceMatrix pushes the
 * change to the child items through applyMatrixToStickers. The fragment tracks one selectedSticker
 * and shows at most one option panel at a time, and onBackPressed closes whichever panel is open.
 * Done calls exportBitmap to redraw the photo and each sticker into a fresh bitmap and hands it
 * either to the callout fragment or to the EditActivity host. The edit view and sticker container
 * are created in onCreateView only when sourceBitmap is already non-null.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.adview.a_2;
import com.applovin.exoplayer2.ui.m_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StickerLayerCallback;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.editor.features.picphoto.view.TextStickerFrameLayout;
import com.bramerel.editor.sticker.StickerData;
import com.bramerel.editor.view.CircleSizePaint;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import app.effect.ColorPickerConfirmListener;
import app.effect.StickerOwner;
import app.effect.StickerChildListener;
import app.effect.StickerClickListener;
import app.effect.StickerHardnessListener;
import app.effect.StickerOptionClickListener;
import app.effect.StickerPanelController;
import app.effect.StickerSizeListener;
import app.effect.StickerToolClickListener;
import app.effect.TransformAnimator;

import app.collage.StickerFragment2;
import app.editor.CallbackRouter;
import app.editor.ZoomAnimationListener;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import text.draw.ui.ColorItemCallback;

import utils.MathUtils;
import sticker.StickerItemView;
import tint.IconTint;
import history.DrawHistory;
import frame.FrameItem;
import sticker.StickerEraserView;
import sticker.StickerView;
import sticker.StickerView2;
import permission.PermissionChecker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import reflect.MatrixHelper;

import photoBeautyPlus.makeup.camera.R;

/**
 * Acts as the StickerOwner that the option listeners and StickerPanelController receive. It also
 * serves as the listener of the StickerFragment2 list, whose picks arrive through apply.
 */
public class StickerFragment extends BaseMvpFragment implements StickerOwner, ColorItemCallback {

    public static final int NO_FLAG = 0;

    /**
     * Set in onCreateView to 140 dp in pixels, which is 420 px at density 3. updateLayoutMetrics
     * subtracts it from the screen height to get viewHeight.
     */
    public float toolbarHeight;
    /**
     * Read from the "from" argument and defaults to "editActivity". Only the value "callout"
     * changes where the Done button sends the exported bitmap.
     */
    public String fromSource;
    public FragmentActivity activity;
    /**
     * Both values are forwarded as arguments to the StickerFragment2 list. When the arguments have
     * no "title" key, title falls back to defaultTitle.
     */
    public String title;
    public String defaultTitle;
    public ColorAdapter colorAdapter;

    @BindView(R.id.applyHeader)
    public LinearLayout applyHeader;

    @BindView(R.id.btnZoom)
    public LinearLayout btZoom;

    @BindView(R.id.btnBackColor)
    public ImageButton btnBackColor;

    @BindView(R.id.btnPicker)
    public ImageButton btnPicker;

    @BindView(R.id.btnShopSticker)
    public ImageButton btnShopSticker;

    @BindView(R.id.buttonCancel)
    public View buttonCancel;

    @BindView(R.id.buttonDone)
    public View buttonDone;

    @BindView(R.id.buttonHorizontal)
    public ImageButton buttonHorizontal;

    @BindView(R.id.buttonRedo)
    public View buttonRedo;

    @BindView(R.id.buttonRotateLeft)
    public ImageButton buttonRotateLeft;

    @BindView(R.id.buttonRotateRight)
    public ImageButton buttonRotateRight;

    @BindView(R.id.buttonUndo)
    public View buttonUndo;

    @BindView(R.id.buttonVertical)
    public ImageButton buttonVertical;

    @BindView(R.id.circleSizePaint)
    public CircleSizePaint circleSizePaint;

    @BindView(R.id.doneBlur)
    public ImageButton doneBlur;

    @BindView(R.id.doneEraser)
    public View doneEraser;

    @BindView(R.id.doneRotate)
    public ImageButton doneRotate;

    @BindView(R.id.doneSkew)
    public ImageButton doneSkew;

    @BindView(R.id.doneTransparent)
    public ImageButton doneTransparent;

    @BindView(R.id.flEraserSticker)
    public FrameLayout flEraserSticker;

    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    /**
     * This is not bound by ButterKnife. onCreateView looks it up only when sourceBitmap is set, so
     * it stays null otherwise. Its StickerView2 children are the stickers that selection, matrix
     * sync and export walk through.
     */
    public TextStickerFrameLayout frameLayoutProperties;

    @BindView(R.id.imvEraser)
    public ImageView imvEraser;

    @BindView(R.id.imvEraserll)
    public LinearLayout imvEraserll;

    @BindView(R.id.imvReDraw)
    public ImageView imvReDraw;

    @BindView(R.id.imvReDrawll)
    public LinearLayout imvReDrawll;

    @BindView(R.id.imvZoom)
    public ImageView imvZoom;

    public Context context;
    /**
     * Created in initViews with this fragment as owner. onBackPressed casts the controller's owner
     * back to StickerFragment to reach its panel methods.
     */
    public StickerPanelController presenter;
    /**
     * Decoded on the first apply call and then reused for every sticker created afterwards,
     * including stickers built in onStickerAdded.
     */
    public Bitmap deleteIcon;

    @BindView(R.id.layoutBottomSticker)
    public FrameLayout layoutBottomSticker;

    @BindView(R.id.llAdjust)
    public ConstraintLayout llAdjust;

    @BindView(R.id.llBlur)
    public ConstraintLayout llBlur;

    @BindView(R.id.llColor)
    public ConstraintLayout llColor;

    @BindView(R.id.llEffect)
    public ConstraintLayout llEffect;

    @BindView(R.id.llEraser)
    public ConstraintLayout llEraser;

    @BindView(R.id.llOptionBlur)
    public ConstraintLayout llOptionBlur;

    @BindView(R.id.llOptionColor)
    public ConstraintLayout llOptionColor;

    @BindView(R.id.llOptionEraser)
    public LinearLayout llOptionEraser;

    @BindView(R.id.llOptionMenu)
    public ConstraintLayout llOptionMenu;

    @BindView(R.id.llOptionRotate)
    public ConstraintLayout llOptionRotate;

    @BindView(R.id.llOptionSkew)
    public ConstraintLayout llOptionSkew;

    @BindView(R.id.llOptionTransparent)
    public ConstraintLayout llOptionTransparent;

    @BindView(R.id.llRotate)
    public ConstraintLayout llRotate;

    @BindView(R.id.llShop)
    public RelativeLayout llShop;

    @BindView(R.id.llSkew)
    public ConstraintLayout llSkew;

    @BindView(R.id.llStickerGroup)
    public ConstraintLayout llStickerGroup;

    @BindView(R.id.llTransparent)
    public ConstraintLayout llTransparent;

    public Bitmap zoomIcon;

    @BindView(R.id.mainEditorView)
    public RelativeLayout mainEditorView;

    /**
     * selectedSticker is the target of every flip, rotate, opacity, blur and erase action. It is
     * set by onStickerSelected and cleared only on release while no option panel is open.
     * newSticker holds the sticker created most recently.
     */
    public StickerView stickerView;
    public StickerView stickerOptionListener;
    public StickerEraserView eraserView;
    public StickerView2 selectedSticker;
    public StickerView2 newSticker;

    @BindView(R.id.rcyDetails)
    public RecyclerView rcyDetails;

    @BindView(R.id.rcyTopicSticker)
    public RecyclerView rcyTopicSticker;

    @BindView(R.id.reColor)
    public RecyclerView reColor;

    @BindView(R.id.resetSkew)
    public ConstraintLayout resetSkew;

    /**
     * The photo under the stickers. StickerEditView reads its size for every fit, export and guide
     * calculation, and its constructor needs it to be non-null.
     */
    public Bitmap sourceBitmap;

    @BindView(R.id.sbBlurSticker)
    public AppCompatSeekBar sbBlur;

    @BindView(R.id.seekBarHardness)
    public SeekBar seekBarHardness;

    @BindView(R.id.seekBarSize)
    public SeekBar seekBarSize;

    @BindView(R.id.skbStickerOpacity)
    public AppCompatSeekBar skbStickerOpacity;

    /**
     * Maps photo pixels to screen pixels. resetMatrix creates and refits it, pan and pinch
     * gestures post translations and scales onto it, and exportBitmap overwrites it with the edit
     * view's imageMatrix.
     */
    public Matrix sourceMatrix;

    @BindView(R.id.textReDraw)
    public TextView textReDraw;

    @BindView(R.id.textZoom)
    public TextView textZoom;

    @BindView(R.id.txtEraser)
    public TextView txtEraser;

    /**
     * Both are replaced with new instances on every resetMatrix call, so any reference kept from
     * an earlier call no longer reflects the current fit. Each one holds the fit scale followed by
     * the centering offsets.
     */
    public Matrix displayMatrix;
    public Matrix maskMatrix;
    public StickerEditView editView;
    /**
     * Holds one entry per sticker created through apply or onStickerAdded, mapping the sticker to
     * its saved bitmap at the moment it was created.
     */
    public Map<StickerView2, Bitmap> stickerBitmaps = new HashMap<>();
    /**
     * Filled from the default display size in onCreateView before the edit view is built, and zero
     * until then. StickerEditView copies screenWidth and uses both values for centering.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;
    /**
     * The value -1 selects the branch in resetMatrix, drawContent and exportBitmap where the photo
     * is fitted and drawn under sourceMatrix.
     */
    public int editMode = -1;
    /**
     * getCanvasMatrix returns this same instance every time, so each call overwrites the value
     * that earlier callers are holding. tempMatrix2 is always reset to identity before it is
     * concatenated, so it never changes the result.
     */
    public Matrix tempMatrix = new Matrix();
    public Matrix tempMatrix2 = new Matrix();
    /**
     * The alpha that the transparency panel restores to the selected sticker when the user backs
     * out of it. 255 means fully opaque.
     */
    public int bitmapAlpha = 255;
    public boolean stickerVisible = true;
    /**
     * Filled by initContent with a "none" entry, marked selected, followed by one entry per string
     * in the list_colors array. Real colors therefore start at index 1.
     */
    public List<CropOption> colorList = new ArrayList<>();
    public StickerEraserView.EraserListener eraserListener = new StickerEraserView.EraserListener() {};

    /**
     * One instance is shared by every StickerView2, so all stickers report selection, release and
     * duplication to the same handlers.
     */
    public StickerView2.StickerEditModeListener stickerListener = new StickerView2.StickerEditModeListener() {
        @Override
        public void onStickerSelected(StickerView2 sticker) {
            // Selecting a sticker hides the bottom sticker list and resets the shop button icon.
            // The sticker menu replaces the current panel only when none of the four panels
            // checked by isOptionMenuShowing is open, so tapping a sticker during a blur, for
            // example, keeps the blur panel.
            selectedSticker = sticker;
            layoutBottomSticker.setVisibility(View.INVISIBLE);
            btnShopSticker.setImageResource(R.drawable.ic_sticker_newpic);
            IconTint.applyNormalTint(activity, btnShopSticker);
            stickerVisible = false;
            if (!isOptionMenuShowing()) {
                showStickerMenu();
            }
        }

        @Override
        public void onStickerReleased(StickerView2 sticker) {
            // Selection is cleared only when no option panel is open. This keeps selectedSticker
            // pointing at the sticker that an open panel is editing.
            if (!isOptionMenuShowing()) {
                selectedSticker = null;
                hideOptionMenus();
                buttonDone.setVisibility(View.VISIBLE);
                llOptionMenu.setVisibility(View.INVISIBLE);
                layoutBottomSticker.bringToFront();
            }
        }

        @Override
        public void onStickerAdded(Bitmap sticker, Matrix matrix) {
            // Builds a sticker from a bitmap and matrix supplied by another sticker. Unlike apply,
            // it does not call setupSticker, so the sticker keeps the given matrix apart from a
            // 100 px shift along x.
            newSticker = new StickerView2(requireContext(), sticker, null, deleteIcon, zoomIcon, "", "",
                    R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic,
                    R.drawable.ic_resize_newpic);
            newSticker.setTextAndStickerSelectedListner(new StickerLayerCallback(frameLayoutProperties));
            newSticker.setStickerViewEditModeListener(stickerListener);
            // postTranslate changes the caller's Matrix object in place before the sticker takes
            // it.
            matrix.postTranslate(100f, 0f);
            newSticker.setMatix(matrix);
            selectSticker(newSticker);
            frameLayoutProperties.addView(newSticker);
            stickerBitmaps.put(newSticker, newSticker.getSavedStickerBitmap());
        }
    };

    /**
     * One listener serves both the opacity bar and the blur bar and tells them apart by view id.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            int id = seekBar.getId();

            // Handle sticker opacity
            if (id == R.id.skbStickerOpacity) {
                // Progress of 25 or less is ignored, so the sticker keeps the last alpha above 25.
                // Dragging fast from 100 to 10, for example, can leave the alpha at whatever value
                // above 25 was last reported.
                if (progress > 25 && selectedSticker != null) {
                    selectedSticker.setBitmapAlpha(progress);
                }
            }
            // Handle sticker blur
            else if (id == R.id.sbBlurSticker) {
                if (selectedSticker != null) {
                    // Blur radius is a quarter of the progress, clamped to the range 0 to 25 and
                    // truncated to an int. Progress 7 gives 1.75, which becomes 1; progress 60
                    // gives 15; progress 200 gives 50, which is clamped to 25.
                    float blurRadius = progress / 4F;
                    if (blurRadius > 25F) {
                        blurRadius = 25F;
                    }
                    if (blurRadius < 0F) {
                        blurRadius = 0F;
                    }
                    selectedSticker.setBlurSticker((int) blurRadius);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Not used
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Not used
        }
    };

    @Override
    public void initListeners() {
        // Loads the sticker list into the fragment_list_sticker container and passes the titles
        // and this fragment as its listener. replace swaps out any fragment already in that
        // container, and the bringToFront calls that follow keep the shop button and its container
        // drawn above the list.
        String titleValue = this.title;
        String defaultTitleValue = this.defaultTitle;
        StickerFragment2 fragment = new StickerFragment2();
        Bundle args = new Bundle();
        args.putString("title", titleValue);
        args.putString("defaultTitle", defaultTitleValue);
        fragment.setArguments(args);
        fragment.listener = this;
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_list_sticker, fragment);
        transaction.commit();
        this.btnShopSticker.bringToFront();
        this.llShop.bringToFront();
    }

    @Override
    public void initContent() {
        // Wires every option, done and tool button. Each button gets one of three listener classes
        // together with an integer, and no class and integer pair is repeated across these
        // buttons.
        context = getActivity();
        new ArrayList<>();
        new ArrayList<>();
        // The brush size preview circle starts hidden.
        circleSizePaint.setShow(false);

        llSkew.setOnClickListener(new StickerOptionClickListener(this, 0));
        llEraser.setOnClickListener(new StickerToolClickListener(this, 2));
        llBlur.setOnClickListener(new StickerOptionClickListener(this, 3));
        llTransparent.setOnClickListener(new StickerClickListener(this, 3));
        llAdjust.setOnClickListener(new StickerToolClickListener(this, 3));
        llEffect.setOnClickListener(new StickerOptionClickListener(this, 4));
        llRotate.setOnClickListener(new StickerClickListener(this, 4));
        resetSkew.setOnClickListener(new StickerToolClickListener(this, 4));
        llColor.setOnClickListener(new StickerOptionClickListener(this, 5));
        btnPicker.setOnClickListener(new StickerClickListener(this, 5));
        btnBackColor.setOnClickListener(new StickerClickListener(this, 0));
        btnShopSticker.setOnClickListener(new StickerToolClickListener(this, 0));

        skbStickerOpacity.setOnSeekBarChangeListener(seekBarListener);
        sbBlur.setOnSeekBarChangeListener(seekBarListener);

        doneSkew.setOnClickListener(new StickerOptionClickListener(this, 1));

        doneEraser.setOnClickListener(new StickerClickListener(this, 1));

        doneTransparent.setOnClickListener(new StickerToolClickListener(this, 1));
        doneBlur.setOnClickListener(new StickerOptionClickListener(this, 2));
        doneRotate.setOnClickListener(new StickerClickListener(this, 2));

        seekBarHardness.setOnSeekBarChangeListener(new StickerHardnessListener(this));

        seekBarSize.setOnSeekBarChangeListener(new StickerSizeListener(this));

        String[] colorArray = getResources().getStringArray(R.array.list_colors);

        List<CropOption> firstList = colorList;
        // colorList is a field that is never cleared here, so each call to initContent appends
        // another "none" entry and another full copy of the colors.
        firstList.add(new CropOption("none", true));

        for (String color : colorArray) {
            List<CropOption> list = colorList;
            list.add(new CropOption(color, false));
        }

        ColorAdapter adapter = new ColorAdapter(colorList);
        colorAdapter = adapter;

        // Color taps are routed back to this fragment. Gray is the adapter's default color, and
        // the gray stroke marks the selected item.
        adapter.listener = new CallbackRouter(this, 6);
        adapter.defaultColor = R.color.gray;
        adapter.selectedBackground = R.drawable.selected_color_stroke_gray;
        reColor.setLayoutManager(
                new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        );

        reColor.setAdapter(colorAdapter);
        applyHeader.bringToFront();
    }

    @Override
    public void initViews() {
        requireContext();
        // createPresenter returns this field, so it returns null until initViews has run.
        presenter = new StickerPanelController(this);
    }

    /**
     * Clears the selected flag on every StickerView2 child and then sets it on the given sticker,
     * so exactly that one shows as selected. The sticker does not have to be a child yet: apply
     * calls this before addView. Children of other types are skipped.
     */
    public void selectSticker(StickerView2 sticker) {
        if (frameLayoutProperties != null && frameLayoutProperties.getChildCount() > 0) {
            for (int i = 0; i < frameLayoutProperties.getChildCount(); i++) {
                View child = frameLayoutProperties.getChildAt(i);
                if (child != null && child instanceof StickerView2) {
                    ((StickerView2) child).setViewSelected(false);
                }
            }
        }
        sticker.setViewSelected(true);
    }

    /**
     * Moves every child item along with the photo. Every child of the container must be a
     * StickerItemView for the cast to succeed. The matrix parameter is only checked for null; the
     * correction is computed from tempMatrix. For example, if an item was saved while the photo
     * matrix translated by 50 px and the photo now translates by 80 px, the inverse removes 50 and
     * tempMatrix adds 80, so the item moves 30 px along with the photo.
     */
    public void applyMatrixToStickers(Matrix matrix) {
        if (matrix != null && frameLayoutProperties != null && frameLayoutProperties.getChildCount() > 0) {
            int count = frameLayoutProperties.getChildCount();
            for (int i = 0; i < count; i++) {
                StickerItemView itemView = (StickerItemView) frameLayoutProperties.getChildAt(i);
                BaseData baseData = itemView.getData();

                Matrix imageMatrix = baseData.getImageSaveMatrix();
                // Items that have never had a saved photo matrix are left where they are.
                if (imageMatrix != null) {
                    MyMatrix canvasMatrix = new MyMatrix(baseData.getCanvasMatrix());
                    // The item's canvas matrix is taken back from the photo matrix it was saved
                    // under and carried on by tempMatrix, the value last filled by
                    // getCanvasMatrix, which becomes the saved photo matrix.
                    Matrix inverse = new Matrix();
                    imageMatrix.invert(inverse);
                    canvasMatrix.postConcat(inverse);
                    canvasMatrix.postConcat(tempMatrix);
                    baseData.setImageSaveMatrix(tempMatrix);

                    itemView.setMatrix(canvasMatrix);
                    itemView.postInvalidate();
                }
            }
        }

        // Eraser children are redrawn so they follow the photo's new position.
        if (flEraserSticker != null) {
            for (int j = 0; j < flEraserSticker.getChildCount(); j++) {
                flEraserSticker.getChildAt(j).invalidate();
            }
        }
    }

    /**
     * Only the transparency, rotate, blur and color panels count here. The skew, eraser and main
     * sticker menus do not, so tapping a sticker while one of those is open switches to the
     * sticker menu.
     */
    public final boolean isOptionMenuShowing() {
        return llOptionTransparent.getVisibility() == View.VISIBLE
                || llOptionRotate.getVisibility() == View.VISIBLE
                || llOptionBlur.getVisibility() == View.VISIBLE
                || llOptionColor.getVisibility() == View.VISIBLE;
    }

    /**
     * With applyChanges true, the erased bitmap replaces the sticker's source, and its rotation,
     * offsets and flips are reset to zero. In both cases the eraser's alpha is copied back, the
     * eraser view is removed and the undo and redo buttons are hidden. If no eraser is open, only
     * the shop button is shown. selectedSticker must be non-null whenever eraserView is.
     */
    public void finishErase(boolean applyChanges) {
        btnShopSticker.setVisibility(View.VISIBLE);
        if (eraserView == null) {
            return;
        }

        if (applyChanges) {
            selectedSticker.setStickerSource(eraserView.getSourceBitmap());
            selectedSticker.rot = 0;
            selectedSticker.offsetY = 0F;
            selectedSticker.offsetX = 0F;
            selectedSticker.flipX = 0;
            selectedSticker.flipY = 0;
        }

        // Apply alpha after erase
        selectedSticker.setBitmapAlpha(eraserView.getBitmapAlpha());

        // Hide and remove view
        flEraserSticker.setVisibility(View.GONE);
        // Removing the view and clearing the field is what lets onBackPressed and the eraser
        // buttons know that erasing has ended, because they test eraserView for null.
        flEraserSticker.removeView(eraserView);
        eraserView = null;

        // Hide redo/undo
        buttonRedo.setVisibility(View.INVISIBLE);
        buttonUndo.setVisibility(View.INVISIBLE);

        // Reset the tool selection UI
        resetToolIcons();

        // Show done button
        buttonDone.setVisibility(View.VISIBLE);

        Matrix matrix = selectedSticker.getStickerMatrix();
        MatrixHelper.translateX(matrix);

        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float y = matrixValues[Matrix.MTRANS_Y];
    }

    public void showDoneButton() {
        buttonDone.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the eraser tool as selected and the redraw and zoom tools as normal, both in icon tint
     * and in label color.
     */
    public final void resetToolIcons() {
        IconTint.applySelectedTint(activity, imvEraser);
        IconTint.applyNormalTint(activity, imvReDraw);
        IconTint.applyNormalTint(activity, imvZoom);
        txtEraser.setTextColor(getResources().getColor(R.color.selected_main));
        textReDraw.setTextColor(getResources().getColor(R.color.text_main));
        textZoom.setTextColor(getResources().getColor(R.color.text_main));
    }

    /**
     * Returns tempMatrix, filled with a copy of sourceMatrix. Callers share this one instance, so
     * it is overwritten on the next call.
     */
    public Matrix getCanvasMatrix() {
        tempMatrix.reset();
        tempMatrix2.reset();
        tempMatrix.set(sourceMatrix);
        tempMatrix.postConcat(tempMatrix2);
        return tempMatrix;
    }

    /**
     * Hides all eight panels, including the sticker group list. It runs before any single panel is
     * shown, which keeps at most one panel visible.
     */
    public final void hideOptionMenus() {
        llStickerGroup.setVisibility(View.INVISIBLE);
        llOptionMenu.setVisibility(View.INVISIBLE);
        llOptionEraser.setVisibility(View.INVISIBLE);
        llOptionSkew.setVisibility(View.INVISIBLE);
        llOptionTransparent.setVisibility(View.INVISIBLE);
        llOptionRotate.setVisibility(View.INVISIBLE);
        llOptionBlur.setVisibility(View.INVISIBLE);
        llOptionColor.setVisibility(View.INVISIBLE);
    }

    /**
     * Fits the sticker's bitmap to the screen, maps the bitmap's center through that fit, and
     * scales by 0.4 about that mapped point. The sticker shrinks to 40 percent of the fitted size
     * while its center stays in place: a center mapped to (540, 960) is still at (540, 960) after
     * the scale.
     */
    public final void setupSticker(StickerView2 sticker) {
        Matrix matrix = MatrixHelper.fitCenter(sticker.getSavedStickerBitmap(),
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);

        float centerX = sticker.getSavedStickerBitmap().getWidth() / 2f;
        float centerY = sticker.getSavedStickerBitmap().getHeight() / 2f;

        float[] values = new float[]{centerX, centerY};
        matrix.mapPoints(values);

        matrix.postScale(0.4f, 0.4f, values[0], values[1]);
        sticker.setMatix(matrix);
        sticker.setUiListener(new ColorPickerConfirmListener(this));
        // The sticker starts with its handles hidden. A runnable posted to the sticker then runs
        // later on the UI thread.
        sticker.showControls = false;
        sticker.invalidate();

        sticker.post(new a_2(this, 23));
    }

    /**
     * Shows the main sticker menu alone by hiding every other panel first.
     */
    public void showStickerMenu() {
        hideOptionMenus();
        llOptionMenu.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "from" key falls back to "editActivity". When the fragment has no
            // arguments bundle at all, fromSource and both titles stay null.
            fromSource = arguments.getString("from", "editActivity");
            // defaultTitle is stored and also serves as the fallback when "title" is missing.
            String fallbackTitle = defaultTitle = getArguments().getString("defaultTitle");
            title = getArguments().getString("title", fallbackTitle);
        }
        Activity hostActivity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        View dialogView = hostActivity.getLayoutInflater().inflate(R.layout.layout_dialog_loading, null);
        builder.setView(dialogView);
        LottieAnimationView animationView = (LottieAnimationView) dialogView.findViewById(R.id.animation_view);
        animationView.setVisibility(View.VISIBLE);
        animationView.setAnimation("6541-loading.json");
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        new Handler(Looper.getMainLooper());
        dialog.setCancelable(false);
    }

    /**
     * The layout is always inflated, but the edit view, screen size and sticker container are set
     * up only when sourceBitmap was assigned before this call.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        rootView = view;
        ViewGroup root = (ViewGroup) view;
        // 140 dp converted to pixels; at density 2.75 that is 385 px.
        toolbarHeight = getResources().getDisplayMetrics().density * 140.0F;
        if (sourceBitmap != null) {
            WindowManager windowManager = getActivity().getWindowManager();
            Point point = new Point();
            // The screen size must be stored before StickerEditView is constructed, because its
            // constructor copies screenWidth and derives the dash length and matrix fit from these
            // values.
            windowManager.getDefaultDisplay().getSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
            editView = new StickerEditView(getActivity());
            mainEditorView = (RelativeLayout) root.findViewById(R.id.mainEditorView);
            mainEditorView.addView(editView);
            ImageView copedImage = (ImageView) root.findViewById(R.id.copedImage);
            new DrawHistory(requireContext(), sourceBitmap, Boolean.FALSE);
            frameLayoutProperties = (TextStickerFrameLayout) root.findViewById(R.id.sticker_view_container);
            // Changes to the container's children are reported to a StickerChildListener that
            // holds this fragment.
            frameLayoutProperties.setOnHierarchyChangeListener(new StickerChildListener(this));
        }
        return view;
    }

    /**
     * Turns a picked FrameItem into a sticker. Type 0 loads the item's asset path, type 2 decodes
     * the file at its file path, and any other type only shows the loading error toast.
     */
    @Override
    public void apply(FrameItem item, int position) {
        // The delete and zoom icons are decoded once and reused for all stickers.
        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete);
        }
        if (zoomIcon == null) {
            zoomIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_zoom);
        }
        int type = item.type;
        if (type == 0) {
            AssetManager assets = context.getAssets();
            Bitmap bitmap = null;
            InputStream stream = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The asset stream is closed in the finally block whether or not decoding
                // succeeds. A failed open leaves bitmap null, which leads to the error toast.
                stream = assets.open(item.assetPath);
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (bitmap != null) {
                newSticker = new StickerView2(context, bitmap, null, deleteIcon, zoomIcon, item.name, null,
                        R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic,
                        R.drawable.ic_resize_newpic);
                newSticker.setTextAndStickerSelectedListner(new StickerLayerCallback(frameLayoutProperties));
                newSticker.setStickerViewEditModeListener(stickerListener);
                // Asset stickers are marked selected before they are added. File stickers are
                // added without calling selectSticker.
                selectSticker(newSticker);
                frameLayoutProperties.addView(newSticker);
                setupSticker(newSticker);
            } else {
                Toast.makeText(context, getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG)
                        .show();
            }
        } else if (type == 2) {
            Bitmap bitmap = BitmapFactory.decodeFile(item.filePath);
            if (bitmap != null) {
                newSticker = new StickerView2(context, bitmap, null, deleteIcon, zoomIcon, item.name, item.filePath,
                        R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic,
                        R.drawable.ic_resize_newpic);
                newSticker.setTextAndStickerSelectedListner(new StickerLayerCallback(frameLayoutProperties));
                newSticker.setStickerViewEditModeListener(stickerListener);
                frameLayoutProperties.addView(newSticker);
                setupSticker(newSticker);
            } else {
                Toast.makeText(context, getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(context, getString(R.string.sticker_loading_error_message), Toast.LENGTH_LONG)
                    .show();
        }
        // If this call failed to load a bitmap, newSticker still refers to the previous sticker,
        // whose entry is written again under the same key.
        if (newSticker != null) {
            stickerBitmaps.put(newSticker, newSticker.getSavedStickerBitmap());
        }
    }

    @OnClick({R.id.btnZoom, R.id.buttonCancel, R.id.buttonDone, R.id.buttonHorizontal, R.id.buttonRedo,
            R.id.buttonRotateLeft, R.id.buttonRotateRight, R.id.buttonUndo, R.id.buttonVertical,
            R.id.imvEraserll, R.id.imvReDrawll})
    public void onViewClicked(View view) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("setting", 0);
        sharedPreferences.getInt("size", 50);
        sharedPreferences.getInt("hardness", 50);
        switch (view.getId()) {
            case R.id.btnZoom: {
                StickerEraserView eraser = this.eraserView;
                if (eraser != null) {
                    // Switches the eraser to zoom mode and highlights the zoom tool, giving it the
                    // selected tint and label color while eraser and redraw show as normal.
                    eraser.setZoomMode(true);
                }
                IconTint.applyNormalTint(activity, imvEraser);
                IconTint.applyNormalTint(activity, imvReDraw);
                IconTint.applySelectedTint(activity, imvZoom);
                textReDraw.setTextColor(getResources().getColor(R.color.text_main));
                txtEraser.setTextColor(getResources().getColor(R.color.text_main));
                textZoom.setTextColor(getResources().getColor(R.color.selected_main));
                break;
            }
            case R.id.buttonCancel:
                showDiscardDialog();
                break;
            case R.id.buttonDone:
                // The callout path exports the photo, pushes a copy into the callout fragment's
                // history and pops the back stack. If no fragment has that tag, the button does
                // nothing.
                if (fromSource.equals("callout")) {
                    CalloutDetailsFragment fragment = (CalloutDetailsFragment) activity.getSupportFragmentManager()
                            .findFragmentByTag("calloutDetailsFrament");
                    if (fragment != null) {
                        fragment.pushHistory(Bitmap.createBitmap(StickerEditView.exportBitmap(editView)));
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                    break;
                }
                // Otherwise the host must be an EditActivity. It receives the exported bitmap and
                // removes this fragment, but only when the storage permission check passes; if
                // not, a short toast is shown.
                if (PermissionChecker.hasStoragePermission(activity)) {
                    ((EditActivity) activity).applyBitmap(StickerEditView.exportBitmap(editView));
                    ((EditActivity) activity).removeFragment(this);
                    break;
                }
                Toast.makeText(activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.buttonHorizontal: {
                StickerView2 sticker = this.selectedSticker;
                if (sticker != null) {
                    sticker.flip(-1.0F, 1.0F);
                }
                break;
            }
            case R.id.buttonRedo: {
                StickerEraserView eraser = this.eraserView;
                if (eraser != null) {
                    int size = eraser.steps.size();
                    // Redo appends the step from allSteps at the index equal to the current step
                    // count, which is the step just past those now applied. With 3 steps present
                    // it re-adds allSteps entry 3.
                    eraser.steps.add(eraser.allSteps.get(size));
                    eraser.redrawSteps();
                    eraser.refreshButtons();
                    eraser.invalidate();
                }
                break;
            }
            case R.id.buttonRotateLeft: {
                StickerView2 sticker = this.selectedSticker;
                if (sticker != null) {
                    sticker.rotate(-90.0F);
                }
                break;
            }
            case R.id.buttonRotateRight: {
                StickerView2 sticker = this.selectedSticker;
                if (sticker != null) {
                    sticker.rotate(90.0F);
                }
                break;
            }
            case R.id.buttonUndo: {
                StickerEraserView eraser = this.eraserView;
                if (eraser != null) {
                    List<Bitmap> steps = eraser.steps;
                    // Undo drops the most recent step, then rebuilds the eraser bitmap from the
                    // remaining steps and refreshes the undo and redo buttons.
                    steps.remove(steps.size() - 1);
                    eraser.redrawSteps();
                    eraser.refreshButtons();
                    eraser.invalidate();
                }
                break;
            }
            case R.id.buttonVertical: {
                StickerView2 sticker = this.selectedSticker;
                if (sticker != null) {
                    sticker.flip(1.0F, -1.0F);
                }
                break;
            }
            case R.id.imvEraserll: {
                StickerEraserView eraser = this.eraserView;
                if (eraser != null) {
                    eraser.setZoomMode(false);
                    // The erase button sets eraser mode 2 and the redraw button sets mode 3. Both
                    // turn zoom mode off first so that touches go to the brush.
                    this.eraserView.setMode(2);
                }
                resetToolIcons();
                break;
            }
            case R.id.imvReDrawll: {
                StickerEraserView eraser = this.eraserView;
                if (eraser != null) {
                    eraser.setZoomMode(false);
                    this.eraserView.setMode(3);
                }
                IconTint.applyNormalTint(activity, imvEraser);
                IconTint.applySelectedTint(activity, imvReDraw);
                IconTint.applyNormalTint(activity, imvZoom);
                textReDraw.setTextColor(getResources().getColor(R.color.selected_main));
                txtEraser.setTextColor(getResources().getColor(R.color.text_main));
                textZoom.setTextColor(getResources().getColor(R.color.text_main));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        if (layoutBottomSticker.getVisibility() == View.VISIBLE) {
            layoutBottomSticker.setVisibility(View.INVISIBLE);
            stickerVisible = false;
            btnShopSticker.setImageResource(R.drawable.ic_sticker_newpic);
            IconTint.applyNormalTint(activity, btnShopSticker);
            return;
        }
        // Backing out of the eraser discards the erase by passing false, then returns to the
        // sticker menu.
        if (eraserView != null) {
            StickerPanelController controller = this.presenter;
            ((StickerFragment) controller.owner).finishErase(false);
            ((StickerFragment) controller.owner).showStickerMenu();
            return;
        }
        // Backing out of transparency shows the sticker's handles again and restores bitmapAlpha
        // to the selected sticker. Like the rotate, blur and color branches, it needs
        // selectedSticker to be set while the panel is visible.
        if (llOptionTransparent.getVisibility() == View.VISIBLE) {
            btnShopSticker.setVisibility(View.VISIBLE);
            StickerView2 sticker = this.selectedSticker;
            sticker.showControls = true;
            sticker.invalidate();
            StickerPanelController controller = this.presenter;
            ((StickerFragment) controller.owner).showStickerMenu();
            ((StickerFragment) controller.owner).showDoneButton();
            StickerFragment host = (StickerFragment) controller.owner;
            StickerView2 hostSticker = host.selectedSticker;
            if (hostSticker != null) {
                hostSticker.setBitmapAlpha(host.bitmapAlpha);
            }
            host.btnShopSticker.setVisibility(View.VISIBLE);
            return;
        }
        if (llOptionRotate.getVisibility() == View.VISIBLE) {
            btnShopSticker.setVisibility(View.VISIBLE);
            StickerView2 sticker = this.selectedSticker;
            sticker.showControls = true;
            sticker.invalidate();
            // Rotation and skew are undone through the controller's cancel methods rather than
            // here.
            this.presenter.cancelRotate();
            return;
        }
        if (llOptionSkew.getVisibility() == View.VISIBLE) {
            this.presenter.cancelSkew();
            return;
        }
        if (llOptionBlur.getVisibility() == View.VISIBLE) {
            btnShopSticker.setVisibility(View.VISIBLE);
            StickerView2 sticker = this.selectedSticker;
            sticker.showControls = true;
            sticker.invalidate();
            hideOptionMenus();
            showStickerMenu();
            return;
        }
        if (llOptionColor.getVisibility() == View.VISIBLE) {
            btnShopSticker.setVisibility(View.VISIBLE);
            StickerView2 sticker = this.selectedSticker;
            sticker.showControls = true;
            sticker.invalidate();
            llOptionColor.setVisibility(View.INVISIBLE);
            showStickerMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sticker;
    }

    @Override
    public MvpView createView() {
        return this;
    }

    /**
     * Draws the photo under the fragment's sourceMatrix and turns pan and pinch gestures into
     * changes to that matrix. It reads the outer fragment's sourceBitmap, screen size and toolbar
     * height directly, so the fragment must have set those before construction.
     */
    public class StickerEditView extends View {

        public static final int DEFAULT_MODE = 0;
        public RectF drawArea;
        /**
         * Screen height minus the toolbar dimension, set in resetMatrix. It is the height limit
         * that isWideImage and the height fit use.
         */
        public float availableHeight;
        /**
         * The scale at which the photo exactly fits the screen, set in resetMatrix. onTouchEvent
         * uses it as part of the lower scale limit.
         */
        public float initialScale;
        public float initialOffsetY;
        public float initialOffsetX;
        public float focusX;
        public float focusY;
        public float offsetX;
        public float offsetY;
        public float viewHeight;
        public float viewWidth;
        public float fitScale;
        public float scaledHeight;
        /**
         * Passed to PermissionChecker.getMaxImageSize, whose result sets the longest side of the
         * exported bitmap.
         */
        public int maxSize = 1280;
        public RectF contentRect = new RectF();
        public RectF maskRect = new RectF();
        public Paint bitmapPaint;
        public Paint maskPaint;
        public RectF clipRect;
        public float[] pointBuffer;
        public PointF centerPoint;
        public Path horizontalGuideDst;
        public Path verticalGuideDst;
        public boolean showGuides;
        public RectF imageRect;
        public float startRotation;
        public float strokeBase;
        public int padding;
        public Paint guidePaint;
        public int rotation;
        /**
         * Set from sourceMatrix at the end of the constructor. exportBitmap copies it back into
         * sourceMatrix.
         */
        public Matrix imageMatrix;
        public float minScale;
        /**
         * A snapshot of sourceMatrix taken on each ACTION_DOWN. animateToBounds animates back to
         * it when a gesture leaves the photo short of drawArea.
         */
        public Matrix lastMatrix;
        public float savedScale;
        public Path horizontalGuide;
        public Path verticalGuide;
        /**
         * A copy of the fragment's screen width, taken at construction and again in resetMatrix.
         * The export and fit code use it as the width to fit.
         */
        public float screenWidth;
        public ScaleGestureDetector scaleDetector;
        public GestureDetector gestureDetector;
        public float imageWidth;
        public float imageHeight;
        public RectF displayRect;
        public final RectF originalRect;
        public StickerFragment owner = StickerFragment.this;

        public StickerEditView(Context context) {
            super(context);
            new RectF();
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            clipRect = new RectF();
            new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            pointBuffer = new float[2];
            centerPoint = new PointF();
            horizontalGuideDst = new Path();
            verticalGuideDst = new Path();
            showGuides = false;
            imageRect = new RectF();
            startRotation = 0.0F;
            strokeBase = 4.0F;
            padding = 0;
            guidePaint = new Paint();
            rotation = 0;
            imageMatrix = new Matrix();
            minScale = 1.0F;
            lastMatrix = new Matrix();
            savedScale = 0.0F;
            horizontalGuide = new Path();
            verticalGuide = new Path();
            // SRC_IN keeps only the parts of what is drawn with maskPaint that overlap content
            // already on the canvas.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            screenWidth = StickerFragment.this.screenWidth;
            // updateLayoutMetrics and resetMatrix run before imageWidth and imageHeight are set,
            // so the guide lines built here start from a zero size. buildGuideLines is called
            // again below, once the sizes are known.
            updateLayoutMetrics();
            resetMatrix();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
            gestureDetector = new GestureDetector(context, new ScrollGestureListener());
            imageWidth = sourceBitmap.getWidth();
            imageHeight = sourceBitmap.getHeight();
            imageRect.set(0, 0, imageWidth, imageHeight);
            // The guide dash length is 1/40 of the screen width and the stroke width is 1/6 of the
            // dash. A 1080 px screen gives 27 px dashes and a 4.5 px stroke. Either value falls
            // back to 5 when the screen width is still zero.
            float dashLength = StickerFragment.this.screenWidth / 40f;
            if (dashLength <= 0) {
                dashLength = 5f;
            }

            float strokeWidth = dashLength / 6f;
            if (strokeWidth <= 0) {
                strokeWidth = 5f;
            }
            guidePaint.setStrokeWidth(strokeWidth);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 0));
            guidePaint.setStyle(Paint.Style.STROKE);
            buildGuideLines();
            // Saves the freshly fitted matrix. exportBitmap draws with this matrix in place of the
            // live one.
            imageMatrix.set(sourceMatrix);

            new Handler().post(new a_2(this, 24));

            displayRect = new RectF(
                    0,
                    0,
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight()
            );

            // Keeps the unmapped photo bounds. animateToBounds maps them through sourceMatrix into
            // displayRect on each check.
            originalRect = new RectF(
                    0,
                    0,
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight()
            );
        }

        /**
         * Renders the photo and every StickerView2 into a new ARGB_8888 bitmap. First it
         * overwrites the live sourceMatrix with imageMatrix and resyncs the stickers, so the
         * export uses that saved matrix rather than the current pan and zoom. It then fits the
         * photo as resetMatrix does, shifts the canvas so the fitted photo starts at the origin,
         * and scales the result so its longer side equals the maximum export size.
         */
        public static Bitmap exportBitmap(StickerEditView editView) {
            editView.getFragment().sourceMatrix.set(editView.imageMatrix);
            editView.syncMatrices();

            editView.getFragment().getActivity();
            int maxExportSize = PermissionChecker.getMaxImageSize(editView.maxSize);

            StickerFragment fragment = editView.getFragment();
            if (fragment.editMode != -1) {
                throw null;
            }

            float srcWidth = fragment.sourceBitmap.getWidth();
            float srcHeight = editView.getFragment().sourceBitmap.getHeight();

            float scaleFactor;
            float widthOffset;
            // The fit scale is computed as in resetMatrix. A 2000 x 1000 photo on a 1080 px wide
            // screen is wide, so scaleFactor is 0.54, and since viewWidth equals the screen width,
            // widthOffset is 0.
            if (editView.isWideImage(editView.getFragment().sourceBitmap)) {
                scaleFactor = editView.screenWidth / editView.getFragment().sourceBitmap.getWidth();
                widthOffset = (int) ((editView.getFragment().screenWidth - editView.viewWidth) / 2f);
            } else {
                scaleFactor = editView.availableHeight / editView.getFragment().sourceBitmap.getHeight();
                StickerFragment host = editView.getFragment();
                float totalWidth = host.screenWidth / 2f;
                widthOffset = MathUtils.centerOffset(host.sourceBitmap.getWidth(), scaleFactor, 2f, totalWidth);
            }

            StickerFragment host = editView.getFragment();
            float totalHeight = (host.screenHeight + 0.0f) / 2f;
            float heightOffset = MathUtils.centerOffset(host.sourceBitmap.getHeight(), scaleFactor, 2f, totalHeight);

            int outWidth = (int) (srcWidth * scaleFactor);
            int outHeight = (int) (srcHeight * scaleFactor);

            // Continuing the example, the fitted size is 1080 x 540. If the maximum export size
            // were 1280, scale would be about 1.185 and the bitmap about 1280 x 640. If truncation
            // gives zero for a side, the unscaled size is used for that side.
            float scale = (float) maxExportSize / Math.max(outHeight, outWidth);

            int scaledWidth = (int) (outWidth * scale);
            int scaledHeight = (int) (outHeight * scale);

            Bitmap bitmap = Bitmap.createBitmap(
                    scaledWidth > 0 ? scaledWidth : outWidth,
                    scaledHeight > 0 ? scaledHeight : outHeight,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);

            Matrix exportMatrix = new Matrix();
            exportMatrix.reset();
            float baseOffsetX = -widthOffset;
            float baseOffsetY = -heightOffset;
            exportMatrix.postTranslate(baseOffsetX, baseOffsetY);
            exportMatrix.postScale(scale, scale);
            canvas.setMatrix(exportMatrix);

            editView.drawContent(canvas);

            // Each sticker is drawn with its own canvas matrix followed by the same offset and
            // scale, so it lands where it appears over the photo. Null or recycled sticker bitmaps
            // are skipped, and children that are not StickerView2 are ignored.
            for (int i = 0; i < editView.getFragment().frameLayoutProperties.getChildCount(); i++) {
                Matrix stickerMatrix = new Matrix();
                View stickerView = editView.getFragment().frameLayoutProperties.getChildAt(i);

                if (stickerView instanceof StickerView2) {
                    StickerView2 stickerTextView = (StickerView2) stickerView;
                    StickerData data = stickerTextView.getStickerData();

                    stickerMatrix.set(data.getCanvasMatrix());
                    stickerMatrix.postTranslate(baseOffsetX, baseOffsetY);
                    stickerMatrix.postScale(scale, scale);
                    canvas.setMatrix(stickerMatrix);

                    Bitmap stickerBitmap = stickerTextView.getSavedStickerBitmap();
                    if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                        canvas.drawBitmap(stickerBitmap, data.xPos, data.yPos, stickerTextView.paint);
                    }
                }
            }

            return bitmap;
        }

        /**
         * Called after every pan and pinch. It records the photo bounds mapped to the screen in
         * contentRect and the unmapped bounds in maskRect, then pushes the current canvas matrix
         * to the child items.
         */
        public final void syncMatrices() {
            contentRect.set(
                    0f,
                    0f,
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight()
            );
            sourceMatrix.mapRect(contentRect);

            maskRect.set(
                    0f,
                    0f,
                    sourceBitmap.getWidth(),
                    sourceBitmap.getHeight()
            );

            StickerFragment.this.applyMatrixToStickers(StickerFragment.this.getCanvasMatrix());
        }

        /**
         * Maps the photo bounds to the screen. If the shown photo no longer fully covers drawArea,
         * three 200 ms animations carry the scale, x translation and y translation from their
         * current values back to lastMatrix, which undoes the gesture. For example, with
         * drawArea's left edge at 300 px, dragging the photo's left edge to 350 px starts the
         * spring-back.
         */
        public void animateToBounds() {
            sourceMatrix.mapRect(displayRect, originalRect);

            if (!displayRect.contains(drawArea)) {
                savedScale = MatrixHelper.scaleX(sourceMatrix);

                long duration = 200;
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(savedScale, MatrixHelper.scaleX(lastMatrix));
                scaleAnimator.setDuration(duration);
                scaleAnimator.addUpdateListener(new TransformAnimator(this, 0));
                scaleAnimator.addListener(new StickerHideAnimatorListener(this));
                scaleAnimator.start();

                ValueAnimator transXAnimator = ValueAnimator.ofFloat(MatrixHelper.translateX(sourceMatrix), MatrixHelper.translateX(lastMatrix));
                transXAnimator.setDuration(duration);
                transXAnimator.addUpdateListener(new m_2(this, 2));
                transXAnimator.addListener(new StickerShowAnimatorListener(this));
                transXAnimator.start();

                ValueAnimator transYAnimator = ValueAnimator.ofFloat(MatrixHelper.translateY(sourceMatrix), MatrixHelper.translateY(lastMatrix));
                transYAnimator.setDuration(duration);
                transYAnimator.addUpdateListener(new ZoomAnimationListener(this, 2));
                transYAnimator.addListener(new StickerFadeAnimatorListener(this));
                transYAnimator.start();
            }
        }

        /**
         * In mode -1 it draws the photo under sourceMatrix, but only when the photo is non-null
         * and not recycled. When showGuides is on, both guide paths are transformed by
         * sourceMatrix on every draw, so the guides follow the photo.
         */
        public final void drawContent(Canvas canvas) {
            StickerFragment fragment = StickerFragment.this;

            if (fragment.editMode != -1) {
                clipRect.set(0f, 0f, fragment.screenWidth, fragment.screenHeight);
            } else {
                Bitmap source = fragment.sourceBitmap;
                if (source != null && !source.isRecycled()) {
                    canvas.drawBitmap(fragment.sourceBitmap, fragment.sourceMatrix, bitmapPaint);
                }
            }

            if (showGuides) {
                horizontalGuide.transform(sourceMatrix, horizontalGuideDst);
                verticalGuide.transform(sourceMatrix, verticalGuideDst);
                canvas.drawPath(horizontalGuideDst, guidePaint);
                canvas.drawPath(verticalGuideDst, guidePaint);
            }
        }

        /**
         * True when the photo, scaled to the screen width, fits within availableHeight; the caller
         * then fits by width, and otherwise by height. With a 1080 px screen width and an
         * availableHeight of 1800, a 1000 x 1500 photo scales to a height of 1620 and is wide,
         * while a 1000 x 2000 photo scales to 2160 and is fitted by height.
         */
        public boolean isWideImage(Bitmap bitmap) {
            float scale = screenWidth / bitmap.getWidth();
            return availableHeight >= bitmap.getHeight() * scale;
        }

        private StickerFragment getFragment() {
            return StickerFragment.this;
        }

        /**
         * Recomputes the fit and rebuilds sourceMatrix, displayMatrix and maskMatrix, then pushes
         * the result to the stickers. It does nothing when there is no photo. In mode -1,
         * sourceMatrix is the fit scale followed by the centering offsets.
         */
        public void resetMatrix() {
            if (sourceBitmap == null) {
                return;
            }

            updateLayoutMetrics();
            rotation = 0;
            screenWidth = StickerFragment.this.screenWidth;

            float bitmapWidth = sourceBitmap.getWidth();
            float bitmapHeight = sourceBitmap.getHeight();
            float maskWidth = sourceBitmap.getWidth();
            float maskHeight = sourceBitmap.getHeight();

            // The mask sizes are read from the same bitmap as the photo sizes, so maskScale is 1
            // here and the mask offsets below come out as 0.
            float maskScale = Math.max(bitmapWidth / maskWidth, bitmapHeight / maskHeight);

            float contentHeight = screenHeight - 0.0f - getResources().getDimension(R.dimen.height_toolbar);
            availableHeight = contentHeight - 0;

            boolean wide = isWideImage(sourceBitmap);
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            if (wide) {
                fitScale = screenWidth / width;
                // viewWidth was just set to the fragment's screen width, so in the wide case this
                // offset is always 0.
                offsetX = (int) ((StickerFragment.this.screenWidth - viewWidth) / 2.0f);
            } else {
                fitScale = availableHeight / height;
                offsetX = MathUtils.centerOffset(width, fitScale, 2f, StickerFragment.this.screenWidth / 2f);
            }

            scaledHeight = height * fitScale;
            // Vertical centering: a 2000 x 1000 photo at fitScale 0.54 is 540 px tall, so on a
            // 2340 px tall screen offsetY is 1170 minus 270, which is 900.
            offsetY = (screenHeight + 0.0f) / 2f - scaledHeight / 2f;

            if (editMode == -1) {
                if (sourceMatrix == null) {
                    sourceMatrix = new Matrix();
                }
                sourceMatrix.reset();

                if (isWideImage(sourceBitmap)) {
                    initialScale = screenWidth / sourceBitmap.getWidth();
                    initialOffsetX = (int) ((StickerFragment.this.screenWidth - viewWidth) / 2.0f);
                } else {
                    initialScale = availableHeight / sourceBitmap.getHeight();
                    initialOffsetX = MathUtils.centerOffset(sourceBitmap.getWidth(), initialScale, 2f,
                            StickerFragment.this.screenWidth / 2f);
                }

                float scale = initialScale;
                initialOffsetY = MathUtils.centerOffset(sourceBitmap.getHeight(), scale, 2f, (screenHeight + 0.0f) / 2f);
                sourceMatrix.postScale(scale, scale);
                sourceMatrix.postTranslate(initialOffsetX, initialOffsetY);
            } else {
                if (sourceMatrix == null) {
                    sourceMatrix = new Matrix();
                }
                sourceMatrix.reset();
                sourceMatrix.postScale(maskScale, maskScale);
            }

            float maskOffsetX = -(maskWidth * maskScale - bitmapWidth) / 2f;
            float maskOffsetY = -(maskScale * maskHeight - bitmapHeight) / 2f;

            displayMatrix = new Matrix();
            displayMatrix.reset();
            displayMatrix.postScale(fitScale, fitScale);
            displayMatrix.postTranslate(offsetX, offsetY);

            maskMatrix = new Matrix();
            maskMatrix.reset();
            maskMatrix.postScale(fitScale, fitScale);

            if (editMode != -1) {
                sourceMatrix.postScale(fitScale, fitScale);
            }

            float centeredOffsetX = offsetX;
            float centeredOffsetY = offsetY;
            maskMatrix.postTranslate(centeredOffsetX, centeredOffsetY);

            if (editMode != -1) {
                sourceMatrix.postTranslate(centeredOffsetX + maskOffsetX, centeredOffsetY + maskOffsetY);
                throw null;
            }

            StickerFragment.this.applyMatrixToStickers(StickerFragment.this.getCanvasMatrix());
        }

        /**
         * The path named horizontalGuide is the line at x = imageWidth / 2, and verticalGuide is
         * the line at y = imageHeight / 2. Each runs 20 percent past both edges of the image. For
         * a 1000 x 500 image, the first runs from (500, -100) to (500, 600) and the second from
         * (-200, 250) to (1200, 250), both in image pixels.
         */
        public final void buildGuideLines() {
            horizontalGuide.reset();
            verticalGuide.reset();
            horizontalGuide.moveTo(imageWidth / 2, -imageHeight / 5);
            horizontalGuide.lineTo(imageWidth / 2, imageHeight * 6 / 5);
            verticalGuide.moveTo(-imageWidth / 5, imageHeight / 2);
            verticalGuide.lineTo(imageWidth * 6 / 5, imageHeight / 2);
        }

        /**
         * Maps the image center to the screen through sourceMatrix. The returned PointF is one
         * shared instance that the next call overwrites.
         */
        public PointF getCenterOfImage() {
            if (centerPoint == null) {
                centerPoint = new PointF();
            }

            if (pointBuffer == null) {
                pointBuffer = new float[2];
            }

            float[] centerPoints = pointBuffer;
            centerPoints[0] = imageWidth / 2;
            centerPoints[1] = imageHeight / 2;
            sourceMatrix.mapPoints(centerPoints);
            centerPoint.set(pointBuffer[0], pointBuffer[1]);
            return centerPoint;
        }

        public float[] getCenterOfMask() {
            throw null;
        }

        /**
         * Takes the width from the fragment's screen width and the height from the screen height
         * minus the toolbar height, then rebuilds the guide lines.
         */
        public void updateLayoutMetrics() {
            StickerFragment fragment = StickerFragment.this;
            viewWidth = fragment.screenWidth;
            viewHeight = fragment.screenHeight - fragment.toolbarHeight;
            buildGuideLines();
        }

        @Override
        public void onDraw(Canvas canvas) {
            // drawArea is built once, on the first draw with a nonzero width, and is not updated
            // after later size changes. It has a 100 dp side inset and 300 dp top and bottom
            // insets; at density 3 that is 300 px and 900 px.
            if (drawArea == null && getWidth() != 0) {
                // The padding unit is 100 dp converted to pixels.
                padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                        getContext().getResources().getDisplayMetrics());
                int verticalPadding = (int) (padding * 3.0f);
                int bottomPadding = (int) (padding * 3.0f);
                drawArea = new RectF(
                        padding,
                        verticalPadding,
                        getWidth() - padding,
                        getHeight() - bottomPadding
                );
            }
            drawContent(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Both detectors see every event. onScale runs inside the scale detector's call,
            // before the focus is recomputed below, so it scales around the midpoint stored from
            // the previous two-finger event.
            scaleDetector.onTouchEvent(event);
            gestureDetector.onTouchEvent(event);

            // A two-finger event only updates the pinch midpoint and returns early, so neither the
            // release handling nor the down snapshot runs for it.
            if (event.getPointerCount() == 2) {
                focusX = (event.getX(0) + event.getX(1)) / 2f;
                focusY = (event.getY(0) + event.getY(1)) / 2f;
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                applyHeader.bringToFront();
                llShop.bringToFront();

                float currentScale = MatrixHelper.scaleX(sourceMatrix);
                // The floor is the smaller of minScale (1) and the fitted scale, so a pinch that
                // leaves the matrix scale below it is animated back up over 200 ms. animateToBounds
                // then runs on every single-finger release.
                float floorScale = Math.min(minScale, initialScale);
                if (currentScale < floorScale) {
                    savedScale = currentScale;
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(currentScale, floorScale);
                    scaleAnimator.setDuration(200);
                    scaleAnimator.addUpdateListener(new TransformAnimator(this, 1));
                    scaleAnimator.addListener(new StickerResetAnimatorListener(this));
                    scaleAnimator.start();
                }
                animateToBounds();
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Each new touch saves the current matrix as the target that animateToBounds
                // returns to.
                lastMatrix.set(sourceMatrix);
            }

            return true;
        }

        /**
         * Applies one toolbar action to the photo: 0 refits it, 2 rotates it by +90 degrees, 3 by
         * -90 degrees, 4 mirrors it along x and 5 along y. Every transform pivots on the image
         * center as placed before the change. rotation keeps a running total, so two presses of
         * action 2 give 180. The stickers are then realigned and the view redrawn.
         */
        public void setScaleMatrix(int action) {
            PointF center = getCenterOfImage();
            if (action == 0) {
                resetMatrix();
            } else {
                if (action == 1) {
                    throw null;
                }
                if (action == 3) {
                    rotation -= 90;
                    sourceMatrix.postRotate(-90.0f, center.x, center.y);
                } else if (action == 2) {
                    rotation += 90;
                    sourceMatrix.postRotate(90.0f, center.x, center.y);
                } else if (action == 4) {
                    sourceMatrix.postScale(-1.0f, 1.0f, center.x, center.y);
                } else if (action == 5) {
                    sourceMatrix.postScale(1.0f, -1.0f, center.x, center.y);
                }
            }
            applyMatrixToStickers(getCanvasMatrix());
            postInvalidate();
        }

        /**
         * Moves the photo with a one-finger drag. The delta is applied straight to sourceMatrix,
         * and the stickers are resynced on every step.
         */
        public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return super.onDoubleTap(event);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                    float distanceX, float distanceY) {
                // The scroll distance is the previous position minus the current one, so it is
                // negated to follow the finger. A 10 px move to the right reports -10 and
                // translates the photo by +10.
                sourceMatrix.postTranslate(-distanceX, -distanceY);
                syncMatrices();
                invalidate();
                return true;
            }
        }

        /**
         * Scales the photo by each pinch step's factor around the stored two-finger midpoint, then
         * resyncs the stickers.
         */
        public class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                Matrix matrix = getFragment().sourceMatrix;
                // The factors multiply the scale already in the matrix: at 0.54, a factor of 1.1
                // gives about 0.594. A pinch that ends below the floor scale is animated back up
                // on release.
                matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                syncMatrices();
                invalidate();
                return true;
            }
        }
    }
}
