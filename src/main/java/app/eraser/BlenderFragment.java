/*
 * Builds a blending screen where a canvas view shows a background overlay image chosen from the
 * "overlay2" assets, with editable stickers layered above it. The first sticker is made from a
 * copy of the source bitmap. onCreateView wires buttons, tabs and seek bars to listener classes
 * that each receive this fragment and an integer code. It then lists the overlay assets into the
 * shared item list, builds the canvas, adds the sticker and loads the first overlay. sourceBitmap
 * must be assigned before the view is created, because it is copied for the sticker and drawn by
 * the canvas; loadOverlay later replaces it with the decoded overlay.
 */
package app.eraser;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.editor.view.CircleSizePaint;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import adapters.FrameAdapter;
import app.overlay.BitmapSticker;
import reflect.MatrixHelper;
import frame.FrameItem;
import photoBeautyPlus.makeup.camera.R;
import app.sticker.StickerView;
import tint.IconTint;
import blur.BlurEraserFragment;

public class BlenderFragment extends Fragment {

    public RelativeLayout extendsBackground;
    public LinearLayout layoutRoot;
    public LinearLayout adjustContainer;
    public RelativeLayout stickerContainer;
    public RelativeLayout eraserContainer;

    public ImageView cutEraserIcon, cutRedrawIcon, cutZoomIcon;
    public TextView eraserText, redrawText, zoomText;
    public LinearLayout eraserLayout, redrawLayout, zoomLayout;

    public ImageButton undoButton, redoButton, backEraserButton, doneButton, backButton, saveButton;
    public RelativeLayout backgroundTab, photoTab, adjustTab, eraserTab;

    public Context context;
    public Activity activity;

    public SeekBar opacitySeek, blurSeek, sizeSeek, hardnessSeek;
    public RecyclerView backgroundList;
    public CircleSizePaint sizePaint;
    public BlurEraserFragment.ResultListener resultListener;

    public String showMessage(int resId) {
        return getString(resId);
    }

