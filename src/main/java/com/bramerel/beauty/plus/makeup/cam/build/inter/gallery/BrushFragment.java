/*
 * Hosts a drawing screen over a bitmap. initContent scales sourceBitmap to the screen, wraps it in
 * a PaintView placed under the bound controls, and wires three seek bars, a five-entry tool menu
 * and a strip that shows either colour swatches or brush-image thumbnails. MenuSelectListener
 * switches PaintView's mode or eraser flag, swaps the strip's adapter and changes which footer is
 * visible. loadBrushBitmaps fills the brushBitmaps list from the asset folder at a given index.
 * sourceBitmap must be assigned and the views bound before initContent runs; apply hands
 * PaintView's bitmap to the host EditActivity, while cancel only dismisses.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applovin.exoplayer2.i.n_2;
import com.applovin.impl.mediation.debugger.ui.a.j_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.CropOption;
import com.bramerel.editor.view.CircleSizePaint;

import app.editor.BackgroundAdapter;
import app.editor.ItemInfo;

import app.brushcolor.BrushColorListener;

import app.collage.BottomMenuAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import photo.ui.BaseMvpFragment;
import photo.ui.MvpPresenter;
import photo.ui.MvpView;

import reflect.MatrixHelper;

import paint.PaintView;

import photoBeautyPlus.makeup.camera.R;

public class BrushFragment extends BaseMvpFragment<Object, Object> {

    /**
     * Created in initContent from the scaled sourceBitmap and null until then, so the undo, redo
     * and apply clicks rely on initContent having run.
     */
    public PaintView paintView;
    public BackgroundAdapter brushTypeAdapter;
    public BottomMenuAdapter.OnMenuItemClickListener menuListener;

    public BottomMenuAdapter menuAdapter;
    public static final int defaultMode = 0;
    public int screenWidth;
    public int screenHeight;
    /**
     * Decoded images of the most recently loaded brush folder. loadBrushBitmaps clears and refills
     * this list in place, and initContent passes this same list object to paintView.setBitmaps.
     */
    public List<Bitmap> brushBitmaps;
    /**
     * One asset path per brush folder, taken from the first file listed in that folder, given to
     * brushTypeAdapter as its items.
     */
    public List<String> brushPaths;
    public ColorAdapter colorAdapter;
    public ArrayList<CropOption> colorItems;
    public String colorArray[];
    public List<ItemInfo> menuItems;
    public Matrix imageMatrix = new Matrix();
    /**
     * Alpha of the size preview, saved while the eraser slider is dragged so it can be put back on
     * release.
     */
    public int savedAlpha = 255;
    public String[] brushFolders;
    @BindView(R.id.layout)
    public RelativeLayout layout;
    @BindView(R.id.buttonCancel)
    public ImageButton buttonCancel;
    @BindView(R.id.btnUndo)
    public ImageButton btnUndo;
    @BindView(R.id.btnRedo)
    public ImageButton btnRedo;
    @BindView(R.id.buttonApply)
    public ImageButton buttonApply;
    @BindView(R.id.skbSize)
    public SeekBar skbSize;
    @BindView(R.id.tvSizeCount)
    public TextView tvSizeCount;
    @BindView(R.id.skbOpacity)
    public SeekBar skbOpacity;
    @BindView(R.id.tvOpacityCount)
    public TextView tvOpacityCount;
    @BindView(R.id.supportFooter)
    public LinearLayout llSpDraw;
    @BindView(R.id.rcvColor)
    public RecyclerView rcvColor;
    @BindView(R.id.rcvMenu)
    public RecyclerView rcvMenu;
    @BindView(R.id.supportFooterEraser)
    public LinearLayout llSpEraser;
    @BindView(R.id.skbSizeEraser)
    public SeekBar sbSizeEraser;
    @BindView(R.id.tvSizeEraserCount)
    public TextView tvCoutEraser;
    @BindView(R.id.maskUndo)
    public View maskUdo;
    @BindView(R.id.maskRedo)
    public View maskRedo;
    @BindView(R.id.circleSize)
    public CircleSizePaint circleSizePaint;
    @BindView(R.id.btnPicker)
    public ImageButton btnPicker;
    /**
     * Current stroke width: it starts at 15 and the size slider updates it.
     */
    public int brushSize = 15;
    /**
     * Image to paint on. It must be set before initContent, which replaces it with a copy scaled
     * to fit the screen.
     */
    public Bitmap sourceBitmap;
    @BindView(R.id.llReBrush)
    public RelativeLayout llReBrush;
    @BindView(R.id.fml_edit_sponsored)
    public FrameLayout fml_edit_sponsored;

    public BrushFragment() {
        // The same listener object is attached to menuAdapter in initContent.
        menuListener=new BrushFragment.MenuSelectListener();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_brush;
    }

    @Override
    public void initContent() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        brushBitmaps = new ArrayList<>();
        // Five columns, one for each menu entry added below.
        rcvMenu.setLayoutManager(new GridLayoutManager(getActivity(),5));
        rcvMenu.setHasFixedSize(true);
        menuItems = new ArrayList<>();
        menuItems.add(new ItemInfo(R.drawable.ic_brush_line_newpic,R.drawable.ic_brush_line_newpic, getString(R.string.line)));
        menuItems.add(new ItemInfo(R.drawable.ic_brush_dash_newpic,R.drawable.ic_brush_dash_newpic, getString(R.string.dash)));
        menuItems.add(new ItemInfo(R.drawable.ic_brush_light_newpic,R.drawable.ic_brush_light_newpic, getString(R.string.light)));
        menuItems.add(new ItemInfo(R.drawable.ic_brush_custom_newpic, R.drawable.ic_brush_custom_newpic, getString(R.string.custom)));
        menuItems.add(new ItemInfo(R.drawable.ic_sticker_eraser_newpic,R.drawable.ic_eraser_newpic, getString(R.string.label_eraser)));

        menuAdapter = new BottomMenuAdapter(menuItems, getActivity());
        menuAdapter.listener = menuListener;
        rcvMenu.setAdapter(menuAdapter);
        menuAdapter.setSelectedPosition(0);
        colorArray = getResources().getStringArray(R.array.list_colors);
        colorItems = new ArrayList<>();
        // Each colour string becomes an unselected CropOption at the same index.
        for (int i = 0; i < colorArray.length; i++) {
            colorItems.add(i, new CropOption(colorArray[i], false));
        }

        colorAdapter = new ColorAdapter(colorItems);
        colorAdapter.listener = new n_2(this, 4);
        // Load brush image
        brushPaths = new ArrayList<>();
        try {
            // Each subfolder of assets/brushes is one brush, and the first file listed in it
            // becomes its thumbnail path. Every folder must hold at least one file for
            // fileNames[0] to exist. An IOException stops the loop and leaves brushPaths with the
            // folders read so far.
            brushFolders = getContext().getAssets().list("brushes");

            for (int i = 0; i < brushFolders.length; i++) {
                String folderPath = "brushes/" + brushFolders[i];
                String[] fileNames = getContext().getAssets().list(folderPath);
                String fistPath = folderPath + "/" + fileNames[0];
                brushPaths.add(fistPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        brushTypeAdapter = new BackgroundAdapter(brushPaths);
        brushTypeAdapter.listener = new BrushColorListener(this);
        rcvColor.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvColor.setAdapter(brushTypeAdapter);
        // Fit the bitmap inside the screen while keeping its aspect ratio
        int scaledWidth = screenWidth;
        int scaledHeight = screenHeight;
        if (scaledHeight > 0 && scaledWidth > 0) {
            float ratio = (float) sourceBitmap.getWidth() / sourceBitmap.getHeight();
            if ((float) scaledWidth / scaledHeight > ratio) {
                scaledWidth = (int) (scaledHeight * ratio);
            } else {
                scaledHeight = (int) (scaledWidth / ratio);
            }
            sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaledWidth, scaledHeight, true);
        }
        // The matrix is computed for the screen height less 146 dp, converted to pixels for the
        // current density.
        imageMatrix = MatrixHelper.fitCenter(sourceBitmap, screenWidth, screenHeight - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 146, getResources().getDisplayMetrics()));
        int widthBitmap = sourceBitmap.getWidth();
        int heightBitmap = sourceBitmap.getHeight();
        paintView = new PaintView(getContext(), sourceBitmap);
        paintView.setMatrix(imageMatrix);
        // The masks are assigned before updateUndoRedoMasks so that call has views to update.
        paintView.maskUndo = maskUdo;
        paintView.maskRedo = maskRedo;
        paintView.updateUndoRedoMasks();
        // Index 0 puts the canvas first among the layout's children, so the other children draw
        // over it.
        layout.addView(paintView, 0);
        // The default colour is entry 1 of list_colors, so that array needs at least two items.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        colorAdapter.setSelectedPosition(1);
        paintView.setStrokeWidthSolid(brushSize);
        circleSizePaint.setSize(brushSize);
        String color = colorItems.get(1).color;

        paintView.setColor(Color.parseColor(color));
        skbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Only changes made by the user (b true) apply. The size goes to the bitmap brush, the
            // solid stroke and the preview circle.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {
                    brushSize = progress;
                    b_2.n(progress, "", tvSizeCount);
                    paintView.setSizeBitmap(progress);
                    paintView.setStrokeWidthSolid(progress);
                    circleSizePaint.setSize(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(true);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(false);
            }
        });

        skbOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress is multiplied by 2.55, so 100 gives 255, and 50 gives 127.5 for the paint
            // and 127 after the int cast for the preview circle.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (b) {
                    paintView.setAlphaPaint(2.55f * progress);
                    b_2.n(progress, "", tvOpacityCount);
                    circleSizePaint.setAlphaPaint((int) (2.55f * progress));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(true);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setShow(false);
            }
        });

        sbSizeEraser.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Unlike the other two sliders, this one has no user-change check, so progress changes
            // made in code also resize the eraser.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                b_2.n(progress, "", tvCoutEraser);
                paintView.setStrokeWidth(progress);
                circleSizePaint.setSize(progress);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // The preview is drawn fully opaque while the slider is dragged, and its previous
                // alpha is restored when the drag stops.
                savedAlpha = circleSizePaint.getAlphaPaint();
                circleSizePaint.setAlphaPaint(255);
                circleSizePaint.setShow(true);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                circleSizePaint.setAlphaPaint(savedAlpha);
                circleSizePaint.setShow(false);
            }
        });

        BackgroundAdapter backgroundAdapter = brushTypeAdapter;
        // Selects thumbnail 0 and notifies both the old and the new row, so each one rebinds its
        // highlight. Folder 0's images are then loaded to match.
        int previousSelectedPosition = backgroundAdapter.selectedPosition;
        backgroundAdapter.selectedPosition = 0;
        backgroundAdapter.notifyItemChanged(previousSelectedPosition);
        backgroundAdapter.notifyItemChanged(backgroundAdapter.selectedPosition);
        loadBrushBitmaps(0);
        paintView.setBitmaps(brushBitmaps);
        circleSizePaint.setShow(false);
        btnPicker.setOnClickListener(new j_2(this, 11));

    }

    /**
     * Refills brushBitmaps with every file in brushes/<folder at position>, in listed order.
     * position must be a valid index into brushFolders, which initContent fills. Each stream is
     * closed in the finally block even if decoding fails, and an IOException ends the loop with
     * the images decoded so far.
     */
    public final void loadBrushBitmaps(int position) {
        brushBitmaps.clear();
        try {
            String[] fileNames = getContext().getAssets().list("brushes/" + brushFolders[position]);
            for (int i = 0; i < fileNames.length; i++) {
                InputStream stream = getContext().getAssets().open("brushes/" + brushFolders[position] + "/" + fileNames[i]);
                try {
                    brushBitmaps.add(BitmapFactory.decodeStream(stream));
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the draw footer between VISIBLE and INVISIBLE. When INVISIBLE, the footer still takes
     * up its space in the layout.
     */
    public final void toggleFooter() {
        if (llSpDraw.getVisibility() == View.VISIBLE) {
            llSpDraw.setVisibility(View.INVISIBLE);
        } else {
            llSpDraw.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        Context context = getActivity();

    }

    @OnClick({R.id.buttonCancel, R.id.btnUndo, R.id.btnRedo, R.id.buttonApply})
    public void onViewClicked(View view
    ) {
        switch (view.getId()) {
            case R.id.buttonCancel:
                dismissSelf();
                break;
            case R.id.btnUndo:
                paintView.undo();
                break;
            case R.id.btnRedo:
                paintView.redo();
                break;
            case R.id.buttonApply:
                Bitmap resultBitmap = paintView.getSourceBitmap();
                EditActivity activity = (EditActivity) getActivity();
                activity.applyBitmap(resultBitmap);
                dismissSelf();
                break;

        }
    }


    /**
     * Shows the drawing controls and hides the eraser footer, the opposite of what menu entry 4
     * does.
     */
    public static void showBrushTools(BrushFragment fragment) {
        fragment.llSpDraw.setVisibility(View.VISIBLE);
        fragment.rcvColor.setVisibility(View.VISIBLE);
        fragment.llReBrush.setVisibility(View.VISIBLE);
        fragment.llSpEraser.setVisibility(View.INVISIBLE);
    }

    public class MenuSelectListener implements BottomMenuAdapter.OnMenuItemClickListener {

        @Override
        public void onItemSelected(int position) {
            // The custom and eraser entries hide the picker and set its layout width to 1 px. The
            // other entries show it again at 26 dp converted to pixels.
            if (position == 3 || position == 4) {
                btnPicker.setVisibility(View.INVISIBLE);
                btnPicker.getLayoutParams().width = 1;
                btnPicker.invalidate();

            } else {
                btnPicker.setVisibility(View.VISIBLE);
                btnPicker.getLayoutParams().width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
                btnPicker.invalidate();

            }
            switch (position) {
                case 0:
                    paintView.setMode(2);
                    paintView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showBrushTools(BrushFragment.this);
                    break;
                case 1:
                    paintView.setMode(3);
                    paintView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showBrushTools(BrushFragment.this);
                    break;
                case 2:
                    paintView.setMode(4);
                    paintView.setEraserMode(false);
                    rcvColor.setAdapter(colorAdapter);
                    showBrushTools(BrushFragment.this);
                    showBrushTools(BrushFragment.this);
                    break;
                case 3:
                    paintView.setMode(1);
                    paintView.setEraserMode(false);
                    // Custom switches the strip to brush thumbnails, while entries 0 to 2 show the
                    // colour swatches.
                    rcvColor.setAdapter(brushTypeAdapter);
                    showBrushTools(BrushFragment.this);
                    break;
                case 4:
                    paintView.setEraserMode(true);
                    llSpDraw.setVisibility(View.INVISIBLE);
                    rcvColor.setVisibility(View.INVISIBLE);
                    llReBrush.setVisibility(View.INVISIBLE);
                    llSpEraser.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public MvpView createView() {
        return null;
    }



}
