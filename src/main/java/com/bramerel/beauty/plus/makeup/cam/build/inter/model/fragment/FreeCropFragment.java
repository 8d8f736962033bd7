/*
 * Lets the user trace a free-form crop outline over an image, then either sends the cut-out to a
 * dispersion screen or refines it with an eraser brush before returning a trimmed bitmap to the
 * hosting EditActivity. initContent places a CropPathView sized to fit above the bottom bar,
 * registering the fragment as its CropPathListener, so onCropPathFinished receives the outline and
 * the cut bitmap. The Next button checks those results. Unless the dispersion argument was set, it
 * swaps the crop view for an EraserView built around a sticker of the edited bitmap. Brush size
 * and hardness live in the "setting_eraser" preferences, which the seek bars, the preview drawing
 * and the eraser setup all share. Done trims the fully zero border from the eraser's result, hands
 * it to the activity and pops this fragment off the back stack.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import tint.IconTint;
import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;
import sticker.StickerView2;
import editor.CropPathView;
import editor.EraserView;
import permission.PermissionChecker;
import app.collage.DispersionFragment;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import reflect.MatrixHelper;

import photoBeautyPlus.makeup.camera.R;

/**
 * Implements CropPathListener so the CropPathView created in initContent can deliver its finished
 * outline to onCropPathFinished. Both MVP factory methods return null, and the type arguments are
 * plain Object.
 */