    /**
     * Gives the three tool icons their normal tint and their labels the main text colour.
     * onCreateView starts the eraser tool with the selected tint and colour, and this resets that
     * look for all three tools.
     */
    public final void applyThemeColors() {
        IconTint.applyNormalTint(getActivity(), cutEraserIcon);
        IconTint.applyNormalTint(getActivity(), cutRedrawIcon);
        IconTint.applyNormalTint(getActivity(), cutZoomIcon);

        eraserText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
        redrawText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
        zoomText.setTextColor(getActivity().getResources().getColor(R.color.text_main));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned root view
        // itself.
        View rootView = inflater.inflate(R.layout.blender_fragment, container, false);
        context = getContext();
        activity = getActivity();


        undoButton = rootView.findViewById(R.id.btn_eraser_undo);
        redoButton = rootView.findViewById(R.id.btn_eraser_redo);
        backEraserButton = rootView.findViewById(R.id.btnBackEraser);
        doneButton = rootView.findViewById(R.id.btn_eraser_sticker_done);

        eraserLayout = rootView.findViewById(R.id.layout_eraser);
        redrawLayout = rootView.findViewById(R.id.layout_redraw);
        zoomLayout = rootView.findViewById(R.id.layout_zoom);

        cutEraserIcon = rootView.findViewById(R.id.btn_eraser_cut);
        // The eraser tool starts out selected, so its icon and label get the selected tint and
        // colour here.
        IconTint.applySelectedTint(getActivity(), cutEraserIcon);
        cutRedrawIcon = rootView.findViewById(R.id.btn_redraw_cut);
        cutZoomIcon = rootView.findViewById(R.id.btn_zoom_cut);

        eraserText = rootView.findViewById(R.id.text_eraser);
        eraserText.setTextColor(getActivity().getResources().getColor(R.color.selected_main));
        redrawText = rootView.findViewById(R.id.text_redraw);
        zoomText = rootView.findViewById(R.id.text_zoom);

        // Each listener class takes this fragment and an integer code, and the same class is
        // reused on several views with different codes, so a code has meaning only together with
        // its class.
        eraserLayout.setOnClickListener(new ToolClickListener(this, 2));
        redrawLayout.setOnClickListener(new ActionClickListener(this, 3));
        zoomLayout.setOnClickListener(new EraserClickListener(this, 3));

        backEraserButton.setOnClickListener(new ToolClickListener(this, 3));
        doneButton.setOnClickListener(new ActionClickListener(this, 4));

        // Starts as an empty array so that a failed asset listing leaves zero overlays rather than
        // null.
        String[] overlays = new String[0];
        try {
            overlays = getActivity().getAssets().list("overlay2");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Cleared first so that a second onCreateView on the same fragment instance does not
        // append the overlays twice.
        items.clear();
        for (int i = 0; i < overlays.length; i++) {
            // Asset paths are relative to the assets root, so the folder name is prefixed; a file
            // named a.png becomes "overlay2/a.png".
            String image = "overlay2/" + overlays[i];

            FrameItem item = new FrameItem(-1, image);
            item.type = 3;
            items.add(item);
        }


        extendsBackground = rootView.findViewById(R.id.llExtendsBackground);

        backButton = rootView.findViewById(R.id.btnBack);
        saveButton = rootView.findViewById(R.id.btnSave);

        layoutRoot = rootView.findViewById(R.id.layout);

        adjustContainer = rootView.findViewById(R.id.llExtendsAdjust);

        stickerContainer = rootView.findViewById(R.id.llStickerContainer);

        backgroundTab = rootView.findViewById(R.id.llBackground);
        photoTab = rootView.findViewById(R.id.llPhoto);
        adjustTab = rootView.findViewById(R.id.llAdjust);
        eraserTab = rootView.findViewById(R.id.llEraser);
        backgroundTab.setSelected(true);


        opacitySeek = rootView.findViewById(R.id.sbOpacity);
        blurSeek = rootView.findViewById(R.id.sbBlur);

        eraserContainer = rootView.findViewById(R.id.ll_sticker_edit_eraser);
        sizeSeek = rootView.findViewById(R.id.seekbar_size_cut);
        hardnessSeek = rootView.findViewById(R.id.seekbar_hardness_cut);
        sizePaint = rootView.findViewById(R.id.circleSize);
        sizePaint.setShow(false);

        backgroundList = rootView.findViewById(R.id.reBackground);

        backButton.setOnClickListener(new ToolClickListener(this, 0));
        saveButton.setOnClickListener(new ActionClickListener(this, 0));

        sizeSeek.setOnSeekBarChangeListener(new EraserSizeListener(this));
        hardnessSeek.setOnSeekBarChangeListener(new EraserHardnessListener(this));
        opacitySeek.setOnSeekBarChangeListener(new BitmapAlphaListener(this));
        blurSeek.setOnSeekBarChangeListener(new BlurListener(this));

        backgroundTab.setOnClickListener(new EraserClickListener(this, 0));
        photoTab.setOnClickListener(new ToolClickListener(this, 1));
        adjustTab.setOnClickListener(new ActionClickListener(this, 1));
        eraserTab.setOnClickListener(new EraserClickListener(this, 1));

        // Display size in pixels, used to fit both the canvas image and the sticker.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        stickerListener = new StickerDeselectListener(this);

        canvasView = new CanvasView(getContext(), sourceBitmap);
        // Fits the bitmap into the screen width and a height reduced by 106dp and by the ad banner
        // height. For example, a 1920px tall screen at density 3 loses 318px, and with a 150px
        // banner the image is fitted into 1452px.
        canvasView.setCanvasMatrix(MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106F, getResources().getDisplayMetrics())) - EditActivity.adBannerHeight));

        layoutRoot.addView(canvasView);
        // A copy is passed because addBitmapSticker recycles its argument, while the canvas view
        // still draws sourceBitmap itself.
        addBitmapSticker(sourceBitmap.copy(sourceBitmap.getConfig(), true));

        // The adapter must exist before loadOverlay runs, since loadOverlay marks the selected
        // item in it.
        frameAdapter = new FrameAdapter(items, getActivity(), false, R.layout.item_frame_02);
        frameAdapter.itemClickListener = new ResultListener(this);
        // Loads the first overlay as the canvas background, marks position 0 selected and replaces
        // sourceBitmap with the decoded overlay. This needs at least one file under "overlay2",
        // because get(0) on an empty list throws IndexOutOfBoundsException.
        loadOverlay(items.get(0), 0);
        backgroundList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        backgroundList.setAdapter(frameAdapter);

        return rootView;
    }


    /**
     * Creates an editable sticker from the bitmap, adds it to the sticker container and makes it
     * the current sticker. The argument is recycled, so callers must pass a bitmap they no longer
     * need.
     */
    public void addBitmapSticker(Bitmap bitmap) {
        // Draws into a fresh bitmap of the same size and config so that the result stays usable
        // after the argument is recycled below.
        Bitmap saveSticker = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(saveSticker);

        canvas.drawBitmap(bitmap, 0, 0, null);

        // Scale stickers larger than 1000px down, keeping the aspect ratio
        if (saveSticker.getWidth() > 1000) {
            // Width wins when both sides exceed 1000. A 2000x1000 bitmap has ratio 2, so the
            // height becomes 1000/2 = 500 and the result is 1000x500.
            int a = 1000;
            int b = (int) (a / ((float) bitmap.getWidth() / bitmap.getHeight()));
            Bitmap tempOut = Bitmap.createScaledBitmap(saveSticker, a, b, false);
            saveSticker = tempOut;
        } else if (saveSticker.getHeight() > 1000) {
            // Reached only when the width is at most 1000. An 800x1600 bitmap has ratio 0.5, so
            // the width becomes 1000*0.5 = 500 and the result is 500x1000.
            int a = 1000;
            int b = (int) (a * ((float) bitmap.getWidth() / bitmap.getHeight()));
            Bitmap tempOut = Bitmap.createScaledBitmap(saveSticker, b, a, false);
            saveSticker = tempOut;
        }

        // saveSticker is never the argument itself at this point, so recycling the argument leaves
        // the sticker bitmap intact.
        bitmap.recycle();

        // The delete and resize icons are decoded once and then shared by every sticker this
        // fragment creates.
        if (deleteIcon == null) {
            deleteIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_newpic);
        }

        if (resizeIcon == null) {
            resizeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_resize_newpic);
        }

        StickerView sticker = new StickerView(
                getContext(),
                saveSticker,
                null,
                deleteIcon,
                resizeIcon,
                "",
                null,
                R.drawable.ic_add_newpic,
                R.drawable.ic_add_newpic
        );

        sticker.setStickerViewEditModeListener(stickerListener);
        sticker.enableEditing = true;
        sticker.cutBitmapSticker = true;

        stickerContainer.addView(sticker);
        // Fits the sticker to the whole display rather than the reduced canvas height. It then
        // shrinks to 40% about the mapped centre of the bitmap, so the sticker appears centred
        // where the fitted image would be, at 0.4 of its fitted size.
        Matrix canvas_matrix = MatrixHelper.fitCenter(sticker.getSavedStickerBitmap(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        float[] centerPoint = {sticker.getSavedStickerBitmap().getWidth() / 2f, sticker.getSavedStickerBitmap().getHeight() / 2f};
        canvas_matrix.mapPoints(centerPoint);
        canvas_matrix.postScale(0.4f, 0.4f, centerPoint[0], centerPoint[1]);
        sticker.setMatix(canvas_matrix);
        sticker.setBitmapAlpha(100);
        sticker.setViewSelected(true);
        // Replaces any earlier reference, so only the most recently added sticker is tracked as
        // current.
        currentSticker = sticker;
    }

    /**
     * A plain view that draws one bitmap through a matrix; with a null bitmap it draws nothing.
     */
    public class CanvasView extends View {
        public Bitmap bitmap;
        public Matrix canvasMatrix = new Matrix();

        public CanvasView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (this.bitmap != null) {
                canvas.drawBitmap(this.bitmap, this.canvasMatrix, null);
            }
        }

        /**
         * The matrix is stored as given, so later changes to the same Matrix object show on the
         * next draw. Both setters use postInvalidate, which may be called off the UI thread, to
         * request a redraw.
         */
        public void setCanvasMatrix(Matrix matrix) {
            this.canvasMatrix = matrix;
            postInvalidate();
        }

        public void setSrcBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            postInvalidate();
        }
    }

    public FrameAdapter frameAdapter;

    public CanvasView canvasView;
    public int screenWidth, screenHeight;
    public Bitmap sourceBitmap;
    public BitmapSticker currentOverlay;
    public StickerView currentSticker;
    public StickerView.StickerEditListener stickerListener;
    public Bitmap deleteIcon;
    public Bitmap resizeIcon;
    public List<FrameItem> items = new ArrayList<>();

    public final boolean hasStickerListener() {
        return this.stickerListener != null;
    }

    /**
     * Moves the current overlay's bitmap and alpha onto the current sticker, turns editing back
     * on, hides the eraser panel and removes the overlay view from the container. Both
     * currentOverlay and currentSticker must be set before this is called.
     */
    public final void applyOverlayToSticker() {
        currentSticker.setBitmapSticker(currentOverlay.getSourceBitmap());
        currentSticker.enableEditing = true;
        currentSticker.setBitmapAlpha(currentOverlay.getBitmapAlpha());
        eraserContainer.setVisibility(View.INVISIBLE);
        stickerContainer.removeView(currentOverlay);
    }

    /**
     * Marks position i selected in the adapter, decodes the item's asset into sourceBitmap and
     * shows it on the canvas, fitted the same way as in onCreateView. frameAdapter and canvasView
     * must already exist. If opening the asset throws, the trace is printed and the previous
     * bitmap stays on screen.
     */
    public final void loadOverlay(FrameItem item, int i) {
        frameAdapter.setSelectedItem(i);
        // try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream stream = getActivity().getAssets().open(item.assetPath)) {
            sourceBitmap = BitmapFactory.decodeStream(stream);
            canvasView.setSrcBitmap(sourceBitmap);
            canvasView.setCanvasMatrix(MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (screenHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106F, getResources().getDisplayMetrics())) - EditActivity.adBannerHeight));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
