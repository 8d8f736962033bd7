/*
 * Hosts a drawing screen over a photo. initContent reads screen metrics and wires the tool, undo,
 * redo, slider and preview listeners. It also lists the brush folders and stroke shapes from
 * assets, then stacks a photo view and a BrushCanvasView, both fitted to the screen, inside
 * rootImage. The canvas starts with small copies of the first folder's brush tips and with the
 * first stroke shape, while the full-size tips stay in brushBitmaps for recoloring. The bitmap
 * helpers mask a solid color with a brush or shape, and toPercent maps a value in a range onto 0
 * to 100. Done hands the canvas result to EditActivity, and back dismisses the fragment.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import blur.BlurEraserFragment;

import app.brush.ui.DialogClickAdapter;
import app.brush.ui.EraserActionListener;
import app.brush.ui.EraserClickListener;
import app.brush.ui.EraserHardnessSeekListener;
import app.brush.ui.EraserSizeSeekListener;
import app.brush.ui.FragmentCallbackAdapter;
import app.brush.ui.PreviewTouchListener;
import app.brush.ui.TextClickListener;
import app.brush.ui.ToolDialogClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import app.brush.canvas.BrushCanvasView;

import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;
import com.bramerel.editor.view.CircleSizePaint;

import app.editor.ZoomImageView;

import history.DrawHistory;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;

import permission.PermissionChecker;

import text.draw.ui.TextDrawFragment;

import tint.IconTint;

public class DrawImageFragment extends BaseMvpFragment<Object, Object> {
    public DecimalFormat decimalFormat;
    /**
     * Pixel sizes of 70dp and 100dp (the next field) for this display, computed in initContent.
     * For example, at density 3.0 these are 210 and 300.
     */
    public int sizeDp70;
    public int toolbarSize;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnBack)
    public ImageButton btnBack;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnDone)
    public ImageButton btnDone;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnPreview)
    public ImageButton btnPreview;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnRedo)
    public ImageButton btnRedo;

    @BindView(photoBeautyPlus.makeup.camera.R.id.btnUndo)
    public ImageButton btnUndo;

    @BindView(photoBeautyPlus.makeup.camera.R.id.circleSizePaint)
    public CircleSizePaint circleSizePaint;

    @BindView(photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    @BindView(photoBeautyPlus.makeup.camera.R.id.imvDraw)
    public ImageView imvDraw;

    @BindView(photoBeautyPlus.makeup.camera.R.id.imvEraser)
    public ImageView imvEraser;

    @BindView(photoBeautyPlus.makeup.camera.R.id.imvShape)
    public ImageView imvShape;

    @BindView(photoBeautyPlus.makeup.camera.R.id.imvText)
    public ImageView imvText;

    @BindView(photoBeautyPlus.makeup.camera.R.id.llDraw)
    public View llDraw;

    @BindView(photoBeautyPlus.makeup.camera.R.id.llEraser)
    public View llEraser;

    @BindView(photoBeautyPlus.makeup.camera.R.id.llSb)
    public LinearLayout llSb;

    @BindView(photoBeautyPlus.makeup.camera.R.id.llShape)
    public View llShape;

    @BindView(photoBeautyPlus.makeup.camera.R.id.llText)
    public View llText;
    public int screenWidth;
    public int screenHeight;
    public DisplayMetrics displayMetrics;
    public AlertDialog.Builder dialogBuilder;
    public CutEraserFragment.EraserListener touchListener;

    @BindView(photoBeautyPlus.makeup.camera.R.id.maskRedo)
    public View maskRedo;

    @BindView(photoBeautyPlus.makeup.camera.R.id.maskUndo)
    public View maskUndo;

    @BindView(photoBeautyPlus.makeup.camera.R.id.rootImage)
    public RelativeLayout rootImage;

    @BindView(photoBeautyPlus.makeup.camera.R.id.sbSize)
    public SeekBar sbSize;

    @BindView(photoBeautyPlus.makeup.camera.R.id.sbHardness)
    public SeekBar sbHardness;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvAmount)
    public TextView tvAmount;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvAmountHardness)
    public TextView tvAmountHardness;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvDraw)
    public TextView tvDraw;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvEraser)
    public TextView tvEraser;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvSbTitle)
    public TextView tvSbTitle;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvSbTitleHardness)
    public TextView tvSbTitleHardness;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvShape)
    public TextView tvShape;

    @BindView(photoBeautyPlus.makeup.camera.R.id.tvText)
    public TextView tvText;
    /**
     * The image being drawn on. initContent reads it for the history, the fit matrix and both
     * stacked views, and nothing in this class assigns it, so it must be set before initContent
     * runs.
     */
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public BrushCanvasView drawView;
    public BrushCanvasView brushCanvas;
    public Bitmap shapeBitmap;
    public DrawHistory textureMaskView;
    /**
     * Full-size brush tips decoded from one draw subfolder. loadBrushes refills this list, and
     * createBrushBitmaps reads it.
     */
    public List<Bitmap> brushBitmaps;
    /**
     * Subfolder names under the draw asset folder, in listing order. loadBrushes selects a folder
     * by its index in this array.
     */
    public String[] drawFolders;

    public ImageView copedImageView;
    /**
     * One asset path per brush folder, each pointing at the first file that folder lists.
     */
    public List<String> drawAssetPaths;
    public List<String> shapeAssetNames;
    /**
     * Default brush size, which resetBrush restores.
     */
    public int brushSize = 22;
    public int selectedShapeIndex = 0;

    public static final int DEFAULT_BRUSH_INDEX = 0;

    /**
     * Host activity, captured in onCreate. initContent, the tint helpers and the brush preview
     * read it, so they rely on onCreate having run.
     */
    public FragmentActivity activity2;

    /**
     * Replaces the brush preview. It removes copedImageView from rootImage, gives it a new brush
     * bitmap of the given size, then re-adds it, which makes it the last child and so drawn above
     * the other children.
     */
    public static void updateCopedImage(DrawImageFragment fragment, int brushType, int size) {
        ImageView copedImageView = fragment.copedImageView;
        fragment.rootImage.removeView(copedImageView);
        Bitmap previewBitmap;
        // type 0 previews a circle brush, any other type a blur brush
        if (brushType == 0) {
            previewBitmap = BlurEraserFragment.createCircleBrush(size, fragment.activity2);
        } else {
            previewBitmap = BlurEraserFragment.createBlurBrush(size, fragment.activity2);
        }
        fragment.copedImageView.setImageBitmap(previewBitmap);
        fragment.rootImage.addView(fragment.copedImageView);
    }

    @Override
    public void initContent() {
        brushBitmaps = new ArrayList<>();
        decimalFormat = new DecimalFormat("0.#####");

        DisplayMetrics displayMetrics = activity2.getResources().getDisplayMetrics();
        this.displayMetrics = displayMetrics;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        sizeDp70 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70.0f, displayMetrics);
        toolbarSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100.0f, this.displayMetrics);
        this.drawAssetPaths = new ArrayList<>();

        this.btnUndo.setOnClickListener(new EraserClickListener(this, 0));
        this.btnRedo.setOnClickListener(new TextClickListener(this, 0));
        // This view is looked up from rootView rather than bound, so rootView must already be
        // inflated when initContent runs.
        this.copedImageView = (ImageView) this.rootView.findViewById(photoBeautyPlus.makeup.camera.R.id.copedImage);
        this.textureMaskView = new DrawHistory(getContext(), this.sourceBitmap, Boolean.FALSE);
        this.touchListener = new EraserActionListener(this);
        this.llDraw.setOnClickListener(new ToolDialogClickListener(this, 0));
        this.llEraser.setOnClickListener(new EraserClickListener(this, 1));
        this.llText.setOnClickListener(new TextClickListener(this, 1));
        this.llShape.setOnClickListener(new ToolDialogClickListener(this, 1));
        this.sbSize.setOnSeekBarChangeListener(new EraserSizeSeekListener(this));
        this.sbHardness.setOnSeekBarChangeListener(new EraserHardnessSeekListener(this));
        this.drawAssetPaths.clear();
        try {
            // If listing fails, the exception is only printed, and drawFolders keeps its earlier
            // value.
            this.drawFolders = this.getContext().getAssets().list("draw");
            // keep the first file of every brush folder
            for (int i = 0; i < this.drawFolders.length; i++) {
                String folderPath = "draw/" + this.drawFolders[i];
                // Only index 0 of each folder listing is used, so every brush folder is expected
                // to hold at least one file.
                this.drawAssetPaths.add(folderPath + "/" + this.getContext().getAssets().list(folderPath)[0]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<String> shapeNames = new ArrayList<>();
        try {
            String[] names = this.getContext().getAssets().list("shape/stroke");
            for (String name : names) {
                shapeNames.add(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the shape listing fails, shapeAssetNames becomes null rather than an empty list.
            shapeNames = null;
        }
        this.shapeAssetNames = shapeNames;
        // Fits the source into the full screen width and into the screen height minus 106dp. For
        // example, a 1080x2340 screen at density 3 leaves 2340 - 318 = 2022 pixels of height.
        Matrix matrix = reflect.MatrixHelper.fitCenter(this.sourceBitmap, this.screenWidth, (((int) (((float) this.screenHeight) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 106.0f, this.displayMetrics))) - 0));
        ZoomImageView zoomImageView = new ZoomImageView(this.getContext(), this.sourceBitmap);
        zoomImageView.setMatrixRoot(matrix);
        // Touch is turned off on the photo view. The drawing view, added after it, sits above it.
        zoomImageView.setCanableTouch(false);
        BrushCanvasView brushCanvasView = new BrushCanvasView(this.getContext(), this.sourceBitmap);
        this.drawView = brushCanvasView;
        View view = this.maskUndo;
        View view2 = this.maskRedo;
        // The canvas receives the undo and redo mask views directly and keeps its own references
        // to them.
        brushCanvasView.undoMask = view;
        brushCanvasView.redoMask = view2;
        this.drawView.setCanvasMatrix(matrix);
        this.drawView.setViewBg(zoomImageView);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, this.displayMetrics);
        reflect.MatrixHelper.scaleX(matrix);
        // Order matters: the photo view is added first so the drawing view is drawn over it.
        this.rootImage.addView(zoomImageView);
        this.rootImage.addView(this.drawView);
        // Loads folder 0, then gives the canvas 10x10 scaled copies of those tips. brushBitmaps
        // keeps the full-size originals.
        loadBrushes(0);
        BrushCanvasView canvasView = this.drawView;
        ArrayList<Bitmap> scaledBrushes = new ArrayList<>();
        for (Bitmap brush : brushBitmaps) {
            scaledBrushes.add(Bitmap.createScaledBitmap(brush, 10, 10, false));
        }
        canvasView.setListBrush(scaledBrushes);
        // The canvas starts with the first stroke shape. This reads shapeAssetNames, so it depends
        // on the shape listing above having found at least one file.
        try (InputStream shapeStream = this.getContext().getAssets().open("shape/stroke/" + shapeAssetNames.get(0))) {
            this.drawView.setShapeBitmap(BitmapFactory.decodeStream(shapeStream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.drawView.setIndexShape(0);
        // The draw tool is shown as selected when the screen opens.
        IconTint.applySelectedTint(activity2, this.imvDraw);
        this.tvDraw.setTextColor(this.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.text_select_main));
        this.btnPreview.setOnTouchListener(new PreviewTouchListener(this, 0));
        this.circleSizePaint.setShow(false);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
    }

    /**
     * Returns the canvas to plain drawing. The size goes back to 22 and eraser, text and shape
     * modes are turned off. Every tool is then shown unselected, and the draw tool is highlighted
     * again.
     */
    public void resetBrush() {

        this.brushSize = 22;
        this.drawView.setErasering(false);
        this.drawView.setTexting(false);
        this.drawView.setIsShape(false);
        resetToolColors();
        IconTint.applySelectedTint(this.activity2, this.imvDraw);
        this.tvDraw.setTextColor(this.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.tint_select_main));
    }

    /**
     * Copies input onto a new bitmap of the same size and config, using the paint alpha. The float
     * is truncated to int, and paint alpha runs from 0 to 255, so for example 127.9 draws at 127
     * of 255, about half opacity.
     */
    public final Bitmap applyAlpha(Bitmap input, float alpha) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAlpha((int) alpha);
        canvas.drawBitmap(input, 0, 0, paint);
        return output;
    }

    /**
     * Fills a same-size bitmap with color, then draws input over it with DST_IN. DST_IN keeps the
     * fill only where input has alpha, scaled by that alpha, so the result is input's silhouette
     * in a single color.
     */
    public final Bitmap tintBitmap(Bitmap input, int color) {
        Bitmap output = Bitmap.createBitmap(input.getWidth(),
                input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(output);
        Rect rect = new Rect(0, 0, input.getWidth(), input.getHeight());
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawRect(rect, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(input, 0, 0, paint);
        return output;
    }

    /**
     * Reads the named shape from shape/stroke when isStroke is true, otherwise from shape/fill,
     * and returns it recolored through tintBitmap.
     */
    public final Bitmap loadShapeBitmap(String shapeName, boolean isStroke, int color) {
        Bitmap shapeBitmap = null;
        if (isStroke) {
            try (InputStream shapeStream = getContext().getAssets().open("shape/stroke/" + shapeName)) {
                shapeBitmap = BitmapFactory.decodeStream(shapeStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            try (InputStream shapeStream = getContext().getAssets().open("shape/fill/" + shapeName)) {
                shapeBitmap = BitmapFactory.decodeStream(shapeStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tintBitmap(shapeBitmap, color);
    }

    /**
     * Builds one colored tip of size by size pixels per loaded brush, in the same order as
     * brushBitmaps. Each brush is scaled to size and used with DST_IN to mask a solid square of
     * color, as in tintBitmap.
     */
    public final List<Bitmap> createBrushBitmaps(int size, int color) {
        List<Bitmap> resultList = new ArrayList<>();
        Rect area = new Rect(0, 0, size, size);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

        for (Bitmap brush : brushBitmaps) {
            Bitmap brushMaskBitmap = Bitmap.createBitmap(
                    size, size, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(brushMaskBitmap);
            Bitmap scaledBrush = Bitmap.createScaledBitmap(
                    brush, size, size, false);

            maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // The same paint is left in DST_IN mode by the previous brush. Without this reset, the
            // square would be drawn as DST_IN onto an empty bitmap, leaving it fully transparent.
            paint.setXfermode(null);
            maskCanvas.drawRect(area, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            maskCanvas.drawBitmap(scaledBrush, 0, 0, paint);

            resultList.add(brushMaskBitmap);
        }
        return resultList;
    }

    public float fromPercent(int percent, float min, float max) {
        return android.support.v4.media.a_2.b(max - min, percent, 100.0f, min);
    }

    /**
     * Maps value linearly from min to max onto 0 to 100. For example, value 40 with min 20 and max
     * 60 gives 20 * 100 / 40 = 50. Equal min and max divide by zero, which in float arithmetic
     * gives an infinite or NaN result.
     */
    public float toPercent(float value, float min, float max) {
        return ((value - min) * 100.0f) / (max - min);
    }

    /**
     * Puts all four tool icons and labels into the unselected look. resetBrush then highlights the
     * draw tool on top of this.
     */
    public final void resetToolColors() {
        IconTint.applyNormalTint(activity2, imvDraw);
        IconTint.applyNormalTint(activity2, imvEraser);
        IconTint.applyNormalTint(activity2, imvText);
        IconTint.applyNormalTint(activity2, imvShape);

        tvDraw.setTextColor(activity2.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.text_main));
        tvEraser.setTextColor(activity2.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.text_main));
        tvText.setTextColor(activity2.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.text_main));
        tvShape.setTextColor(activity2.getResources().getColor(photoBeautyPlus.makeup.camera.R.color.text_main));
    }

    /**
     * Replaces brushBitmaps with every file in the chosen draw subfolder, decoded in listing
     * order. An IOException from any file ends the whole loop, keeping only the tips read before
     * it.
     */
    public final void loadBrushes(int folderIndex) {
        brushBitmaps.clear();

        try {
            String[] list = getContext().getAssets().list("draw/" + drawFolders[folderIndex]);
            for (int i = 0; i < list.length; i++) {
                try (InputStream brushStream = getContext().getAssets().open("draw/" + drawFolders[folderIndex] + "/" + list[i])) {
                    brushBitmaps.add(BitmapFactory.decodeStream(brushStream));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return photoBeautyPlus.makeup.camera.R.layout.activity_draw_image;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stored here because initContent and the tint and preview helpers read activity2 rather
        // than calling getActivity.
        activity2 = getActivity();

    }

    /**
     * Builds and shows a flower-wheel color picker that starts at -1, which as an ARGB int is
     * opaque white. OK is wired through ColorPickerOkListener with the builder and a wrapper
     * around listener. Cancel uses the shared DialogClickAdapter instance.
     */
    public final void showColorPicker(OnColorSelectedListener listener) {
        Context context = getContext();
        ColorPickerBuilder builder = new ColorPickerBuilder(context);
        builder.dialogBuilder.setTitle("Color Picker");
        builder.setInitialColor(-1);
        builder.setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.colorPickerView.setDensity(12);
        FragmentCallbackAdapter colorChangedListener = FragmentCallbackAdapter.zeroInstance;
        builder.colorPickerView.addOnColorChangedListener(colorChangedListener);
        com.applovin.exoplayer2.e.b.c_2 pickerClickListener = new com.applovin.exoplayer2.e.b.c_2(listener, 5);
        androidx.appcompat.app.AlertDialog.Builder alertBuilder = builder.dialogBuilder;
        ColorPickerOkListener positiveListener = new ColorPickerOkListener(builder, pickerClickListener);
        alertBuilder.setPositiveButton("OK", positiveListener);
        DialogClickAdapter negativeListener = DialogClickAdapter.zeroInstance;
        alertBuilder.setNegativeButton("Cancel", negativeListener);
        builder.build().show();
    }

    /**
     * Back dismisses the fragment. Done works only with storage permission: it passes the canvas
     * result bitmap to EditActivity, pops the back stack and asks the activity to remove this
     * fragment. Without permission it only shows a toast and stays open. The host must be an
     * EditActivity, or the casts throw ClassCastException.
     */
    @OnClick({photoBeautyPlus.makeup.camera.R.id.btnBack, photoBeautyPlus.makeup.camera.R.id.btnDone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == photoBeautyPlus.makeup.camera.R.id.btnBack) {
            dismissSelf();
        } else if (id == photoBeautyPlus.makeup.camera.R.id.btnDone) {
            if (PermissionChecker.hasStoragePermission(getActivity())) {
                ((EditActivity) getActivity()).applyBitmap(drawView.getResultBitmap());
                getActivity().getSupportFragmentManager().popBackStack();
                ((EditActivity) getActivity()).removeFragment(this);
            } else {
                Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showDiscardDialog() {
        // Finds the text-draw fragment by its tag. If it is currently added, its editing is
        // finished instead of showing the discard dialog; otherwise the base dialog is shown.
        TextDrawFragment textDrawFragment = (TextDrawFragment) getActivity().getSupportFragmentManager().findFragmentByTag("textDrawFragment");
        if (textDrawFragment != null && textDrawFragment.isAdded()) {

            textDrawFragment.finishEditing();
        } else {
            super.showDiscardDialog();
        }
    }

    /**
     * Callback type that showColorPicker takes for the picked color.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

}
