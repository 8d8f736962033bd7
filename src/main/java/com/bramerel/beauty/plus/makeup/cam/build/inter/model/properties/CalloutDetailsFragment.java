/*
 * Places text-bearing stickers over a photo, lets the user restyle, copy and restack them, and
 * then flattens them into a new bitmap. The photo is drawn by OverlayView2 through baseMatrix,
 * which fits it to the screen, and each sticker keeps its own canvas matrix in the same screen
 * space. On Done, those matrices are mapped back into bitmap space and drawn onto a copy of
 * sourceBitmap, and the result is handed to EditActivity. sourceBitmap must be set before
 * initViews runs, because setupOverlay and addStickerView both read it. pushHistory feeds two
 * parallel bitmap lists that the undo and redo buttons walk through.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.a.t_2;
import com.applovin.exoplayer2.a.x;
import com.applovin.exoplayer2.b.a0_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.AddPhotoDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;

import app.text.listeners.AlertDialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import photoBeautyPlus.makeup.camera.R;

import v3.AutoResizeTextView2;
import sticker.StickerView;

import photo.ui.BaseMvpFragment;
import photo.ui.DismissListener;
import photo.ui.FontSelectionListener;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;
import photo.ui.OpacitySeekBarListener;

import reflect.MatrixHelper;

import editor.ui.FontAdapter;

import util.ActivityChecker;

public class CalloutDetailsFragment extends BaseMvpFragment<Object, Object> {


    @BindView(com.ironsource.sdk.mediation.R.id.btnClose)
    public RelativeLayout btnClose;
    @BindView(R.id.layoutAddMenu)
    public LinearLayout layoutAddMenu;

    @BindView(R.id.btnCallout)
    public Button btnCallout;
    @BindView(R.id.btnAdd)
    public RelativeLayout btnAdd;
    @BindView(R.id.buttonUndo)
    public ImageButton buttonUndo;
    @BindView(R.id.maskUndo)
    public View maskUndo;
    @BindView(R.id.buttonRedo)
    public ImageButton buttonRedo;
    @BindView(R.id.maskRedo)
    public View maskRedo;
    @BindView(R.id.buttonDemo)
    public ImageButton buttonDemo;
    @BindView(R.id.maskOption)
    public View maskOption;
    @BindView(R.id.layoutHeaderSupport)
    public RelativeLayout layoutHeaderSupport;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;
    @BindView(R.id.maskMove)
    public View maskMove;
    @BindView(R.id.supportFooter)
    public RelativeLayout supportFooter;
    @BindView(R.id.apply_header)
    public LinearLayout applyHeader;
    @BindView(R.id.containerGrid)
    public RelativeLayout containerGrid;
    @BindView(com.ironsource.sdk.mediation.R.id.layout)
    public RelativeLayout layout;

    @BindView(R.id.btnFill)
    public Button btnFill;
    @BindView(R.id.btnFont)
    public Button btnFont;
    @BindView(R.id.skbOpacityCallout)
    public SeekBar skbOpacityCallout;

    @BindView(R.id.btnOpacity)
    public Button btnOpacity;
    @BindView(R.id.llFillCallout)
    public LinearLayout llFill;
    @BindView(R.id.llFontCallout)
    public LinearLayout llFont;

    @BindView(R.id.llSeekbarCallout)
    public LinearLayout llSeekbar;

    @BindView(R.id.btnTextColor)
    public Button btnTextColor;
    @BindView(R.id.btnPickerColor)
    public ImageButton btnPickerColor;
    @BindView(R.id.reColor)
    public RecyclerView reColor;
    @BindView(R.id.tvCountOpacityCallout)
    public TextView tvOpacityCount;
    @BindView(R.id.reFont)
    public RecyclerView reFont;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;
    @BindView(R.id.btnText)
    public Button btnText;
    @BindView(R.id.btnSticker)
    public Button btnSticker;
    @BindView(R.id.btnMoveUp)
    public Button btnMoveUp;
    @BindView(R.id.btnMoveDown)
    public Button btnMoveDown;
    @BindView(R.id.btnDuplicate)
    public Button btnDuplicate;
    @BindView(R.id.btnAddPhoto)
    public Button btnAddPhoto;
    @BindView(R.id.menu)
    public RelativeLayout menu;
    /**
     * Stays 1 unless changed from outside; only the value 23 takes the separate branch of the Done
     * handler.
     */
    public int sourceType = 1;
    public String[] fontNames;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds the overlay currently attached to layout, so refreshSourceBitmap can remove it before
     * building a new one.
     */
    public OverlayView2 overlayView;
    public Bitmap sourceBitmap;
    /**
     * Maps photo pixels to screen pixels; it is built by setupOverlay and read when stickers are
     * first placed, when the overlay is drawn, and when Done composites.
     */
    public Matrix baseMatrix;
    /**
     * Holds the sticker that shows its handles and receives duplicate and restack actions; it is
     * null after btnAdd deselects it.
     */
    public StickerView selectedView;


    /**
     * Holds the steps currently applied, newest last; undo never shrinks it below one entry, and
     * refreshSourceBitmap always shows its last bitmap.
     */
    public List<Bitmap> undoHistory;
    /**
     * Holds every step up to the newest, so its entries past undoHistory.size() are the ones redo
     * can bring back.
     */
    public List<Bitmap> redoHistory;
    public int screenWidth;
    public int screenHeight;
    public FontAdapter.OnFontSelectedListener fontSelectListener;
    public ColorAdapter colorAdapter;
    public List<CropOption> colorItems;
    public FontAdapter fontAdapter;
    public String initialText;
    /**
     * Holds the drawable used as the first sticker's background; it stays 0 when the fragment is
     * created without arguments.
     */
    public int backgroundRes;
    public StickerView.CalloutListener calloutListener;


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
        return R.layout.fragment_frame_details;
    }

    @Override
    public void initContent() {
    }

    @Override
    public void initListeners() {
    }

    /**
     * setupOverlay must run before addStickerView, because the first sticker is placed by mapping
     * the photo centre through baseMatrix.
     */
    @Override
    public void initViews() {
        fontSelectListener = new FontSelectionListener(this);
        skbOpacityCallout.setOnSeekBarChangeListener(new OpacitySeekBarListener(this));
        calloutListener = new DismissListener(this);
        // Full display size in pixels, used to size new stickers and the area the photo is fitted
        // into.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Font file names come from the asset folder "font_text"; if listing fails, FontAdapter
        // receives null.
        try {
            this.fontNames = getActivity().getAssets().list("font_text");
        } catch (IOException e2) {
            e2.printStackTrace();
            this.fontNames = null;
        }
        // The opacity tab opens at full strength, so the slider and its label both start at 100.
        skbOpacityCallout.setProgress(100);
        tvOpacityCount.setText("100");
        setupOverlay();
        addStickerView(backgroundRes, initialText);
        // Each font item is sized at 50dp, converted to pixels; for example, on a density-3 screen
        // it is 150 px.
        fontAdapter = new FontAdapter(fontNames, getContext(), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources().getDisplayMetrics()));
        fontAdapter.listener = fontSelectListener;
        reFont.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        reFont.setAdapter(fontAdapter);
        fontAdapter.setSelectedPosition(DEFAULT_INDEX);


        colorItems = new ArrayList<>();

        // The colour list always starts with a "none" entry marked true, followed by every entry
        // of R.array.list_colors marked false.
        colorItems.add(new CropOption("none", true));
        for (int i = 0; i < getResources().getStringArray(R.array.list_colors).length; i++) {
            colorItems.add(new
                    CropOption(getResources().getStringArray(R.array.list_colors)[i], false));
        }
        colorAdapter = new ColorAdapter(colorItems);
        colorAdapter.listener = new com.applovin.exoplayer2.e.b.c_2(this, 9);
        reColor.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        reColor.setAdapter(colorAdapter);
        // The screen opens on the fill tab with its colour panel shown.
        resetToolTabs();
        showOptionMask();
        llFill.setVisibility(View.VISIBLE);
        btnFill.setTextColor(getResources().getColor(R.color.text_select_main));
        btnFill.setSelected(true);

        btnPickerColor.setOnClickListener(
                new com.applovin.impl.a.a.b_2(this, 15));
        // These lines set the opposite of what showOptionMask just set, so the screen ends up with
        // the footer shown and the option mask and add menu hidden.
        supportFooter.setVisibility(View.VISIBLE);
        maskOption.setVisibility(View.INVISIBLE);
        layoutAddMenu.setVisibility(View.INVISIBLE);

    }

    /**
     * Builds a hidden AutoResizeTextView2 and a StickerView that share the same background
     * drawable and text. The text view is added first, so the sticker stacks above it. The new
     * sticker becomes the selection with its handles shown.
     */
    public void addStickerView(@DrawableRes int drawableRes, String string) {
        final AutoResizeTextView2 view = new AutoResizeTextView2(getActivity());
        view.setmTextResizeListener(new x(this, view, 6));
        view.setBackground(getResources().getDrawable(drawableRes));
        // The box scales with the screen width; with a width of 1080 px it is 360 x 270 px, and
        // its text size is asked for as 540.
        view.setWidth(screenWidth / 3);
        view.setHeight(screenWidth / 4);
        view.setTextSize(screenWidth / 2);
        view.setText(string);
        view.setGravity(Gravity.CENTER);

        final Bitmap stickerBitmap = BitmapFactory.decodeResource(getResources(), drawableRes);
        final StickerView sticker = new StickerView(getActivity(), drawableRes,
                R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic, R.drawable.ic_sticker_skew_sticker_newpic, R.drawable.ic_rotate_newpic);
        sticker.setTextContent(string);
        sticker.setAutoResizeTextView(view);
        sticker.setCalloutListener(calloutListener);
        sticker.setCurrentResDrawable(drawableRes);
        // The new bubble stands over the middle of the photo.
        float[] middle = {sourceBitmap.getWidth() / 2f, sourceBitmap.getHeight() / 2f};
        // mapPoints turns the photo-space centre into screen coordinates. For example, a 1000 x
        // 800 photo fitted at scale 0.5 with no offset gives a centre of (250, 200), and the
        // sticker is then shifted left and up by half its content size.
        baseMatrix.mapPoints(middle);
        sticker.canvasMatrix.setTranslate(middle[0] - sticker.contentWidth() / 2f, middle[1] - sticker.contentHeight() / 2f);

        // The text view stays invisible; only the sticker is drawn, and it keeps a reference to
        // the text view through setAutoResizeTextView.
        view.setVisibility(View.INVISIBLE);
        containerGrid.addView(view);
        containerGrid.addView(sticker);

        sticker.showIcons = true;
        sticker.invalidate();

        maskMove.setVisibility(View.INVISIBLE);

        selectedView = sticker;
        // Runs a callback built from this fragment and the sticker 50 ms later, after the sticker
        // has been posted to the view tree.
        sticker.postDelayed(new a0_2(this, sticker, 25), 50);
    }


    /**
     * Reads the background drawable and the starting text that initViews passes to addStickerView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            this.backgroundRes = bundle2.getInt("resBackground");
            this.initialText = getArguments().getString("string");
        }
        getActivity();
    }

    /**
     * Acts only while the view's text is empty. It widens the view by 10% (360 px becomes 396),
     * copies the selected sticker's text and sets the size to 30 in unit 2 (scaled pixels).
     * selectedView must be non-null here.
     */
    public final void selectTextView(AutoResizeTextView2 view) {
        if (view.getText().equals("")) {
            double oldWidth = view.getWidth();
            Double.isNaN(oldWidth);
            view.setWidth((int) (oldWidth * 1.1));
            view.setText(selectedView.getText());
            view.setmTextResizeListener(new t_2(this, view, 10));
            view.setTextSize(2, 30);
            view.invalidate();
            selectedView.invalidate();
        }
    }

    /**
     * Records which tab opened the shared colour panel: 4 for fill and 3 for text colour. The font
     * and opacity tabs leave it unchanged.
     */
    public int selectedTab = 4;

    /**
     * One handler serves every toolbar button and branches on the clicked view's id.
     */
    @OnClick({R.id.btnClose, R.id.btnCallout, R.id.btnAdd,
            R.id.buttonCancel, R.id.buttonDone, R.id.buttonUndo, R.id.buttonRedo, R.id.btnFill, R.id.btnText, R.id.btnTextColor, R.id.btnAddPhoto, R.id.btnDuplicate, R.id.btnSticker, R.id.btnMoveDown, R.id.btnMoveUp, R.id.btnFont, R.id.btnOpacity, R.id.buttonDemo})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Each tab button first clears all tabs with resetToolTabs, then shows its own panel
            // and highlights itself.
            case R.id.btnFill: {
                selectedTab = 4;
                resetToolTabs();
                llFill.setVisibility(View.VISIBLE);
                btnFill.setSelected(true);
                btnFill.setTextColor(getResources().getColor(R.color.text_select_main));
            }
            break;
            // Toggles the support header. When it is shown again, maskMove is made visible only
            // while no sticker is selected.
            case R.id.buttonDemo: {
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    layoutHeaderSupport.setVisibility(View.INVISIBLE);
                    maskMove.setVisibility(View.INVISIBLE);
                } else {
                    layoutHeaderSupport.setVisibility(View.VISIBLE);
                    if (selectedView != null) {
                        maskMove.setVisibility(View.INVISIBLE);
                    } else {
                        maskMove.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;

            case com.ironsource.sdk.mediation.R.id.btnClose: {
                layoutAddMenu.setVisibility(View.GONE);
            }
            break;
            // Deselects the current sticker by hiding its handles before the add menu opens, so
            // later edits have no target until a sticker is chosen again.
            case R.id.btnAdd: {
                if (selectedView != null) {
                    selectedView.showIcons = false;
                    selectedView.invalidate();
                    selectedView = null;

                }
                layoutAddMenu.setVisibility(View.VISIBLE);

                showOptionMask();
            }
            break;
            // Builds a new sticker from the same drawable and text, then copies the fill colour,
            // font, text colour, opacity and a shifted copy of the matrix. Only the copy keeps its
            // handles visible, and it becomes the new selection.
            case R.id.btnDuplicate: {
                if (selectedView != null) {
                    int ff = selectedView.getfillColor();
                    Typeface fff = selectedView.getFont();
                    int t = selectedView.getAutoResizeTextView().getCurrentTextColor();
                    int alpha = (int) selectedView.getOpacity();
                    Matrix newMatrix = new Matrix();
                    newMatrix.set(selectedView.getCanvasMatrix());
                    // The copy is shifted down by 10dp, converted to px, so it does not sit
                    // exactly over the original. The shift is divided by MatrixHelper.scaleX of the copied
                    // matrix before being applied.
                    float spaceTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
                    // For example, on a density-3 screen spaceTop is 30 px; if the copied matrix
                    // has scaleX 1.5, the translation applied is 20.
                    newMatrix.postTranslate(0, spaceTop / MatrixHelper.scaleX(newMatrix));
                    String text = selectedView.getAutoResizeTextView().getText().toString();
                    @DrawableRes
                    int drawableRes = selectedView.getResDrawable();
                    selectedView.showIcons = false;
                    selectedView.invalidate();

                    final AutoResizeTextView2 textView = new AutoResizeTextView2(getActivity());
                    textView.setBackground(getResources().getDrawable(drawableRes));
                    textView.setWidth(screenWidth / 3);
                    textView.setHeight(screenWidth / 4);
                    textView.setTextSize(screenWidth / 2);
                    textView.setText(text);
                    textView.setGravity(Gravity.CENTER);

                    final StickerView sticker = new StickerView(getActivity(), drawableRes,
                            R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic, R.drawable.ic_sticker_skew_sticker_newpic, R.drawable.ic_rotate_newpic);
                    sticker.setAutoResizeTextView(textView);
                    sticker.setCalloutListener(calloutListener);
                    sticker.setCurrentResDrawable(drawableRes);

                    textView.setVisibility(View.INVISIBLE);
                    containerGrid.addView(textView);
                    containerGrid.addView(sticker);
                    sticker.showIcons = true;
                    sticker.invalidate();

                    maskMove.setVisibility(View.INVISIBLE);
                    selectedView = sticker;
                    sticker.setColorFill(ff);
                    sticker.setTypeface(fff);
                    // The opacity read back is rescaled by 100/255 before it is set, so 255
                    // becomes 100 and 128 becomes 50.
                    sticker.setOpacity((int) ((alpha - 0.0f) * 100.0f / 255.0f));
                    sticker.setCanvasMatrix(newMatrix);
                    sticker.getAutoResizeTextView().setTextColor(t);
                }

            }
            break;
            case R.id.btnOpacity: {
                resetToolTabs();
                llSeekbar.setVisibility(View.VISIBLE);
                btnOpacity.setSelected(true);
                btnOpacity.setTextColor(getResources().getColor(R.color.text_select_main));
            }
            break;
            // Opens a further fragment through EditActivity under the tag "calloutFragment", with
            // "from" set to 1.
            case R.id.btnCallout: {
                EditActivity editActivity4 = (EditActivity) getActivity();
                Fragment calloutFragment = new CalloutFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("param1", null);
                bundle5.putString("param2", null);
                calloutFragment.setArguments(bundle5);
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                calloutFragment.setArguments(bundle);
                editActivity4.addFragment(calloutFragment, "calloutFragment");
            }
            break;
            // The text, sticker and photo buttons each hand EditActivity the tag "callout" and a
            // bitmap created from sourceBitmap.
            case R.id.btnText: {
                ((EditActivity) getActivity()).showTextFragment("callout", Bitmap.createBitmap(sourceBitmap));

            }
            break;

            case R.id.btnSticker: {
                EditActivity editActivity3 = (EditActivity) getActivity();
                editActivity3.showStickerFragment("callout", Bitmap.createBitmap(sourceBitmap), editActivity3
                        .stickerTitle, null);

            }
            break;
            case R.id.btnAddPhoto: {

                ((EditActivity) getActivity()).showPhotoFragment("callout", Bitmap.createBitmap(sourceBitmap));

            }
            break;
            case R.id.btnFont: {
                resetToolTabs();
                llFont.setVisibility(View.VISIBLE);
                btnFont.setSelected(true);
                btnFont.setTextColor(getResources().getColor(R.color.text_select_main));
            }
            break;
            // Shows the same colour panel as the fill tab, but records selectedTab as 3.
            case R.id.btnTextColor: {
                selectedTab = 3;
                resetToolTabs();
                llFill.setVisibility(View.VISIBLE);
                btnTextColor.setSelected(true);
                btnTextColor.setTextColor(getResources().getColor(R.color.text_select_main));
            }
            break;
            // Child order in containerGrid is stacking order, so moving a sticker one place later
            // raises it one layer. If it is already last, nothing changes. With no selection,
            // indexOfSelected yields 0, so the bottom sticker is the one moved.
            case R.id.btnMoveUp: {
                List<View> j = getStickerViews();
                int index = indexOfSelected(j);
                if (index == j.size() - 1)
                    return;
                View movedView = j.get(index);
                j.remove(index);
                j.add(index + 1, movedView);
                containerGrid.removeAllViews();
                for (View view1 : j) {
                    containerGrid.addView(view1);
                }

            }
            break;
            // Mirror of the move-up case: the sticker swaps one place toward the front of the list
            // and so drops one layer. At index 0 nothing changes.
            case R.id.btnMoveDown: {
                List<View> j = getStickerViews();
                int index = indexOfSelected(j);
                if (index == 0)
                    return;
                View movedView = j.get(index);
                j.remove(index);
                j.add(index - 1, movedView);
                containerGrid.removeAllViews();
                for (View view1 : j) {
                    containerGrid.addView(view1);
                }
            }
            break;
            // Leaves through dismissSelf without touching the photo.
            case R.id.buttonCancel: {

                dismissSelf();

            }
            break;

            case R.id.buttonDone: {

                // The result keeps the photo's own size and config; the photo is drawn first, at
                // identity, and the stickers are drawn over it.
                Bitmap resRult = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(),
                        sourceBitmap.getConfig());
                Canvas canvas = new Canvas(resRult);
                canvas.drawBitmap(sourceBitmap, 0, 0, null);

                // In Android's 3x3 matrix array, indices 0 and 4 hold scale X and Y, and indices 2
                // and 5 hold translation X and Y; any rotation or skew in baseMatrix is not read.
                float[] values = new float[9];
                baseMatrix.getValues(values);
                //here we get x and y translation and scale
                float dx = values[2];
                float dy = values[5];
                float sx = values[0];
                float sy = values[4];

                List<Bitmap> stickerBitmaps = new ArrayList<>();

                // Stickers are drawn in child order, so the stacking set by move up and move down
                // is kept in the output.
                for (int j = 0; j < containerGrid.getChildCount(); j++) {
                    View child = containerGrid.getChildAt(j);
                    if (child instanceof StickerView) {
                        StickerView stickerView = (StickerView) child;
                        Matrix stickerMatrix = stickerView.getCanvasMatrix();

                        // map the sticker from view space into bitmap space
                        stickerMatrix.postTranslate(-dx, -dy);

                        // Example: with base scale 0.5 and offset (0, 100), a sticker placed at
                        // screen point (300, 500) lands at (600, 800) in the photo.
                        // canvas.setMatrix replaces the whole transform each time, so one
                        // sticker's matrix never carries into the next.
                        stickerMatrix.postScale(1 / sx, 1 / sy);
                        canvas.setMatrix(stickerMatrix);
                        canvas.drawBitmap(stickerView.getBitmap(), 0, 0, null);

                        stickerBitmaps.add(stickerView.getBitmap());
                    }
                }

                // With sourceType 23, the handler looks up the fragment tagged "photoFragment",
                // shows a toast if it is absent, and pops the back stack.
                if (sourceType == 23) {
                    if (ActivityChecker.isAlive(getActivity())) {
                        EditActivity editActivity2 = (EditActivity) getActivity();

                        AddPhotoDetailsFragment cropFragment = (AddPhotoDetailsFragment) editActivity2
                                .getSupportFragmentManager().findFragmentByTag("photoFragment");
                        if (cropFragment == null) {
                            Toast.makeText(editActivity2, "Bitmap is error", Toast.LENGTH_SHORT).show();
                        }
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // In every other case, the flattened bitmap is passed to applyBitmap and this
                    // fragment is removed by tag. If the activity is not alive, the handler falls
                    // back to popBackStack and ignores any exception.
                    if (ActivityChecker.isAlive(getActivity())) {
                        ((EditActivity) getActivity()).applyBitmap(resRult);
                        if (ActivityChecker.isAlive(activity)) {
                            ((EditActivity) activity).removeFragmentByTag("calloutDetailsFrament");
                        } else {
                            try {
                                getActivity().getSupportFragmentManager().popBackStack();
                            } catch (Exception h) {

                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();

                    }

                }

            }
            break;
            // Undo drops the newest applied step but keeps at least one. For example, undoHistory
            // [A, B, C] becomes [A, B], redoHistory stays [A, B, C], and the photo shows B.
            case R.id.buttonUndo: {
                if ((this.undoHistory.size() - 1) == 0) {
                    return;
                }

                this.undoHistory.remove(undoHistory.size() - 1);
                updateRedoButton();
                updateUndoButton();
                refreshSourceBitmap();
            }
            break;

            // Redo restores the redoHistory entry at undoHistory's length. For example, with [A,
            // B] applied and [A, B, C] recorded, it appends C; once both lists have the same
            // length there is nothing to redo.
            case R.id.buttonRedo: {
                int index = this.undoHistory.size();

                if (index == this.redoHistory.size()) {
                    return;
                }
                this.undoHistory.add(this.redoHistory.get(index));
                updateRedoButton();
                updateUndoButton();
                refreshSourceBitmap();
            }
            break;
        }

    }


    /**
     * Asks the user to confirm before discarding changes; AlertDialogCallback receives the click.
     */
    @Override
    public void showDiscardDialog() {
        AlertDialogHelper.showConfirmDialog(activity, null,
                getString(R.string.discard_unsave_change),

                getString(R.string.discard),
                true, true, new AlertDialogCallback());
    }

    /**
     * Listener given to the discard dialog; its onClick closes this screen without applying
     * anything to the photo.
     */
    class AlertDialogCallback implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i2) {
            // Confirming the discard removes this fragment by tag. If the activity is not alive,
            // it falls back to popBackStack(), and any exception there is ignored.
            if (ActivityChecker.isAlive(CalloutDetailsFragment.this.activity)) {
                ((EditActivity) CalloutDetailsFragment.this.activity).removeFragmentByTag("calloutDetailsFrament");
                return;
            }
            try {
                getActivity().getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Returns early while the bound views are still null, so it can be called before the views
     * exist.
     */
    public final void updateUndoButton() {
        if (maskRedo == null || maskUndo == null) {
            return;
        }
        // The button is shown only while more than one step is applied, which matches the undo
        // handler's rule of never removing the last entry.
        if (this.undoHistory.size() > 1) {
            this.buttonUndo.setVisibility(View.VISIBLE);
        } else {
            this.buttonUndo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like updateUndoButton, this does nothing until the bound views exist.
     */
    public final void updateRedoButton() {

        if (maskRedo == null || maskUndo == null) {
            return;
        }
        // Redo is offered only while redoHistory holds entries beyond the applied steps.
        if (this.undoHistory.size() < this.redoHistory.size()) {
            this.buttonRedo.setVisibility(View.VISIBLE);
        } else {
            this.buttonRedo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fits the photo into the screen width and the screen height minus 100dp. For example, a 1080
     * x 2340 screen at density 3 leaves 2040 px of height. A new overlay is then attached to draw
     * it.
     */
    public final void setupOverlay() {
        baseMatrix = MatrixHelper.fitCenter(sourceBitmap, screenWidth,
                (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, getResources().getDisplayMetrics())));
        overlayView = new OverlayView2(getContext());
        layout.addView(overlayView);
    }

    /**
     * Compares by reference and returns 0 when the selection is absent, so callers cannot tell
     * "first" from "not found".
     */
    public final int indexOfSelected(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            if ((views.get(i)) == selectedView) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Collects only StickerView children, in their stacking order from bottom to top.
     */
    public final List<View> getStickerViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < containerGrid.getChildCount(); i++) {
            View view = containerGrid.getChildAt(i);
            if (view instanceof StickerView) {
                views.add(view);
            }
        }
        return views;
    }

    /**
     * Hides all three tool panels and returns all four tab buttons to white and unselected; each
     * caller then turns one back on.
     */
    public void resetToolTabs() {
        llFill.setVisibility(View.INVISIBLE);
        btnFill.setSelected(false);
        btnFont.setSelected(false);
        btnOpacity.setSelected(false);
        llFont.setVisibility(View.INVISIBLE);
        llSeekbar.setVisibility(View.INVISIBLE);
        btnFill.setTextColor(Color.WHITE);
        btnFont.setTextColor(Color.WHITE);
        btnOpacity.setTextColor(Color.WHITE);
        btnTextColor.setSelected(false);
        btnTextColor.setTextColor(Color.WHITE);


    }


    /**
     * Swaps the footer for the option mask; btnAdd calls it when the add menu opens.
     */
    public final void showOptionMask() {
        supportFooter.setVisibility(View.INVISIBLE);
        maskOption.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the newest applied history entry, passed through Bitmap.createBitmap. The undoHistory
     * must not be empty.
     */
    public final void refreshSourceBitmap() {
        sourceBitmap = Bitmap.createBitmap(
                undoHistory.get(undoHistory.size() - 1));
        // The overlay is rebuilt only if one already exists, so baseMatrix is refitted to the new
        // bitmap's size; before initViews, only the field changes.
        if (overlayView != null) {
            layout.removeView(overlayView);
            setupOverlay();
        }
    }


    /**
     * Records a new step. Any redo entries past the applied ones are discarded first, then the
     * bitmap is appended to both lists and shown.
     */
    public void pushHistory(Bitmap bitmap) {

        // Both lists are created on the first push, so the undo and redo handlers expect at least
        // one push before they run.
        if (this.undoHistory == null || redoHistory == null) {
            undoHistory = new ArrayList<>();
            redoHistory = new ArrayList<>();
        }
        // Example: with undoHistory [A, B] and redoHistory [A, B, C], this removes C, and pushing
        // D leaves both lists as [A, B, D].
        redoHistory.subList(Math.min(undoHistory.size(), redoHistory.size()), redoHistory.size()).clear();
        undoHistory.add(bitmap);
        redoHistory.add(bitmap);
        updateRedoButton();
        updateUndoButton();
        refreshSourceBitmap();
    }

    /**
     * Draws sourceBitmap through baseMatrix. It reads both fields at draw time, so it shows
     * whatever they hold when it next redraws.
     */
    public class OverlayView2 extends View {
        public OverlayView2(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // concat adds baseMatrix on top of the canvas's current transform rather than
            // replacing it, then the bitmap is drawn at its origin.
            canvas.concat(baseMatrix);
            canvas.drawBitmap(sourceBitmap, 0, 0, null);
        }
    }
}