public class FreeCropFragment extends BaseMvpFragment<Object, Object> implements CropPathView.CropPathListener {
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fmlEditSponsored;
    @BindView(R.id.ll_edit_sponsored)
    public LinearLayout llEditSponsored;
    @BindView(R.id.textCut)
    public TextView textCut;
    @BindView(R.id.imvCut)
    public ImageView imageCut;
    @BindView(R.id.btnClear)
    public LinearLayout btnClear;
    @BindView(R.id.imvClear)
    public ImageView imageClear;
    @BindView(R.id.textClear)
    public TextView textClear;
    @BindView(R.id.btnCut)
    public LinearLayout btnCut;
    @BindView(R.id.btnBack)
    public ImageButton btnBack;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.btnNext)
    public ImageButton btnNext;
    @BindView(R.id.progressNext)
    public ProgressBar progressNext;
    @BindView(R.id.btnCancelCrop)
    public ImageButton btnCancelCrop;
    @BindView(R.id.btnDone)
    public ImageButton btnDone;
    @BindView(R.id.btnZoom)
    public LinearLayout btnZoom;
    @BindView(R.id.btnEraser)
    public LinearLayout btnEraser;
    @BindView(R.id.btnRedraw)
    public LinearLayout btnRedraw;
    @BindView(R.id.rootImage)
    public RelativeLayout rootImage;
    @BindView(R.id.llTop)
    public ConstraintLayout llTop;
    @BindView(R.id.llBottom)
    public RelativeLayout llBottom;
    @BindView(R.id.imvZoom)
    public ImageView imvZoom;
    @BindView(R.id.textZoom)
    public TextView textZoom;
    @BindView(R.id.imvEraser)
    public ImageView imvEraser;
    @BindView(R.id.textEraser)
    public TextView textEraser;
    @BindView(R.id.imvRedraw)
    public ImageView imvRedraw;
    @BindView(R.id.textRedraw)
    public TextView textRedraw;
    @BindView(R.id.llTopEraser)
    public RelativeLayout llTopEraser;
    @BindView(R.id.llBottomEraser)
    public LinearLayout llBottomEraser;
    @BindView(R.id.seekBarSize)
    public SeekBar seekBarSize;
    @BindView(R.id.textSize)
    public TextView textSize;
    @BindView(R.id.seekBarHardness)
    public SeekBar seekBarHardness;
    @BindView(R.id.textHardness)
    public TextView textHardness;
    @BindView(R.id.previewSizeAndHardness)
    public ImageView previewSizeAndHardness;
    @BindView(R.id.maskUndo)
    public View maskUndo;
    @BindView(R.id.maskRedo)
    public View maskRedo;


    /**
     * Created in initContent and attached to rootImage only after the first layout pass. Clear
     * resets its drawing state, and Back re-adds it after Next has removed it.
     */
    public CropPathView cropPathView;
    /**
     * Stays null until Next runs outside dispersion mode. The Zoom, Eraser and Redraw handlers use
     * it directly, so they expect Next to have created it first.
     */
    public EraserView eraserView;

    /**
     * Outline from the crop view, set by onCropPathFinished. The dispersion branch passes it on to
     * the next fragment.
     */
    public Path cropPath;
    /**
     * Input image. It must be set before initContent, which builds the crop view and the fit
     * matrix from it.
     */
    public Bitmap sourceBitmap;
    /**
     * Mutable ARGB_8888 copy of the crop result. Next requires it to be non-null and wraps it in
     * the sticker view, so work done there does not change cropBitmap.
     */
    public Bitmap editedBitmap;
    /**
     * Crop result exactly as the crop view delivered it. It is handed unchanged to the eraser view
     * through setCropBitmap.
     */
    public Bitmap cropBitmap;

    /**
     * Fit-center transform for the crop view, computed once the bottom bar has a measured height.
     */
    public Matrix fitMatrix;
    public int screenHeight;
    public int screenWidth;
    /**
     * Reacts only to user drags (b is the fromUser flag). Each change sets the eraser's blur
     * radius, redraws the hardness preview and updates the label.
     */
    public SeekBar.OnSeekBarChangeListener hardnessListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (b) {
                eraserView.setBlurRadius(i);
                showBrushPreview(FreeCropFragment.this, 1, i);
                textHardness.setText(String.valueOf(i));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Hides the preview when the finger lifts. The next drag change adds it again.
            rootImage.removeView(previewSizeAndHardness);
        }
    };
    /**
     * Same pattern as hardnessListener, but it drives the stroke width and draws the size preview
     * (mode 0).
     */
    public SeekBar.OnSeekBarChangeListener sizeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            if (b) {
                eraserView.setStrokeWidth(i);
                showBrushPreview(FreeCropFragment.this, 0, i);
                textSize.setText(String.valueOf(i));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            rootImage.removeView(previewSizeAndHardness);
        }
    };
    /**
     * Read from the "dispersion" argument in onCreate and decides which branch Next takes. It
     * stays false when the fragment has no arguments.
     */
    public boolean isDispersion;


    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free_crop;
    }

    /**
     * Wires the seek bars, highlights the eraser and cut tools, records the display size and
     * creates the crop view. The view is added later from the layout callback, because its fit
     * area depends on llBottom's measured height.
     */
    @Override
    public void initContent() {
        getActivity();
        getActivity();
        seekBarHardness.setOnSeekBarChangeListener(hardnessListener);
        seekBarSize.setOnSeekBarChangeListener(sizeListener);
        selectEraserTool();
        selectCutTool();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        cropPathView = new CropPathView(getActivity(), sourceBitmap, this);
        llBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this block run once. Later layout passes would
                // otherwise recompute the matrix and try to add a view that already has a parent,
                // which addView rejects.
                llBottom.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, getResources().getDisplayMetrics());
                // Fits the image into the full width and the height left above the bottom bar,
                // less a 10dp gap. For example, a 2000px screen with a 300px bar at density 3
                // leaves 2000 - 300 - 30 = 1670px.
                fitMatrix = MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (screenHeight - llBottom.getHeight() - top));
                cropPathView.setupMatrix(fitMatrix);
                // Added after setupMatrix, so its first draw already uses the fitted transform.
                rootImage.addView(cropPathView);
            }
        });

    }

    @Override
    public void initListeners() {

    }

    /**
     * Arrives through the CropPathListener interface. The copy gives editedBitmap its own mutable
     * pixels, while cropBitmap keeps the bitmap that was delivered.
     */
    @Override
    public void onCropPathFinished(Path path, Bitmap bitmap) {
        cropPath = path;
        cropBitmap = bitmap;
        editedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    public void initViews() {

    }

    /**
     * Undoes the busy state that the Next handler sets at its start.
     */
    public void showNextButton() {
        progressNext.setVisibility(View.INVISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }

    // Shows a preview of the brush size (mode 0) or hardness (mode 1) and stores the value.
    public static void showBrushPreview(FreeCropFragment fragment, int mode, int value) {
        // Removal comes first because addView at the end would fail while the preview is still
        // attached from the previous change.
        fragment.rootImage.removeView(fragment.previewSizeAndHardness);
        Bitmap ext;
        if (mode == 0) {
            // Size preview: the circle's diameter is the value, floored at 5, drawn on a bitmap
            // with a 5px margin on each side. A value of 3 gives a 15x15 bitmap with a circle of
            // radius 2.5.
            int size = Math.max(value, 5);
            int d = size + 10;

                ext = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(ext);
                Paint paint = new Paint();
                paint.setStrokeWidth((float) 5);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(ext.getWidth() / 2.0f, ext.getHeight() / 2.0f, (float) size / 2.0f, paint);
                // Stores the floored size, so the hardness preview and the eraser setup always
                // read at least 5 from here.
                fragment.saveEraserSetting(0, size);
            } else {
                int eHardness;
                // Halves the slider value, using 4 when the half is not positive, then adds 50. A
                // value of 30 gives 15 and then 65, and values 0 and 1 both give 54.
                if (value / 2 > 0) {
                    eHardness = value / 2;
                } else {
                    eHardness = 4;
                }

                eHardness += 50;

                // hardnessCal is what remains below 100. For 65 it is 35, which makes
                // eraserHardness 0.035.
                int hardnessCal = 100 - eHardness;
                float eraserHardness = (float) hardnessCal * 0.001f;
                // The hardness preview is sized from the stored brush size, not from the slider. A
                // stored 50 gives a 100px square with centre 50 and radius 50 - 50 * 0.035 =
                // 48.25.
                int brushSize = fragment.getEraserSetting(0);
                int ext1 = brushSize * 2;
                float centerX = (float) ext1 / 2.0f;
                float centerY = (float) ext1 / 2.0f;
                float radius = (float) ext1 / 2.0f - (float) ext1 / 2.0f * eraserHardness;
                Bitmap preview = Bitmap.createBitmap(ext1, ext1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(preview);
                Paint paint = new Paint();
                paint.setStrokeWidth((float) 1);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX, centerY, radius, paint);
                // A second bitmap receives the filled disc so the edge stroke can be composited
                // over it.
                ext = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), preview.getConfig());
                Canvas canvas1 = new Canvas(ext);
                Path path = new Path();
                path.addCircle(centerX, centerY, radius, Path.Direction.CW);
                canvas1.drawBitmap(preview, 0.0f, 0.0f, null);
                float strokeWidth = fragment.getEraserSetting(0);
                Paint paint1 = new Paint();
                // DST_IN scales the existing pixels by the source alpha, so a zero-alpha stroke
                // clears what it covers. That cuts a band along the disc's edge, which the blur
                // mask below softens.
                paint1.setAlpha(0);
                paint1.setAntiAlias(true);
                paint1.setStyle(Paint.Style.STROKE);
                paint1.setStrokeJoin(Paint.Join.ROUND);
                paint1.setStrokeCap(Paint.Cap.ROUND);
                paint1.setStrokeWidth(strokeWidth);

                paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                // No blur is applied once eHardness reaches 100, which needs a slider value of at
                // least 100. Otherwise the radius is hardnessCal * strokeWidth * 1.8 / 200, so 35
                // with a 50px stroke gives 15.75.
                if (eHardness >= 100 || eHardness <= 0) {
                    paint1.setMaskFilter(null);
                } else if (eHardness <= 0) {
                    paint1.setMaskFilter(new BlurMaskFilter(strokeWidth * 1.8f / 2.0f, BlurMaskFilter.Blur.NORMAL));
                } else {
                    paint1.setMaskFilter(new BlurMaskFilter((float) hardnessCal * strokeWidth * 1.8f / 200.0f, BlurMaskFilter.Blur.NORMAL));
                }
                canvas1.drawPath(path, paint1);
                // Saves (eHardness - 50) * 2, so odd slider values round down to even: 31 stores
                // 30, and 0 or 1 store 8.
                fragment.saveEraserSetting(1, (eHardness - 50) * 2);
            }
            // Both modes end here and show the new bitmap in the shared preview view.
            fragment.previewSizeAndHardness.setImageBitmap(ext);
            fragment.rootImage.addView(fragment.previewSizeAndHardness);

        }

    /**
     * Clears the cut and clear highlights first, then marks the cut tool. When btnCut is not
     * bound, only the clearing step applies.
     */
    public void selectCutTool() {
        deselectCutTool();
        if (btnCut != null) {
            imageCut.setSelected(true);

            IconTint.applySelectedTint(getActivity(), imageCut);
            textCut.setSelected(true);
        }
    }

    /**
     * Resets all three eraser-tool tints and labels, then tints the eraser icon and selects its
     * label.
     */
    public void selectEraserTool() {
        deselectEraserTools();
        if (btnEraser != null) {

            IconTint.applySelectedTint(getActivity(), imvEraser);
            textEraser.setSelected(true);
        }
    }

    /**
     * Unselects both the cut and clear controls and restores the cut icon's normal tint. It acts
     * only when both buttons are bound.
     */
    public void deselectCutTool() {
        if (btnClear != null && btnCut != null) {
            imageCut.setSelected(false);
            IconTint.applyNormalTint(getActivity(), imageCut);
            textCut.setSelected(false);
            imageClear.setSelected(false);
            textClear.setSelected(false);
        }
    }

    /**
     * Resets zoom, eraser and redraw together, which lets the click handler treat the three as a
     * single-choice group.
     */
    public void deselectEraserTools() {
        if (btnRedraw != null && btnEraser != null) {
            IconTint.applyNormalTint(getActivity(), imvEraser);
            IconTint.applyNormalTint(getActivity(), imvRedraw);
            IconTint.applyNormalTint(getActivity(), imvZoom);
            textEraser.setSelected(false);
            textRedraw.setSelected(false);
            textZoom.setSelected(false);
        }
    }

    /**
     * Index 0 reads the brush size and any other index reads the hardness. Both come from the
     * private "setting_eraser" preferences and default to 50 when never saved.
     */
    public final int getEraserSetting(int index) {
        SharedPreferences preferences = getActivity().getSharedPreferences("setting_eraser", 0);
        if (index == 0) {
            return preferences.getInt("size", 50);
        }
        return preferences.getInt("hardness", 50);    }

    /**
     * Uses the same index convention as getEraserSetting. apply() updates the in-memory
     * preferences at once, so a read right after sees the new value, as when the hardness preview
     * reads the size.
     */
    public final void saveEraserSetting(int index, int value) {
        SharedPreferences preferences = getActivity().getSharedPreferences("setting_eraser", 0);
        SharedPreferences.Editor editor = preferences.edit();
        if (index == 0) {
            editor.putInt("size", value);
        } else {
            editor.putInt("hardness", value);
        }
        editor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is absent.
            isDispersion = bundle.getBoolean("dispersion");
        }
    }

    /**
     * Single handler for every button in the layout, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btnCancelCrop, R.id.btnClear, R.id.btnCut, R.id.btnDone, R.id.btnZoom, R.id.btnEraser, R.id.btnRedraw, R.id.btnBack, R.id.btnUndo, R.id.btnRedo, R.id.btnNext})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnCancelCrop:
                dismissSelf();
                break;
            case R.id.btnClear:
                // Returns the crop view to its starting state so the user can trace a new outline.
                if (cropPathView != null) {
                    cropPathView.path = null;
                    cropPathView.currentPath = cropPathView.initialPath;
                    cropPathView.points.clear();
                    cropPathView.reset();
                    cropPathView.prepare();
                    cropPathView.hasDrawn = false;
                    cropPathView.invalidate();
                    selectCutTool();
                }
                break;
            case R.id.btnDone:
                // Needs an eraser view that has both a path and a crop bitmap; otherwise the click
                // does nothing.
                if (eraserView != null && eraserView.getPath() != null && eraserView.getCropBitmap() != null) {
                    // Without storage permission, only a toast is shown and the fragment stays
                    // open.
                    if (PermissionChecker.hasStoragePermission(getActivity())) {
                        // Trim the transparent border around the erased result.
                        Bitmap b = eraserView.getCropBitmap();
                        int w = b.getWidth();
                        int h = b.getHeight();
                        int leftOffset = 0;
                        int topOffset = 0;
                        int rightOffset = w;
                        int bottomOffset = h;
                        int[] pixels = new int[(b.getWidth() * b.getHeight())];
                        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
                        boolean blankFound = false;
                        // Left edge: the first column, scanning left to right, that holds any
                        // non-zero pixel. Each column is searched from top to bottom.
                        for (int pixNum = 0; pixNum < b.getWidth() && !blankFound; pixNum++) {
                            int y = 0;
                            while (true) {
                                if (y >= b.getHeight()) {
                                    break;
                                } else if (pixels[(b.getWidth() * y) + pixNum] != 0) {
                                    leftOffset = pixNum;
                                    blankFound = true;
                                    break;
                                } else {
                                    y++;
                                }
                            }
                        }
                        boolean blankFound2 = false;
                        // Top edge: the first row with a non-zero pixel. It searches only from
                        // leftOffset rightwards, since the columns before it are already known to
                        // be all zero.
                        for (int pixNum2 = 0; pixNum2 < b.getHeight() && !blankFound2; pixNum2++) {
                            int x = leftOffset;
                            while (true) {
                                if (x >= b.getWidth()) {
                                    break;
                                } else if (pixels[(b.getWidth() * pixNum2) + x] != 0) {
                                    topOffset = pixNum2;
                                    blankFound2 = true;
                                    break;
                                } else {
                                    x++;
                                }
                            }
                        }
                        boolean blankFound3 = false;
                        // Right edge, exclusive: the last column, down to leftOffset, with a
                        // non-zero pixel at row topOffset or below. Adding 1 turns the index into
                        // an end bound.
                        for (int pixNum3 = b.getWidth() - 1; pixNum3 >= leftOffset && !blankFound3; pixNum3--) {
                            int y2 = b.getHeight();
                            while (true) {
                                y2--;
                                if (y2 < topOffset) {
                                    break;
                                } else if (pixels[(b.getWidth() * y2) + pixNum3] != 0) {
                                    rightOffset = pixNum3 + 1;
                                    blankFound3 = true;
                                    break;
                                }
                            }
                        }
                        boolean blankFound4 = false;
                        // Bottom edge, exclusive, found the same way within the columns from
                        // leftOffset to the right.
                        for (int pixNum4 = b.getHeight() - 1; pixNum4 >= topOffset && !blankFound4; pixNum4--) {
                            int x2 = b.getWidth();
                            while (true) {
                                x2--;
                                if (x2 < leftOffset) {
                                    break;
                                } else if (pixels[(b.getWidth() * pixNum4) + x2] != 0) {
                                    bottomOffset = pixNum4 + 1;
                                    blankFound4 = true;
                                    break;
                                }
                            }
                        }
                        // A 100x80 bitmap with non-zero pixels only in columns 10..59 and rows
                        // 5..44 gives createBitmap(b, 10, 5, 50, 40). If every pixel is zero, the
                        // offsets keep their start values and the whole bitmap is used.
                        Bitmap croppedBitmap = Bitmap.createBitmap(b, leftOffset, topOffset, rightOffset - leftOffset, bottomOffset - topOffset);
                        ((EditActivity) getActivity()).applyBitmap(croppedBitmap);
                        // Removes this fragment once the activity has taken the trimmed bitmap.
                        getActivity().getSupportFragmentManager().popBackStack();
                    } else {
                        Toast.makeText(getActivity(), "Don't save image!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btnZoom:
                // Zoom is exclusive with the brush tools, so the other highlights are cleared
                // before zoom's is set.
                eraserView.zoomMode = true;
                deselectEraserTools();
                if (btnZoom != null) {
                    IconTint.applySelectedTint(getActivity(), imvZoom);
                    textZoom.setSelected(true);
                }
                break;
            case R.id.btnEraser:
                // Leaving zoom and turning restore off makes brushing erase again.
                eraserView.zoomMode = false;
                eraserView.setRestore(false);
                selectEraserTool();
                break;
            case R.id.btnRedraw:
                eraserView.zoomMode = false;
                // Redraw is the restore tool: it turns zoom off, turns restore on and sets only
                // its own highlight.
                eraserView.setRestore(true);
                deselectEraserTools();
                if (btnRedraw != null) {
                    IconTint.applySelectedTint(getActivity(), imvRedraw);
                    textRedraw.setSelected(true);
                }
                break;
            case R.id.btnBack:
                // Returns to the crop step. The eraser view is detached but stays in the field,
                // and cropPathView, which Next removed, goes back in.
                rootImage.removeView(eraserView);
                rootImage.addView(cropPathView);
                llBottomEraser.setVisibility(View.INVISIBLE);
                llTopEraser.setVisibility(View.INVISIBLE);
                break;
            case R.id.btnUndo:
                if (eraserView != null) {
                    // The list to step through depends on the eraser's restoreMode: history when
                    // erasing, restoreHistory when restoring.
                    if (!eraserView.restoreMode) {
                        if (eraserView.history.size() > 0) {
                            EraserView eraserView2 = eraserView;
                            // Steps back one entry, clamped at 0. From index 0 the step lands on
                            // -1 and is pulled back, so the first state is shown again.
                            eraserView2.historyIndex--;
                            if (eraserView.historyIndex < 0) {
                                eraserView.historyIndex = 0;
                            }
                            EraserView eraserView3 = eraserView;
                            // The chosen history entry becomes the eraser's bitmap. Both caches
                            // are dropped so the next draw is built from that entry.
                            eraserView3.bitmap = Bitmap.createBitmap((Bitmap) eraserView3.history.get(eraserView.historyIndex));
                            eraserView.cachedPreview = null;
                            eraserView.cachedBitmap = null;
                        }
                    } else if (eraserView.restoreHistory.size() > 0) {
                        EraserView eraserView4 = eraserView;
                        eraserView4.restoreIndex--;
                        if (eraserView.restoreIndex < 0) {
                            eraserView.restoreIndex = 0;
                        }
                        EraserView eraserView5 = eraserView;
                        eraserView.restoreBitmap = Bitmap.createBitmap((Bitmap) eraserView5.restoreHistory.get(eraserView.restoreIndex));
                        eraserView.cachedPreview = null;
                        eraserView.cachedBitmap = null;
                    }
                    // refresh and invalidate run even when the chosen list is empty.
                    eraserView.refresh();

                    eraserView.invalidate();
                }
                break;
            case R.id.btnRedo:
                if (eraserView != null) {
                    if (!eraserView.restoreMode) {
                        if (eraserView.history.size() > 0) {
                            EraserView eraserView6 = eraserView;
                            // Steps forward, clamped to the last entry. With 3 entries, index 2
                            // becomes 3 and is set back to 2.
                            eraserView6.historyIndex++;
                            if (eraserView.historyIndex == eraserView.history.size()) {
                                eraserView.historyIndex = eraserView.history.size() - 1;
                            }
                            EraserView eraserView7 = eraserView;
                            eraserView7.bitmap = Bitmap.createBitmap((Bitmap) eraserView7.history.get(eraserView.historyIndex));
                            eraserView.cachedPreview = null;
                            eraserView.cachedBitmap = null;
                            eraserView.invalidate();
                        }
                    } else if (eraserView.restoreHistory.size() > 0) {
                        EraserView eraserView8 = eraserView;
                        eraserView8.restoreIndex++;
                        // Same forward clamp, applied to the restore list.
                        if (eraserView.restoreIndex == eraserView.restoreHistory.size()) {
                            eraserView.restoreIndex = eraserView.restoreHistory.size() - 1;
                        }
                        EraserView eraserView9 = eraserView;
                        eraserView9.restoreBitmap = Bitmap.createBitmap((Bitmap) eraserView9.restoreHistory.get(eraserView.restoreIndex));
                        eraserView.cachedPreview = null;
                        eraserView.cachedBitmap = null;
                        eraserView.invalidate();
                    }
                    eraserView.refresh();
                    eraserView.invalidate();
                }
                break;
            case R.id.btnNext:
                // Shows the progress indicator while the step runs. The dispersion branch leaves
                // it showing on success, while the other branch always restores the button at the
                // end.
                progressNext.setVisibility(View.VISIBLE);
                btnNext.setVisibility(View.INVISIBLE);

                if (isDispersion) {

                    // Dispersion needs a finished outline and the edited bitmap, plus storage
                    // permission.
                    if (cropPathView != null && cropPathView.getPath() != null && editedBitmap != null) {
                        if (PermissionChecker.hasStoragePermission(getActivity())) {
                            Bitmap source = this.sourceBitmap;
                            Context wrongContext = getActivity();
                            // Fit transform for the dispersion screen: the full display width and
                            // the display height less 156dp.
                            Matrix fitMatrix1 = MatrixHelper.fitCenter(source, wrongContext.getResources().getDisplayMetrics().widthPixels, (int) (((float) wrongContext.getResources().getDisplayMetrics().heightPixels) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 156, wrongContext.getResources().getDisplayMetrics())));

                            DispersionFragment dispersionFragment = new DispersionFragment();
                            Bitmap sB1 = sourceBitmap;
                            Path crop1 = cropPath;
                            cropPathView.getWidth();
                            cropPathView.getHeight();

                            Matrix inversion = new Matrix();
                            fitMatrix1.invert(inversion);
                            Path resultPath = new Path();
                            resultPath.addPath(crop1, inversion);
                            dispersionFragment.clipPath = resultPath;
                            dispersionFragment.clipPath = crop1;
                            // The new fragment receives the fit matrix, a mutable copy of the
                            // source image and the activity's bitmapResultListener. The activity
                            // then adds it under the tag "fragmentDispersion".
                            dispersionFragment.matrix = fitMatrix1;
                            dispersionFragment.sourceBitmap = sB1.copy(Bitmap.Config.ARGB_8888, true);
                            dispersionFragment.editListener = ((EditActivity) getActivity()).bitmapResultListener;
                            ((EditActivity) getActivity()).addFragment(dispersionFragment, "fragmentDispersion");
                        } else {
                            showNextButton();
                            Toast.makeText(getActivity(), "Don't go to dispersion!!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        showNextButton();
                        Toast.makeText(getActivity(), "Draw on the image to crop", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Eraser step: the crop view is removed, and an EraserView built over a
                    // StickerView2 of editedBitmap takes its place.
                    if (cropPathView != null && cropPathView.getPath() != null && editedBitmap != null) {
                        rootImage.removeView(cropPathView);

                        Bitmap editedCropBitmap = editedBitmap;
                        Bitmap deleteBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_delete_newpic);
                        Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_resize_newpic);
                        StickerView2 stickerView = new StickerView2(getActivity(), editedCropBitmap, null, deleteBitmap, scaleBitmap, null, null, R.drawable.ic_add_newpic, R.drawable.ic_delete_newpic, R.drawable.ic_resize_newpic);
                        EraserView eraserView1;
                        if (cropPathView != null) {
                            eraserView1 = new EraserView(getActivity(), stickerView, cropPathView.getPath());
                        } else {
                            eraserView1 = new EraserView(getActivity(), stickerView);
                        }
                        // Done later reads getCropBitmap back from this eraser and trims it.
                        eraserView1.setCropBitmap(cropBitmap);
                        eraserView1.setUndoListener(new UndoRedoVisibilityListener(this));
                        // Fitted to the display height less 206dp, a different reserve from the
                        // crop view's bottom bar plus 10dp.
                        eraserView1.setupMatrix(MatrixHelper.fitCenter(sourceBitmap, screenWidth, (int) (((float) screenHeight) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 206, getResources().getDisplayMetrics()))));
                        selectEraserTool();
                        // The labels and bars show the stored size and hardness, both 50 when
                        // nothing has been saved.
                        textSize.setText(String.valueOf(getEraserSetting(0)));
                        textHardness.setText(String.valueOf(getEraserSetting(1)));
                        seekBarSize.setProgress(getEraserSetting(0));
                        seekBarHardness.setProgress(getEraserSetting(1));
                        // From here on the field points at the new view, so the undo, redo and
                        // tool handlers act on it.
                        this.eraserView = eraserView1;
                        View undoMask = this.maskUndo;
                        View redoMask = this.maskRedo;
                        // The undo and redo mask views are passed to the eraser together with the
                        // undo listener set above.
                        eraserView1.undoMask = undoMask;
                        eraserView1.redoMask = redoMask;
                        // These reapply the stored values. The listeners ignore
                        // them because they are not from the user, so the eraser receives them
                        // only through the two calls that follow.
                        seekBarSize.setProgress(getEraserSetting(0));
                        seekBarHardness.setProgress(getEraserSetting(1));
                        // The eraser receives the stored values directly, hardness as blur radius
                        // and size as stroke width, the same mapping the seek-bar listeners use.
                        eraserView.setBlurRadius(seekBarHardness.getProgress());
                        eraserView.setStrokeWidth(seekBarSize.getProgress());
                        // Added only after setup, together with the eraser toolbars. Back reverses
                        // this step.
                        rootImage.addView(eraserView);
                        llBottomEraser.setVisibility(View.VISIBLE);
                        llTopEraser.setVisibility(View.VISIBLE);
                    } else {
                        // There is no outline or edited bitmap yet, so the user is asked to draw
                        // first.
                        Toast.makeText(getActivity(), "Draw on the image to crop", Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both outcomes of this branch.
                    showNextButton();
                }

                break;
        }
    }
}
