/*
 * Lets the user add, style, reorder and duplicate text stickers over a background bitmap, then
 * flatten everything into one image. StickerCanvasView draws backgroundBitmap through the
 * fragment's shared canvasMatrix, and each text sticker is a TextOverlayView child of
 * textContainer, drawn in child order. The selection listener built in initContent keeps
 * textInput, the seek bars and the align button in step with the selected sticker, and
 * showMenuPanel shows one style panel at a time. backgroundBitmap must be set before onCreateView,
 * because the canvas and text container are only set up when it is non-null. On Done, renderResult
 * rebuilds the canvas's fit-and-center layout, scales it to the export size and hands the bitmap
 * to a callout fragment or to EditActivity, depending on fromSource.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack;

import android.app.Activity;
import android.content.Context;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.listeners.AlphaSeekListener;
import app.text.listeners.BlurShadowSeekListener;
import app.text.listeners.DefaultIntCallback;
import app.text.listeners.EmptyHierarchyChangeListener;
import app.text.listeners.FontColorSelectionListener;
import app.text.listeners.LetterSpacingSeekListener;
import app.text.listeners.LineHeightSeekListener;
import app.text.listeners.MessageTextWatcher;
import app.text.listeners.StrokeWidthSeekListener;
import app.text.listeners.TextActionClickListener;
import app.text.listeners.TextStyleClickListener;
import app.text.listeners.TextToolClickListener;

import app.brush.ui.ColorPickerCancelListener;
import app.collage.SpacingItemDecoration;
import app.editor.CallbackRouter;

import sticker.StickerItemView;
import gesture.RotationDetector;
import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;
import overlay.TextOverlayView;
import utils.MathUtils;
import permission.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.a.b0_2;
import com.applovin.exoplayer2.a.x;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.gms.ads.AdSize;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.MenuConstrainLayout;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.editor.features.picphoto.view.TextStickerFrameLayout;
import com.bramerel.editor.sticker.TextData;
import com.bramerel.frame.collageFunction.textsticker.BaseData;
import com.bramerel.frame.collageFunction.textsticker.MyMatrix;

import java.io.IOException;
import java.util.ArrayList;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import text.draw.ui.EditorHost;

import editor.ui.FontAdapter;
import editor.ui.TextLibFragment;

import photoBeautyPlus.makeup.camera.R;

/**
 * Keeps its state in public fields and passes itself to the listener objects built in onCreateView
 * and initContent. The inner StickerCanvasView reads and changes the bitmap, screen size and
 * matrices held here. The presenter and view hooks both return null.
 */
public class TextFragment extends BaseMvpFragment<Object, Object> {
    /**
     * Style panels. hideAllPanels hides all seven, and showMenuPanel then makes one of them
     * visible, so at most one panel shows after a menu choice.
     */
    public View fontPanel;
    public View opacityPanel;
    public View colorPanel;
    public View shadowPanel;
    public View strokePanel;
    public View linePanel;
    public View spacingPanel;
    /**
     * Captured in onCreate, before onCreateView, which uses it to look up the menu text colors.
     */
    public Activity hostActivity;

    /**
     * Filled from the default display in onCreateView, and only when backgroundBitmap is set;
     * otherwise both stay 0. StickerCanvasView's constructor and renderResult both read them, so
     * they have to be set before the canvas is built.
     */
    public int screenHeight = 0;
    public int screenWidth = 0;


    /**
     * Bottom menu items. alignMenu gets no colors or drawables in onCreateView; updateAlignButton
     * sets its icon and label from the selected text's alignment.
     */
    public MenuConstrainLayout keyboardMenu, fontMenu, opacityMenu, colorMenu, strokeMenu, alignMenu, shadowMenu, lineMenu, spacingMenu;

    /**
     * Built in onCreateView only when backgroundBitmap is non-null. When it is null, the Eraser
     * and Done buttons show the draw toast instead of rendering.
     */
    public StickerCanvasView canvasView;
    /**
     * Holds the text sticker views. Child order is both the on-screen stacking order and the order
     * in which renderResult draws the stickers, which is why Move Up and Move Down rebuild it.
     */
    public TextStickerFrameLayout textContainer;
    /**
     * Created in initContent. initListeners calls setup only when it exists, so initContent has to
     * run first for the host to be wired to textContainer and the mask.
     */
    public EditorHost textManager;


    /**
     * Mirrors the selected sticker's message. onTextSelected writes the message here and moves the
     * caret to its end.
     */
    public EditText textInput;

    /**
     * Set by StickerCanvasView's constructor from the fitted scale and the centering offsets.
     * canvasMatrix maps bitmap pixels to screen pixels, and drags and rotation keep changing it
     * afterwards.
     */
    public Matrix baseMatrix;
    public Matrix canvasMatrix;


    /**
     * Holds the same scale and offsets as baseMatrix; both are built together in
     * StickerCanvasView's constructor.
     */
    public Matrix textMatrix;

    /**
     * Read from the "from" argument, defaulting to "editActivity"; it stays null when the fragment
     * has no arguments. Only "callout" sends the Done result to the callout fragment; any other
     * value, null included, goes to EditActivity.
     */
    public String fromSource;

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

    /**
     * setup receives the same container id that openTextLibrary replaces into, along with the mask
     * view.
     */
    @Override
    public void initListeners() {
        if (textManager != null) {
            textManager.setup(getActivity(), textContainer, R.id.pip_text_view_fragment_container, mask);
        }

    }

    @Override
    public void initContent() {
        // One anonymous listener is stored both as textManager.listener and as selectionListener,
        // so selection events from the host arrive here.
        textManager = new EditorHost();
        textManager.listener = selectionListener = new TextStickerListener() {


            @Override
            public void onTextSelected(TextOverlayView textView) {
                // selectedText is assigned before clearStickerSelection runs, so the new selection
                // is the one view left active.
                selectedText = textView;
                clearStickerSelection();


                textInput.setText(selectedText.getTextData().message);
                // Puts the caret at the message length; for "Hello" it lands after the final o, so
                // typing appends.
                textInput.setSelection(selectedText.getTextData().message.length());
                // Hiding the mask and raising the header lets the header buttons be used while a
                // sticker is selected.
                mask.setVisibility(View.GONE);
                layoutHeaderSupport.bringToFront();
                llMenuBottom.setVisibility(View.VISIBLE);
                textSupportContainer.setVisibility(View.VISIBLE);

                if (selectedText != null) {
                    // Opacity goes in directly as progress. The other properties are mapped from
                    // fixed value ranges: stroke width 0 to 20, blur 0 to 50, line height -30 to
                    // 100, letter spacing 0 to 1.
                    opacitySeekBar.setProgress(selectedText.getTextData().getAlphaOpacity());
                    strokeSeekBar.setProgress((int) MathUtils.valueToProgress(selectedText.getTextData().getStrokeWidth(), 0, 20));
                    blurSeekBar.setProgress((int) MathUtils.valueToProgress(selectedText.getTextData().getBlurShadow(), 0, 50));
                    lineSeekBar.setProgress((int) MathUtils.valueToProgress(selectedText.getTextData().getLineHeight(), -30, 100));
                    // Paint.getLetterSpacing exists only from API 21, so on older devices the
                    // spacing bar keeps its previous progress.
                    if (Build.VERSION.SDK_INT >= 21) {
                        spacingSeekBar.setProgress((int) MathUtils.valueToProgress(selectedText.getTextData().textPaint.getLetterSpacing(), 0, 1));
                    }
                }
                updateAlignButton();
            }

            @Override
            public void onTextDeselected(TextOverlayView textView) {
                selectedText = null;
                // The mask returns only while the header is expanded. This matches btnExtends,
                // which shows the mask when the header is open and nothing is selected.
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    mask.setVisibility(View.VISIBLE);
                    mask.bringToFront();
                }
                llMenuBottom.setVisibility(View.INVISIBLE);
                textSupportContainer.setVisibility(View.INVISIBLE);


            }


        };
        // The index chooses which action the shared TextToolClickListener class runs. The same
        // class is given 1 for the stroke picker, 2 for the keyboard menu, 3 for color and 4 for
        // shadow.
        btnNewText.setOnClickListener(new TextToolClickListener(this, 0));


    }


    /**
     * Reads the selected paint's alignment and shows the matching icon and label. Any alignment
     * other than CENTER or RIGHT is shown as Left and written back as LEFT. Returns at once when
     * no sticker is selected.
     */
    public final void updateAlignButton() {
        if (selectedText == null) return;
        Paint.Align align = selectedText.getTextData().textPaint.getTextAlign();
        if (align == Paint.Align.CENTER) {
            selectedText.getTextData().textPaint.setTextAlign(Paint.Align.CENTER);
            alignMenu.getImageView().setImageResource(R.drawable.ic_text_center_newpic);
            alignMenu.getTextView().setText("Center");


        } else if (align == Paint.Align.RIGHT) {
            selectedText.getTextData().textPaint.setTextAlign(Paint.Align.RIGHT);
            alignMenu.getImageView().setImageResource(R.drawable.ic_text_right_newpic);
            alignMenu.getTextView().setText("Right");

        } else {
            selectedText.getTextData().textPaint.setTextAlign(Paint.Align.LEFT);
            alignMenu.getImageView().setImageResource(R.drawable.ic_text_left_newpic);
            alignMenu.getTextView().setText("Left");
        }
    }


    /**
     * Scratch matrices. buildCanvasMatrix returns tempMatrix itself, so every caller gets the same
     * object, and the next call overwrites it.
     */
    public Matrix tempMatrix = new Matrix();
    public Matrix tempMatrix2 = new Matrix();

    /**
     * For each child whose data has a save matrix, wraps the data's canvas matrix in a MyMatrix,
     * post-concatenates tempMatrix and schedules a redraw. The argument is only tested for null;
     * the concatenation reads tempMatrix, the same object every caller here passes through
     * buildCanvasMatrix. Each child is cast to StickerItemView, so the container may hold only
     * that type. An empty container returns at once.
     */
    public void applyMatrixToStickers(Matrix matrix) {
        if (matrix == null) return;
        if (textContainer == null || textContainer.getChildCount() <= 0) return;
        int n = textContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            StickerItemView itemView = (StickerItemView) textContainer.getChildAt(i);
            BaseData data = itemView.getData();
            if (data.getImageSaveMatrix() == null) continue;
            MyMatrix myMatrix = new MyMatrix(data.getCanvasMatrix());
            myMatrix.postConcat(tempMatrix);
            itemView.postInvalidate();

        }
    }

    /**
     * Copies canvasMatrix into tempMatrix, then post-concatenates the freshly reset tempMatrix2,
     * which is identity. The returned matrix therefore equals canvasMatrix.
     */
    public Matrix buildCanvasMatrix() {
        tempMatrix.reset();
        tempMatrix2.reset();

        tempMatrix.set(canvasMatrix);
        tempMatrix.postConcat(tempMatrix2);
        return tempMatrix;
    }


    /**
     * -1 means no layer index is chosen, and this file only reads the field. With -1, touches are
     * not consumed and rendering draws the background bitmap. Any other value makes renderResult
     * throw, and also the canvas constructor when a bitmap is present.
     */
    public int selectedIndex = -1;
    public static final int INITIAL_INDEX = 0;

    /**
     * INVISIBLE keeps each panel's place in the layout, so switching panels does not resize the
     * menu area.
     */
    public final void hideAllPanels() {
        fontPanel.setVisibility(View.INVISIBLE);
        opacityPanel.setVisibility(View.INVISIBLE);
        colorPanel.setVisibility(View.INVISIBLE);
        strokePanel.setVisibility(View.INVISIBLE);
        shadowPanel.setVisibility(View.INVISIBLE);
        linePanel.setVisibility(View.INVISIBLE);
        spacingPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * Acts only when a sticker is selected. It passes the sticker's TextData as the serializable
     * "text_data" argument and shows the library in the text fragment container under the tag
     * onBackPressed looks up. The commit allows state loss, so it does not throw after state is
     * saved. A task is also posted to run 200 ms later.
     */
    public final void openTextLibrary() {
        if (selectedText != null) {
            TextLibFragment libFragment = new TextLibFragment();
            libFragment.onTextConfirmedListener = new TextLibFragment.OnTextConfirmedListener() {
                @Override
                public void onTextConfirmed(TextData textData) {
                    // The library fragment removes itself first. Only the message string is then
                    // copied back into the selected sticker, and the sticker is redrawn.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(libFragment).commit();
                    selectedText.getTextData().message = textData.message;
                    selectedText.invalidate();
                    // Both exits restore the text menu and support container, then hide the soft
                    // keyboard through textInput's window token.
                    textMenu.setVisibility(View.VISIBLE);
                    textSupportContainer.setVisibility(View.VISIBLE);
                    InputMethodManager imm22 = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm22.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
                }

                @Override
                public void onCancel() {
                    // Cancel leaves the message as it was and only restores the menus.
                    // requestLayout makes textMenu lay out again once it is visible.
                    getActivity().getSupportFragmentManager().beginTransaction().remove(libFragment).commit();
                    selectedText.invalidate();
                    textMenu.setVisibility(View.VISIBLE);
                    textMenu.requestLayout();
                    textSupportContainer.setVisibility(View.VISIBLE);
                    InputMethodManager imm22 = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm22.hideSoftInputFromWindow(textInput.getWindowToken(), 0);


                }
            };

            // The bundle key "text_data" is the name the library receives the selected sticker's
            // data under.
            Bundle data = new Bundle();
            data.putSerializable("text_data", selectedText.getTextData());
            libFragment.setArguments(data);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.pip_text_view_fragment_container, libFragment, "myTextLibFragmentTag");
            transaction.commitAllowingStateLoss();
            new Handler().postDelayed(new com.applovin.adview.a_2(this, 18), 200);


        }
    }

    /**
     * Names listed from the "font_text" assets folder. If listing throws, this stays null and
     * FontAdapter is still built with null.
     */
    public String[] fontNames;

    /**
     * Handle bitmaps, decoded on the first duplicate and reused by every later duplicate.
     */
    public Bitmap deleteBitmap;
    public Bitmap zoomBitmap;
    public Bitmap keyboardBitmap;
    public Bitmap switchBitmap;


    public TextStickerListener selectionListener;


    /**
     * Handles the seven buttons bound through ButterKnife. The early exits in Move Up and Move
     * Down use return, so they leave the method at once.
     */
    @OnClick({R.id.btnExtends, R.id.btnMoveUp, R.id.btnMoveDown, R.id.btnDuplicate, R.id.btnEraser, R.id.buttonCancel, R.id.buttonDone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDuplicate:
                TextOverlayView viewDuplicate = selectedText;
                if (viewDuplicate != null) {
                    // The copy is offset 40 dp to the right; on a 2.0-density screen that is 80
                    // px, so the duplicate sits beside the original.
                    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                    TextData data = new TextData();
                    data.set(viewDuplicate.getTextData());
                    // The original is deactivated and the copy becomes the active selection.
                    // addView appends it, so it draws above every existing sticker.
                    viewDuplicate.active = false;
                    viewDuplicate.invalidate();
                    data.canvasMatrix.postTranslate(px, 0);
                    if (deleteBitmap == null) {
                        deleteBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_delete);
                    }
                    if (zoomBitmap == null) {
                        zoomBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_zoom);
                    }
                    if (keyboardBitmap == null) {
                        keyboardBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_keybroad_frame);
                    }
                    if (switchBitmap == null) {
                        switchBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.ic_switch);
                    }

                    // Receives the cached delete, zoom and switch bitmaps plus drawable ids for
                    // the delete and resize handles; two bitmap slots are passed as null.
                    TextOverlayView textOverlayView = new TextOverlayView(getActivity(), data, deleteBitmap, zoomBitmap, null,  switchBitmap, null,
                            0, R.drawable.ic_delete_newpic, 0, R.drawable.ic_resize_newpic);
                    textOverlayView.setTextAndStickerViewSelectedListener(new TextFragmentCallback(this));
                    textOverlayView.setPreview(false);
                    textOverlayView.init();
                    selectedText = textOverlayView;
                    selectedText.active = true;
                    selectedText.invalidate();
                    textContainer.addView(selectedText);
                }
                break;
            // Renders the composite. A null result shows the error toast, and a missing canvas
            // shows the draw toast.
            case R.id.btnEraser:
                if (canvasView != null) {
                    Bitmap bitmapResult = StickerCanvasView.renderResult(canvasView);
                    if (bitmapResult == null)
                        Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.buttonCancel:
                dismissSelf();
                break;
            // Done needs a canvas; without one it shows a toast and the fragment stays open.
            case R.id.buttonDone:
                if (canvasView == null) {
                    Toast.makeText(getActivity(), getString(R.string.toast_draw), Toast.LENGTH_SHORT).show();
                    break;
                }

                // For the callout route, the render is pushed onto the history of the fragment
                // tagged "calloutDetailsFrament" and the back stack is popped. If that fragment is
                // not found, nothing is pushed and this fragment stays open.
                if ("callout".equals(fromSource)) {
                    Bitmap bitmap = StickerCanvasView.renderResult(canvasView);
                    // Bitmap.createBitmap with a source bitmap yields an immutable bitmap of the
                    // render.
                    bitmap = Bitmap.createBitmap(bitmap);
                    CalloutDetailsFragment addFragment = (CalloutDetailsFragment) getActivity().getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
                    if (addFragment != null) {
                        addFragment.pushHistory(bitmap);
                        getActivity().getSupportFragmentManager().popBackStack();
                    }

                } else {
                    // The other route needs storage permission, and the host activity must be an
                    // EditActivity because of the cast. Without permission, only a toast is shown.
                    if (PermissionChecker.hasStoragePermission(getActivity())) {
                        ((EditActivity) getActivity()).applyBitmap(StickerCanvasView.renderResult(canvasView));
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }


                break;
            case R.id.btnExtends:
                // Collapsing the header hides the mask. Expanding it shows and raises the mask
                // only when no sticker is selected.
                if (layoutHeaderSupport.getVisibility() == View.VISIBLE) {
                    layoutHeaderSupport.setVisibility(View.GONE);
                    mask.setVisibility(View.INVISIBLE);

                } else {
                    layoutHeaderSupport.setVisibility(View.VISIBLE);
                    if (selectedText == null) {
                        mask.setVisibility(View.VISIBLE);
                        mask.bringToFront();
                    } else {

                        mask.setVisibility(View.INVISIBLE);
                    }


                }
                break;
            // Swaps the selection with the child above it. With children [A, B, C] and B selected,
            // removing index 1 gives [A, C], and inserting at 2 gives [A, C, B].
            case R.id.btnMoveUp:
                if (textManager != null) {
                    TextOverlayView selectedTextView = selectedText;
                    FrameLayout textContainer = this.textContainer;
                    Context context = getContext();
                    if (selectedTextView == null)
                        return;
                    selectedTextView.active = true;
                    selectedTextView.invalidate();
                    ArrayList<View> items = new ArrayList<>();
                    int currentIndex = 0;
                    for (int i = 0; i < textContainer.getChildCount(); i++) {
                        View view1 = textContainer.getChildAt(i);
                        items.add(view1);
                        if (view1 == selectedTextView) {

                            currentIndex = i;
                        }
                    }
                    // A selection that is already the last child, so already drawn on top, gets
                    // the "Highest" toast and nothing moves.
                    if (currentIndex == textContainer.getChildCount() - 1) {
                        Toast.makeText(context, "Highest", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    items.remove(currentIndex);
                    items.add(currentIndex + 1, selectedTextView);

                    // The container is rebuilt by removing every view and adding them back in the
                    // new order. Each removal and addition reaches textContainer's hierarchy
                    // change listener.
                    textContainer.removeAllViews();
                    for (View view1 : items) {
                        textContainer.addView(view1);
                    }
                }
                break;
            // Mirror of Move Up. With [A, B, C] and C selected, removing index 2 and inserting at
            // 1 gives [A, C, B].
            case R.id.btnMoveDown:
                if (textManager != null) {
                    TextOverlayView selectedTextPiece = selectedText;
                    FrameLayout textContainer1 = this.textContainer;
                    Context context = getContext();
                    if (selectedTextPiece == null)
                        return;
                    selectedTextPiece.active = true;
                    selectedTextPiece.invalidate();
                    ArrayList<View> items = new ArrayList<>();
                    int len = 0;
                    for (int i = 0; i < textContainer1.getChildCount(); i++) {
                        View view1 = textContainer1.getChildAt(i);
                        items.add(view1);
                        if (view1 == selectedTextPiece) {

                            len = i;
                        }
                    }
                    // A selection at index 0, drawn under all others, gets the "Lowest" toast and
                    // nothing moves.
                    if (len == 0) {
                        Toast.makeText(context, "Lowest", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    items.remove(len);
                    items.add(len - 1, selectedTextPiece);

                    textContainer1.removeAllViews();
                    for (View view1 : items) {
                        textContainer1.addView(view1);
                    }
                }
                break;
        }
    }

    /**
     * Clears the selected state of the eight styled menus; alignMenu is left untouched.
     */
    public final void deselectAllMenus() {
        keyboardMenu.setSelected(false);
        fontMenu.setSelected(false);
        opacityMenu.setSelected(false);
        colorMenu.setSelected(false);
        strokeMenu.setSelected(false);
        shadowMenu.setSelected(false);
        lineMenu.setSelected(false);
        spacingMenu.setSelected(false);

    }


    /**
     * Maps a menu index to a panel: 0 opens the text library, 1 font, 2 color, 4 stroke, 5
     * opacity, 6 shadow, 7 line height, 8 letter spacing. Index 3 and any other value change
     * nothing. Each panel case first hides all panels and clears every menu, so one panel and one
     * menu end up marked; index 0 leaves the panels as they were.
     */
    public void showMenuPanel(int index) {
        if (index == 0) {
            // Keyboard -> Open TextLibFragment
            openTextLibrary();
        } else if (index == 1) {
            // Font
            hideAllPanels();
            deselectAllMenus();
            fontPanel.setVisibility(View.VISIBLE);
            fontMenu.setSelected(true);
            // Font is the only case that also makes its list visible.
            fontList.setVisibility(View.VISIBLE);

        } else if (index == 5) {
            // Opacity
            hideAllPanels();
            deselectAllMenus();
            opacityPanel.setVisibility(View.VISIBLE);

            opacityMenu.setSelected(true);
        } else if (index == 2) {
            // Color
            hideAllPanels();
            deselectAllMenus();
            colorPanel.setVisibility(View.VISIBLE);
            colorMenu.setSelected(true);
        } else if (index == 4) {
            hideAllPanels();
            // Stroke
            deselectAllMenus();
            strokePanel.setVisibility(View.VISIBLE);
            strokeMenu.setSelected(true);
        } else if (index == 6) {
            // Shadow
            hideAllPanels();
            deselectAllMenus();
            shadowPanel.setVisibility(View.VISIBLE);
            shadowMenu.setSelected(true);
        } else if (index == 7) {
            // Line
            hideAllPanels();
            deselectAllMenus();
            linePanel.setVisibility(View.VISIBLE);
            lineMenu.setSelected(true);
        } else if (index == 8) {
            // Spacing
            hideAllPanels();
            deselectAllMenus();
            spacingPanel.setVisibility(View.VISIBLE);
            spacingMenu.setSelected(true);
        }

    }

    /**
     * Must be set before onCreateView. It decides whether the canvas and text container are built,
     * and StickerCanvasView and renderResult read it.
     */
    public Bitmap backgroundBitmap;
    public FontAdapter fontAdapter;
    public TextOverlayView selectedText;
    public int firstMenuIndex = 1;
    public int secondMenuIndex = 2;
    public int thirdMenuIndex = 3;
    public RecyclerView fontList;
    public RecyclerView colorList;
    /**
     * Hosts TextLibFragment. It is raised in onCreateView so the library covers the editor.
     */
    public View fragmentContainer;
    /**
     * The stroke and shadow adapters are built over the same strokeColorItems list, so any change
     * to an item's state shows in both lists.
     */
    public ColorAdapter strokeColorAdapter;
    public ColorAdapter shadowColorAdapter;
    public RecyclerView strokeColorList;
    public RecyclerView shadowColorList;
    /**
     * The first entry of colorItems starts selected. strokeColorItems puts a selected "none" entry
     * in place of the first color.
     */
    public ArrayList<CropOption> colorItems;
    public ArrayList<CropOption> strokeColorItems;
    public ImageButton colorPickerButton;
    public ImageButton strokePickerButton;
    public ImageButton shadowPickerButton;
    public SeekBar opacitySeekBar;
    public SeekBar strokeSeekBar;
    public SeekBar blurSeekBar;
    public SeekBar lineSeekBar;
    public SeekBar spacingSeekBar;

    /**
     * menuHeight is 140 dp in pixels. bannerHeight is the standard banner size's height in pixels;
     * it is set only when backgroundBitmap exists and is part of the canvas's height and centering
     * math.
     */
    public float menuHeight;
    public float bannerHeight;

    /**
     * Hands textContainer to textManager.saveState so the host can store the stickers in the
     * bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (textManager != null) {
            textManager.saveState(outState, textContainer, null);
        }
    }

    /**
     * Opens a flower-style color wheel dialog starting at color -1, which as an ARGB int is opaque
     * white. The OK button gets a listener built from the picker and a callback made with
     * colorChoosedIndex; Cancel uses the shared cancel listener.
     */
    public final void showColorPicker(final int colorChoosedIndex) {
        ColorPickerBuilder colorPicker = new ColorPickerBuilder(this.activity);
        colorPicker.dialogBuilder.setTitle("Color Picker");
        colorPicker.setInitialColor(-1);
        colorPicker.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        colorPicker.colorPickerView.setDensity(12);
        colorPicker.colorPickerView.addOnColorChangedListener(DefaultIntCallback.INSTANCE);

        b0_2 colorCallback = new b0_2(this, colorChoosedIndex, 3);
        colorPicker.dialogBuilder.setPositiveButton("OK", new ColorPickerOkListener(colorPicker, colorCallback));
        colorPicker.dialogBuilder.setNegativeButton("Cancel", ColorPickerCancelListener.INSTANCE);
        colorPicker.build().show();

    }


    /**
     * Its visibility, toggled by btnExtends, decides whether the mask comes back when the
     * selection clears.
     */
    @BindView(R.id.layoutHeaderSupport)
    public RelativeLayout layoutHeaderSupport;



    /**
     * Also assigned by findViewById in onCreateView, with the same view id.
     */
    @BindView(R.id.textMenu)
    public LinearLayout textMenu;


    @BindView(R.id.headerView)
    public LinearLayout headerView;

    @BindView(R.id.llMenuBottom)
    public HorizontalScrollView llMenuBottom;

    /**
     * onCreateView reassigns it from the inflated layout and adds canvasView as its child.
     */
    @BindView(R.id.mainEditorView)
    public RelativeLayout mainEditorView;

    @BindView(R.id.btnExtends)
    public ImageButton btnExtends;

    @BindView(R.id.btnNewText)
    public ImageButton btnNewText;

    /**
     * Covers the editor while the header is open and nothing is selected; it is hidden whenever a
     * sticker is selected.
     */
    @BindView(R.id.mask)
    public View mask;

    @BindView(R.id.btnMoveUp)
    public Button btnMoveUp;

    @BindView(R.id.btnDuplicate)
    public Button btnDuplicate;

    @BindView(R.id.btnMoveDown)
    public Button btnMoveDown;
    @BindView(R.id.textSupportContainer)
    public RelativeLayout textSupportContainer;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;

    @BindView(R.id.buttonDone)
    public ImageButton buttonDone;


    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    /**
     * Reads fromSource from the arguments and captures the host activity, which onCreateView uses
     * for menu colors.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromSource = getArguments().getString("from", "editActivity");
        }
        hostActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle arguments) {
        // Inflates the same layout getLayoutId reports and stores it as the base fragment's
        // rootView.
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        rootView = view;
        ViewGroup rootLayout = (ViewGroup) view;
        // 140 dp times density; at density 3 this is 420 px.
        menuHeight = 140f * this.getResources().getDisplayMetrics().density;

        // Screen size and bannerHeight are filled before StickerCanvasView is constructed, because
        // its constructor computes the fitted scale and offsets from them.
        if (backgroundBitmap != null) {
            WindowManager windowManager = getActivity().getWindowManager();
            Point screenSize = new Point();
            windowManager.getDefaultDisplay().getSize(screenSize);
            screenWidth = screenSize.x;
            screenHeight = screenSize.y;
            bannerHeight = AdSize.BANNER.getHeightInPixels(getActivity());
            Context ctx = getActivity();
            canvasView = new StickerCanvasView(ctx);
            mainEditorView = rootLayout.findViewById(R.id.mainEditorView);

            mainEditorView.addView(canvasView);

            // Raising textContainer above the canvas makes the stickers draw over the image and
            // receive touches first.
            this.textContainer = rootLayout.findViewById(R.id.text_view_container);
            textContainer.bringToFront();
            textContainer.invalidate();
            textContainer.setOnHierarchyChangeListener(new EmptyHierarchyChangeListener(this));

        }
        // Raised so a library fragment shown here sits above the editor.
        fragmentContainer = view.findViewById(R.id.pip_text_view_fragment_container);
        fragmentContainer.bringToFront();
        view.findViewById(R.id.pip_text_view_fragment_container).invalidate();
        this.opacitySeekBar = view.findViewById(R.id.seekbar_text_color_opacity);
        this.strokeSeekBar = view.findViewById(R.id.seekBarAmount);

        this.textMenu = view.findViewById(R.id.textMenu);
        this.textSupportContainer = view.findViewById(R.id.textSupportContainer);
        // textMenu is raised after textSupportContainer, so it ends up on top.
        textSupportContainer.bringToFront();
        textMenu.bringToFront();

        LinearLayout textLibToolbar = view.findViewById(R.id.text_lib_toolbar);
        this.fontList = view.findViewById(R.id.rcvFonts);
        this.colorList = view.findViewById(R.id.rcvColors);
        this.strokeColorList = view.findViewById(R.id.rcvStrokeColor);
        this.shadowColorList = view.findViewById(R.id.rcvShadowColor);

        this.lineSeekBar = view.findViewById(R.id.sbLine);
        this.spacingSeekBar = view.findViewById(R.id.sbSpacing);
        this.blurSeekBar = view.findViewById(R.id.sbBlurShadow);
        this.shadowPickerButton = view.findViewById(R.id.btnPickerShadowColor);
        this.textInput = view.findViewById(R.id.tempTextinput);
        // Edits to textInput go to the fragment through MessageTextWatcher.
        textInput.addTextChangedListener(new MessageTextWatcher(this));
        shadowPickerButton.setOnClickListener( new TextStyleClickListener(this, 0));
        this.fontPanel = view.findViewById(R.id.llReFont);
        this.opacityPanel = view.findViewById(R.id.llReOpacity);
        this.colorPanel = view.findViewById(R.id.llReColor);
        this.strokePanel = view.findViewById(R.id.llReStroke);
        this.shadowPanel = view.findViewById(R.id.llReShadow);
        this.linePanel = view.findViewById(R.id.llReLine);
        this.spacingPanel = view.findViewById(R.id.llReSpacing);


        // Each styled menu gets text_main as its normal text color and selected_main as its
        // selected color, with the same drawable for both states.
        keyboardMenu = view.findViewById(R.id.llKeyboard);
        keyboardMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        keyboardMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        keyboardMenu.setResDrawableImv(R.drawable.ic_text_keyboard_newpic);
        keyboardMenu.setResDrawableSelect(R.drawable.ic_text_keyboard_newpic);

        fontMenu = view.findViewById(R.id.llFont);
        fontMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        fontMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        fontMenu.setResDrawableImv(R.drawable.ic_text_font_newpic);
        fontMenu.setResDrawableSelect(R.drawable.ic_text_font_newpic);

        opacityMenu = view.findViewById(R.id.llOpacity);
        opacityMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        opacityMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        opacityMenu.setResDrawableImv(R.drawable.ic_text_opacity_newpic);
        opacityMenu.setResDrawableSelect(R.drawable.ic_text_opacity_newpic);

        colorMenu = view.findViewById(R.id.llColor);
        colorMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        colorMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        colorMenu.setResDrawableImv(R.drawable.ic_text_color_newpic);
        colorMenu.setResDrawableSelect(R.drawable.ic_text_color_newpic);

        strokeMenu = view.findViewById(R.id.llStroke);
        strokeMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        strokeMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        strokeMenu.setResDrawableImv(R.drawable.ic_text_stroke_newpic);
        strokeMenu.setResDrawableSelect(R.drawable.ic_text_stroke_newpic);

        alignMenu = view.findViewById(R.id.llCenter);


        shadowMenu = view.findViewById(R.id.llShadow);
        shadowMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        shadowMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        shadowMenu.setResDrawableImv(R.drawable.ic_text_shadow_newpic);
        shadowMenu.setResDrawableSelect(R.drawable.ic_text_shadow_newpic);

        lineMenu = view.findViewById(R.id.llLine);
        lineMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        lineMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        lineMenu.setResDrawableImv(R.drawable.ic_text_line_newpic);
        lineMenu.setResDrawableSelect(R.drawable.ic_text_line_newpic);

        spacingMenu = view.findViewById(R.id.llSpacing);
        spacingMenu.setColorText(ContextCompat.getColor(
                this.hostActivity, R.color.text_main)
        );
        spacingMenu.setColorTextSelect(this.getResources().getColor(R.color.selected_main));
        spacingMenu.setResDrawableImv(R.drawable.ic_text_stroke_newpic);
        spacingMenu.setResDrawableSelect(R.drawable.ic_text_stroke_newpic);

        this.colorPickerButton = view.findViewById(R.id.btnPickerColor);
        this.strokePickerButton = view.findViewById(R.id.btnPickerStrokeColor);
        this.colorPickerButton.setOnClickListener(new TextActionClickListener(this, 0));
        this.strokePickerButton.setOnClickListener(new TextToolClickListener(this, 1));

        GridView backgroundColor = view.findViewById(R.id.gridViewBackgroundColor);

        RelativeLayout textLibFullLayout = view.findViewById(R.id.rootTextlib);
        LinearLayout canvasParent = view.findViewById(R.id.layoutCanvasText);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each menu gets one of three shared listener classes plus an index, and the index picks
        // that menu's action within the class. Across the three classes, indexes 0 to 4 are each
        // used at most once.
        keyboardMenu.setOnClickListener(new TextToolClickListener(this, 2));
        fontMenu.setOnClickListener(new TextStyleClickListener(this, 1));
        opacityMenu.setOnClickListener(new TextActionClickListener(this, 1));
        colorMenu.setOnClickListener(new TextToolClickListener(this, 3));
        strokeMenu.setOnClickListener(new TextStyleClickListener(this, 2));
        alignMenu.setOnClickListener(new TextActionClickListener(this, 2));
        shadowMenu.setOnClickListener(new TextToolClickListener(this, 4));
        lineMenu.setOnClickListener(new TextStyleClickListener(this, 3));
        spacingMenu.setOnClickListener(new TextActionClickListener(this, 3));

        // Each seek bar gets its own listener built with the fragment.
        lineSeekBar.setOnSeekBarChangeListener(new LineHeightSeekListener(this));
        blurSeekBar.setOnSeekBarChangeListener(new BlurShadowSeekListener(this));
        spacingSeekBar.setOnSeekBarChangeListener(new LetterSpacingSeekListener(this));
        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        strokeSeekBar.setOnSeekBarChangeListener(new StrokeWidthSeekListener(this));

        // Font names come from the "font_text" assets folder; on IOException a long toast is shown
        // and fontNames stays null.
        try {
            this.fontNames = this.activity.getAssets().list("font_text");
        } catch (IOException exception) {
            exception.printStackTrace();
            Toast.makeText(this.getContext(), "don't load fonts", Toast.LENGTH_LONG).show();
        }

        String[] fonts = fontNames;
        FragmentActivity context = getActivity();
        // The adapter's size argument is 30 dp converted to pixels.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getContext().getResources().getDisplayMetrics());
        fontAdapter = new FontAdapter(fonts, context, size);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so fonts scroll sideways; the three
        // color lists use the same setting.
        fontList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        fontList.addItemDecoration(new SpacingItemDecoration(10, true));
        fontList.setAdapter(fontAdapter);
        fontAdapter.listener = new FontColorSelectionListener(this);

        colorItems = new ArrayList<>();
        strokeColorItems = new ArrayList<>();


        // For colors [c0, c1, c2], colorItems becomes [c0 selected, c1, c2] and strokeColorItems
        // becomes [none selected, c1, c2].
        String[] fontColors = getResources().getStringArray(R.array.list_colors);
        for (int i = 0; i < fontColors.length; i++) {
            if (i == 0) {
                colorItems.add(new CropOption(fontColors[i], true));
                strokeColorItems.add(new CropOption("none", true));
            } else {
                colorItems.add(new CropOption(fontColors[i], false));
                strokeColorItems.add(new CropOption(fontColors[i], false));
            }
        }

        ColorAdapter colorAdapter = new ColorAdapter(colorItems);
        colorAdapter.listener = new x(this, colorAdapter, 5);
        LinearLayoutManager lmf = new LinearLayoutManager(getContext(), 0, false);
        colorList.setLayoutManager(lmf);
        colorList.setAdapter(colorAdapter);

        strokeColorAdapter = new ColorAdapter(strokeColorItems);
        strokeColorAdapter.listener = new CallbackRouter(this, 4);
        LinearLayoutManager lm2 = new LinearLayoutManager(getContext(), 0, false);
        strokeColorList.setLayoutManager(lm2);
        strokeColorList.setAdapter(strokeColorAdapter);

        shadowColorAdapter = new ColorAdapter(strokeColorItems);
        shadowColorAdapter.listener = new com.applovin.exoplayer2.e.b.c_2(this, 6);
        LinearLayoutManager lm3 = new LinearLayoutManager(getContext(), 0, false);
        shadowColorList.setLayoutManager(lm3);
        shadowColorList.setAdapter(shadowColorAdapter);
        // Opens the font panel by default. It comes last because it needs the panels, menus and
        // fontList looked up above.
        showMenuPanel(1);


        return view;
    }

    /**
     * Deactivates and redraws every TextOverlayView child other than selectedText; children of
     * other types are skipped.
     */
    public final void clearStickerSelection() {
        for (int index = 0; index < textContainer.getChildCount(); ++index) {
            View view = textContainer.getChildAt(index);
            if (view instanceof TextOverlayView && view != selectedText) {
                TextOverlayView sticker = (TextOverlayView) view;
                sticker.active = false;
                sticker.invalidate();
            }

        }
    }

    /**
     * Back first closes a visible text library; only when none is showing does it fall through to
     * the base behavior.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("myTextLibFragmentTag");
        if (fragment != null && fragment.isVisible()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_text;
    }

    /**
     * Selection callbacks the text host calls when a sticker gains or loses focus.
     */
    public interface TextStickerListener extends EditorHost.TextSelectionListener {
        void onTextDeselected(TextOverlayView textView);

        void onTextSelected(TextOverlayView textView);
    }


    /**
     * Inner view that draws backgroundBitmap through the fragment's canvasMatrix and reads the
     * fragment's screen size, matrices and selectedIndex directly. It moves the image by drag when
     * a layer index is set, snaps rotation to right angles and draws dashed center guides while
     * snapped.
     */
    public class StickerCanvasView extends View {

        /**
         * Last touch position; each move applies the difference from it.
         */
        public float lastX, lastY;

        /**
         * Passed to PermissionChecker.getMaxImageSize to get the export size limit.
         */
        public int maxBitmapSize = 1280;


        /**
         * bounds is the bitmap rectangle mapped to the screen through canvasMatrix and refreshed
         * by updateBounds; initialBounds is the untransformed bitmap rectangle.
         */
        public RectF bounds;
        public RectF initialBounds;

        public float viewWidth;



        /**
         * Offsets that center the fitted image on screen.
         */
        public float viewOffsetX, viewOffsetY;
        public float imageHeight;

        /**
         * -1 means no pointer is being tracked.
         */
        public int activePointerId = -1;


        /**
         * Set on each ACTION_DOWN by testing touchBounds. While true, move events are not
         * consumed. It starts true.
         */
        public boolean outsideTouch;

        public RectF touchBounds;

        public Paint bitmapPaint;

        /**
         * SRC_IN keeps only the pixels where the destination already has content.
         */
        public Paint xferPaint;
        public RectF drawRect;
        public ScaleGestureDetector scaleDetector;
        public float pageWidth;
        public float scale;


        /**
         * Recomputes the fit scale and centering offsets with the same formulas the constructor
         * used for canvasMatrix. A screen point can then be mapped to output pixels by subtracting
         * the offsets and multiplying by scaleRatio. The background is drawn first, then each
         * TextOverlayView in child order.
         */
        public static Bitmap renderResult(StickerCanvasView stickerCanvasView) {

            final int maxSize = PermissionChecker.getMaxImageSize(stickerCanvasView.maxBitmapSize);

            TextFragment fragment = stickerCanvasView.ownerFragment();
            if (fragment.selectedIndex != -1) {
                // a selected layer index has no layer to render here
                throw new NullPointerException();
            }

            int resultWidth, resultHeight;

            float offsetX, offsetY;

            float bitmapWidth = fragment.backgroundBitmap.getWidth();
            float bitmapHeight = fragment.backgroundBitmap.getHeight();

            float effectiveScale;
            // For a 2000 x 1000 bitmap on a 1080-wide screen with room for 540 px of height, width
            // fits: effectiveScale is 0.54, offsetX is 0 because pageWidth equals screenWidth, and
            // the scaled size is 1080 x 540.
            if (stickerCanvasView.isFitWidth(fragment.backgroundBitmap)) {

                effectiveScale = stickerCanvasView.viewWidth / fragment.backgroundBitmap.getWidth();

                offsetX = (int) ((fragment.screenWidth - stickerCanvasView.pageWidth) / 2.0F);
            } else {

                effectiveScale = stickerCanvasView.availHeight / fragment.backgroundBitmap.getHeight();
                float ht2 = fragment.screenWidth / 2.0F;
                float wt2 = fragment.backgroundBitmap.getWidth() * effectiveScale / 2.0F;
                float diff1 = ht2 - wt2;
                offsetX = diff1;
            }

            // Centers vertically in screenHeight plus bannerHeight. With 1920 and 150, the example
            // gives 1035 - 270 = 765.
            float ht2 = (fragment.screenHeight + fragment.bannerHeight) / 2.0F;

            float wt2 = fragment.backgroundBitmap.getHeight() * effectiveScale / 2.0F;
            float diff1 = ht2 - wt2;
            offsetY = diff1;


            int scaledWidth = (int) (bitmapWidth * effectiveScale);
            int scaledHeight = (int) (bitmapHeight * effectiveScale);

            // Scales the longer side to maxSize. If maxSize were 1280, the ratio for 1080 x 540 is
            // about 1.185 and the output is about 1280 x 640.
            float scaleRatio = (float) maxSize / Math.max(scaledHeight, scaledWidth);
            resultWidth = (int) (scaledWidth * scaleRatio);
            resultHeight = (int) (scaledHeight * scaleRatio);

            // A non-positive result, as when maxSize is 0, falls back to the on-screen scaled
            // size.
            if (resultWidth <= 0) {
                resultWidth = scaledWidth;
            }
            if (resultHeight <= 0) {
                resultHeight = scaledHeight;
            }

            Bitmap resultBitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);

            Canvas resultCanvas = new Canvas(resultBitmap);

            Matrix saveMat = new Matrix();
            saveMat.reset();
            // Translating first and then scaling moves the image's top-left screen corner,
            // (offsetX, offsetY), to (0, 0) and multiplies screen distances by scaleRatio.
            saveMat.postTranslate(-offsetX, -offsetY);
            saveMat.postScale(scaleRatio, scaleRatio);

            resultCanvas.setMatrix(saveMat);

            // drawBitmap with a matrix concatenates it onto the canvas matrix, so background
            // pixels go through canvasMatrix to the screen and then through saveMat to the output.
            stickerCanvasView.drawContent(resultCanvas);

            for (int i = 0; i < fragment.textContainer.getChildCount(); i++) {
                Matrix textMat = new Matrix();
                View view = fragment.textContainer.getChildAt(i);
                if (!(view instanceof TextOverlayView)) {
                    continue;
                }
                TextOverlayView textPiece = (TextOverlayView) view;
                TextData textData = textPiece.getTextData();
                // In snap mode, the text's own canvas matrix is left out and only the export
                // translate and scale apply; otherwise the text is first placed with its screen
                // matrix.
                if (!textData.getSnapMode()) {
                    textMat.set(textData.getCanvasMatrix());
                }


                textMat.postTranslate(-offsetX, -offsetY);
                textMat.postScale(scaleRatio, scaleRatio);

                // setMatrix replaces rather than concatenates, so each text starts from its own
                // matrix and not the previous one's.
                resultCanvas.setMatrix(textMat);

                EditorHost.drawText(resultCanvas, textData, fragment.screenWidth);
            }

            return resultBitmap;

        }

        /**
         * Recomputes the on-screen bitmap rectangle after canvasMatrix changes and reapplies the
         * matrix to the stickers; each drag move calls it.
         */
        public final void updateBounds() {
            bounds.set(0, 0, TextFragment.this.backgroundBitmap.getWidth(), TextFragment.this.backgroundBitmap.getHeight());
            TextFragment.this.canvasMatrix.mapRect(bounds);
            initialBounds.set(0, 0, TextFragment.this.backgroundBitmap.getWidth(), TextFragment.this.backgroundBitmap.getHeight());
            TextFragment.this.applyMatrixToStickers(TextFragment.this.buildCanvasMatrix());
        }

        /**
         * Needs a non-null backgroundBitmap, because the image size is read after the guarded
         * block. Builds canvasMatrix, baseMatrix and textMatrix from the fragment's screen size
         * and bannerHeight, which must already be set.
         */
        public StickerCanvasView(Context context) {
            super(context);
            bounds = new RectF();
            initialBounds = new RectF();
            activePointerId = -1;
            touchBounds = new RectF();
            // Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, giving smooth edges and filtered
            // scaling.
            bitmapPaint = new Paint(3);

            xferPaint = new Paint(3);
            drawRect = new RectF();

            outsideTouch = true;
            tmpPoint = new float[2];
            pivot = new PointF();
            vGuideDst = new Path();
            hGuideDst = new Path();
            snapped = false;
            contentRect = new RectF();
            rotation = 0;
            // Snap tolerance in degrees.
            snapThreshold = 4f;

            rotationListener = new RotationDetector.RotationListener() {
                @Override
                public void onRotate(RotationDetector detector) {
                    float newAngle = detector.angle;


                    float matrixAngle = 0;
                    float[] values = new float[9];
                    TextFragment.this.canvasMatrix.getValues(values);
                    // atan2 of the skew-x and scale-x entries, in whole degrees. For a rotation by
                    // t these entries are -sin t and cos t, so the reading is -t, and postRotate
                    // by d lowers the reading by d.
                    matrixAngle = (float) Math.round(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));


                    // snap the rotation to a right angle when it comes close to one
                    if (matrixAngle == 0 ||
                            matrixAngle == 90 ||
                            matrixAngle == 180 ||
                            matrixAngle == -180 ||
                            matrixAngle == -90) {
                        // When the image already sits on a right angle and the detector moved less
                        // than the threshold since the last event, the event is absorbed: snapped
                        // is set and the matrix is left alone, which holds the orientation.
                        if (Math.abs(rotation - newAngle) < snapThreshold) {
                            snapped = true;
                            return;
                        }
                    }

                    // Each branch picks newAngle so the rotation applied below, rotation -
                    // newAngle, lands the reading exactly on 0, 90, 180, -180 or -90. Example:
                    // reading 2, rotation 0, newAngle -1 gives 2 - 0 - 1 = 1 < 4, so newAngle
                    // becomes -2 and postRotate(2) brings the reading to 0.
                    if (Math.abs((matrixAngle - rotation) + newAngle) < snapThreshold) {
                        newAngle = rotation - matrixAngle;
                        snapped = true;
                    } else if (Math.abs((matrixAngle - rotation) + newAngle - 90) < snapThreshold) {
                        newAngle = rotation + 90 - matrixAngle;
                        snapped = true;
                    } else if (Math.abs((matrixAngle - rotation) + newAngle - 180) < snapThreshold) {
                        newAngle = rotation + 180 - matrixAngle;
                        snapped = true;
                    } else if (Math.abs((matrixAngle - rotation) + newAngle + 180) < snapThreshold) {
                        newAngle = rotation - 180 - matrixAngle;
                        snapped = true;
                    } else if (Math.abs((matrixAngle - rotation) + newAngle + 90) < snapThreshold) {
                        newAngle = rotation - 90 - matrixAngle;
                        snapped = true;
                    } else {
                        snapped = false;
                    }


                    if (pivot == null) pivot = new PointF();
                    if (tmpPoint == null) tmpPoint = new float[2];
                    // The bitmap's center mapped through canvasMatrix, so rotation turns the image
                    // about its on-screen center.
                    float px = imageWidth / 2f;
                    float py = imageHeight / 2f;
                    float[] points = tmpPoint;
                    points[0] = px;
                    points[1] = py;
                    TextFragment.this.canvasMatrix.mapPoints(points);
                    pivot.set(points[0], points[1]);

                    Matrix m = TextFragment.this.canvasMatrix;
                    // Rotates by the change since the last event, then stores newAngle, so the
                    // next event applies only its own increment.
                    m.postRotate(rotation - newAngle, pivot.x, pivot.y);
                    rotation = newAngle;
                    invalidate();

                }
            };


            guidePaint = new Paint();
            vGuidePath = new Path();
            hGuidePath = new Path();

            xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // updateGuideWidth runs here before imageWidth is known, so guide paths built now sit
            // at the origin until resetGuidePaths runs again at the end.
            viewWidth = TextFragment.this.screenWidth;
            updateGuideWidth();


            if (TextFragment.this.backgroundBitmap != null) {
                updateGuideWidth();
                viewWidth = TextFragment.this.screenWidth;
                float imgW = TextFragment.this.backgroundBitmap.getWidth();
                float imgH = TextFragment.this.backgroundBitmap.getHeight();
                float imgCurrentW = TextFragment.this.backgroundBitmap.getWidth();
                float imgCurrentH = TextFragment.this.backgroundBitmap.getHeight();

                // Both pairs read the same bitmap, so scaleToFill is 1 and diffX and diffY below
                // are 0.
                float scaleXToFill = imgW / imgCurrentW;
                float scaleYToFill = imgH / imgCurrentH;
                float scaleToFill = Math.max(scaleXToFill, scaleYToFill);

                // Height left for the image: the screen height minus the banner and the toolbar
                // dimension.
                availHeight = TextFragment.this.screenHeight - bannerHeight - getResources().getDimension(R.dimen.height_toolbar) - 0;
                boolean fitWidth = this.isFitWidth(TextFragment.this.backgroundBitmap);
                int imgW_ = TextFragment.this.backgroundBitmap.getWidth();
                int imgH_ = TextFragment.this.backgroundBitmap.getHeight();
                // For a 1000 x 2000 bitmap on a 1080-wide screen with availHeight 1600, width
                // fitting would need 2160 px, so height fits: scale 0.8, scaled width 800,
                // viewOffsetX 540 - 400 = 140.
                if (fitWidth) {
                    this.scale = viewWidth / imgW_;
                    viewOffsetX = (int) ((TextFragment.this.screenWidth - pageWidth) / 2.0F);
                } else {
                    this.scale = availHeight / imgH_;
                    float scaledImgWidth_ = imgW_ * scale;
                    viewOffsetX = TextFragment.this.screenWidth / 2.0F - scaledImgWidth_ / 2.0F;
                }
                float scaledImgWdith = imgH_ * this.scale;
                // Centers the scaled height in screenHeight plus bannerHeight: half the span minus
                // half the scaled height.
                viewOffsetY = (TextFragment.this.screenHeight + bannerHeight) / 2.0F - scaledImgWdith / 2.0F;

                // Scales, then translates, using the same numbers as scale and the view offsets
                // and as renderResult. This keeps the screen and the export aligned.
                if (selectedIndex == -1) {
                    if (TextFragment.this.canvasMatrix == null) TextFragment.this.canvasMatrix = new Matrix();
                    TextFragment.this.canvasMatrix.reset();
                    if (this.isFitWidth(TextFragment.this.backgroundBitmap)) {
                        baseScale = this.viewWidth / TextFragment.this.backgroundBitmap.getWidth();
                        baseOffsetX = (int) ((TextFragment.this.screenWidth - this.pageWidth) / 2.0F);
                    } else {
                        baseScale = this.availHeight / TextFragment.this.backgroundBitmap.getHeight();
                        float ht = (float) TextFragment.this.screenWidth / 2.0F;
                        float wt = (float) TextFragment.this.backgroundBitmap.getWidth() * baseScale / 2.0F;
                        float diff = ht - wt;
                        baseOffsetX = diff;
                    }

                    float ht = ((float) TextFragment.this.screenHeight + (float) TextFragment.this.bannerHeight) / 2.0F;

                    float wt = (float) TextFragment.this.backgroundBitmap.getHeight() * baseScale / 2.0F;
                    float diff = ht - wt;
                    baseOffsetY = diff;
                    TextFragment.this.canvasMatrix.postScale(baseScale, baseScale);
                    TextFragment.this.canvasMatrix.postTranslate(baseOffsetX, baseOffsetY);


                } else {
                    if (TextFragment.this.canvasMatrix == null) TextFragment.this.canvasMatrix = new Matrix();
                    TextFragment.this.canvasMatrix.reset();
                    TextFragment.this.canvasMatrix.postScale(scaleToFill, scaleToFill);
                }

                float diffX = (imgW - imgCurrentW * scaleToFill) / 2f;
                float diffY = (imgH - imgCurrentH * scaleToFill) / 2f;

                TextFragment.this.baseMatrix = new Matrix();
                TextFragment.this.baseMatrix.reset();
                TextFragment.this.baseMatrix.postScale(scale, scale);
                TextFragment.this.baseMatrix.postTranslate(viewOffsetX, viewOffsetY);

                TextFragment.this.textMatrix = new Matrix();
                TextFragment.this.textMatrix.reset();
                TextFragment.this.textMatrix.postScale(scale, scale);
                if (selectedIndex != -1) {
                    TextFragment.this.canvasMatrix.postScale(scale, scale);
                }

                TextFragment.this.textMatrix.postTranslate(viewOffsetX, viewOffsetY);
                if (selectedIndex != -1) {
                    TextFragment.this.canvasMatrix.postTranslate(viewOffsetX + diffX, viewOffsetY + diffY);
                    // a selected layer index has no layer to place here
                    throw new NullPointerException();
                } else {
                    // Pushes the new canvas matrix to any sticker views already in the container.
                    Matrix previousCanvasMatrix = TextFragment.this.buildCanvasMatrix();
                    TextFragment.this.applyMatrixToStickers(previousCanvasMatrix);
                }


            }
            this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
            imageWidth = TextFragment.this.backgroundBitmap.getWidth();
            imageHeight = TextFragment.this.backgroundBitmap.getHeight();

            rotationDetector = new RotationDetector(rotationListener);
            contentRect.set(0, 0, imageWidth, imageHeight);

            // Dash length is a fortieth of the screen width and the stroke a sixth of that; at
            // 1080 px this gives 27 px dashes and gaps with a 4.5 px line. A zero screen width
            // falls back to 5 for both.
            float defaultInterval = (float) TextFragment.this.screenWidth / 40f;
            if (defaultInterval <= 0) defaultInterval = 5f;
            float lineWidth = defaultInterval / 6f;
            if (lineWidth <= 0) lineWidth = 5f;


            guidePaint.setStrokeWidth(lineWidth);
            guidePaint.setPathEffect(new DashPathEffect(new float[]{defaultInterval, defaultInterval}, 0));
            guidePaint.setStyle(Paint.Style.STROKE);
            // Rebuilds the guides now that imageWidth and imageHeight are set.
            resetGuidePaths();
        }

        public float[] tmpPoint;
        public Paint guidePaint;
        public Path vGuidePath;
        public Path hGuidePath;
        public boolean snapped;
        public Path vGuideDst;
        public Path hGuideDst;
        public PointF pivot;
        public RectF contentRect;
        public float imageWidth;
        public RotationDetector rotationDetector;
        /**
         * Last angle reported by the rotation detector; rotation is applied as the difference from
         * it, and it resets to 0 when a secondary pointer lifts.
         */
        public float rotation;
        public float baseOffsetX;
        public float baseOffsetY;
        public float baseScale;
        public RotationDetector.RotationListener rotationListener;
        public float snapThreshold;
        /**
         * Screen height minus banner and toolbar; isFitWidth compares the fitted image height
         * against it.
         */
        public float availHeight;

        @Override
        public void onDraw(Canvas canvas) {
            drawContent(canvas);
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Both detectors see every event, before the layer check.
            scaleDetector.onTouchEvent(event);
            rotationDetector.onTouchEvent(event);
            int action = event.getAction();
            // With no layer index, returns false. Returning false on ACTION_DOWN means this view
            // gets no more events of that gesture.
            if (selectedIndex == -1) {
                return false;
            }

            int pointerId;
            int pointerIndex;
            switch (action & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:
                    final float x = event.getX();
                    final float y = event.getY();
                    lastX = x;
                    lastY = y;
                    activePointerId = event.getPointerId(0);
                    // Inclusive edge test against touchBounds decides whether the following moves
                    // drag the image.
                    if (x >= touchBounds.left && x <= touchBounds.right && y >= touchBounds.top && y <= touchBounds.bottom) {
                        outsideTouch = false;
                    } else {
                        outsideTouch = true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (outsideTouch) {
                        return false;
                    }
                    pointerIndex = event.findPointerIndex(activePointerId);
                    final float curX = event.getX(pointerIndex);
                    final float curY = event.getY(pointerIndex);
                    float diffX = curX - lastX;
                    float diffY = curY - lastY;
                    // Adds the finger's movement to canvasMatrix; moving from (100, 200) to (110,
                    // 195) shifts the image by (10, -5).
                    TextFragment.this.canvasMatrix.postTranslate(diffX, diffY);
                    updateBounds();
                    lastX = curX;
                    lastY = curY;

                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = -1;
                    snapped = false;
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting a second finger ends a rotation gesture, so the stored angle and
                    // snap state reset.
                    rotation = 0;
                    snapped = false;
                    pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        // Rebases the last position on the remaining pointer, so the next move
                        // does not jump by the distance between fingers.
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;

            }
            // After every handled event, the stickers get the current matrix and a redraw is
            // posted; returning true keeps the gesture coming to this view.
            TextFragment.this.applyMatrixToStickers(TextFragment.this.buildCanvasMatrix());

            postInvalidate();
            return true;
        }


        public final void drawContent(Canvas canvas) {
            // With a layer index set, only drawRect is sized to the screen and no bitmap is drawn;
            // otherwise the background is drawn through canvasMatrix unless it has been recycled.
            if (selectedIndex != -1) {
                drawRect.set(0, 0, TextFragment.this.screenWidth, TextFragment.this.screenHeight);

            } else if (TextFragment.this.backgroundBitmap != null && !TextFragment.this.backgroundBitmap.isRecycled()) {
                canvas.drawBitmap(TextFragment.this.backgroundBitmap, TextFragment.this.canvasMatrix, bitmapPaint);
            }
            // The guides are mapped through canvasMatrix into separate paths, so the dashed center
            // lines follow the image; they are drawn only while a snap holds.
            if (snapped) {
                vGuidePath.transform(TextFragment.this.canvasMatrix, vGuideDst);
                hGuidePath.transform(TextFragment.this.canvasMatrix, hGuideDst);
                canvas.drawPath(vGuideDst, guidePaint);
                canvas.drawPath(hGuideDst, guidePaint);
            }
        }

        /**
         * True when the bitmap, scaled to viewWidth, fits in availHeight. A 2000 x 1000 bitmap at
         * width 1080 is 540 px tall, so it fits whenever availHeight is at least 540.
         */
        public boolean isFitWidth(Bitmap layerBmp) {
            float fitScale = viewWidth / layerBmp.getWidth();
            return availHeight >= layerBmp.getHeight() * fitScale;
        }

        /**
         * Center lines in bitmap coordinates that run a fifth of the image past each edge; for
         * 1000 x 500, the vertical line goes from (500, -100) to (500, 600) and the horizontal
         * from (-200, 250) to (1200, 250).
         */
        public final void resetGuidePaths() {
            vGuidePath.reset();
            hGuidePath.reset();
            vGuidePath.moveTo(imageWidth / 2f, -imageHeight / 5f);
            vGuidePath.lineTo(imageWidth / 2f, imageHeight * 6f / 5f);
            hGuidePath.moveTo(-imageWidth / 5f, imageHeight / 2f);
            hGuidePath.lineTo(imageWidth * 6f / 5f, imageHeight / 2f);
        }

        /**
         * pageWidth tracks the screen width and feeds the width-fit offset, which is 0 while the
         * two are equal.
         */
        public void updateGuideWidth() {
            pageWidth = TextFragment.this.screenWidth;
            resetGuidePaths();
        }

        /**
         * Gives the static renderResult access to the fragment that owns the given view.
         */
        private TextFragment ownerFragment() {
            return TextFragment.this;
        }

        /**
         * Receives scale gestures from scaleDetector, which gets every touch event in
         * onTouchEvent.
         */
        public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                detector.getScaleFactor();
                // there is no layer to scale in this view
                if (detector.isInProgress()) {
                    throw new NullPointerException();
                }
                throw new NullPointerException();
            }
        }


    }
}
