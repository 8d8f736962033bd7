/*
 * Opens one of two settings dialogs from a tool button, chosen by mode. Mode 0 either calls
 * resetBrush or, depending on fragment.brushSize, builds a brush dialog around a new
 * BrushCanvasView preview, seeds every seek bar and label from the draw view and then attaches a
 * listener for each setting. Any other mode sets brushSize to 442, builds the shape dialog with
 * fill and stroke radios, a shape grid, an opacity bar and a color button, shows it and switches
 * the draw view into shape mode. The dialogs share state only through the fragment, which the
 * listeners read again on each event.
 */
package app.brush.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.brush.canvas.BrushCanvasView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

import java.util.ArrayList;
import java.util.List;

import photo.ui2.CalloutAdapter;
import photoBeautyPlus.makeup.camera.R;
import tint.IconTint;

/**
 * Click listener for tool dialog buttons.
 */

public final class ToolDialogClickListener implements View.OnClickListener {

    /**
     * 0 selects the brush dialog and every other value selects the shape dialog.
     */
    public final int mode;
    /**
     * This fragment owns all the shared state used here: the draw view, the preview canvas, the
     * dialog builder, the asset lists and the number format.
     */
    public final DrawImageFragment fragment;

    public ToolDialogClickListener( DrawImageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0: {
                DrawImageFragment fragment = this.fragment;
                // The seek bar strip is hidden on both paths, whether the dialog opens or the
                // brush is reset.
                fragment.llSb.setVisibility(View.INVISIBLE);
                // Only the value 22 opens the dialog. After the shape branch has set brushSize to
                // 442, the next click here calls resetBrush instead.
                if (fragment.brushSize == 22) {
                    // The builder is stored on the fragment rather than in a local variable, so
                    // the fragment keeps the one built most recently.
                    fragment.dialogBuilder = new AlertDialog.Builder(fragment.getContext());
                    View dialogView= LayoutInflater.from(fragment.getContext()).inflate(R.layout.brush_dialog, null, false);
                    fragment.dialogBuilder.setView(dialogView);
                    // With cancelable set to false, the back key does not close the dialog; it is
                    // meant to close through its buttons.
                    fragment.dialogBuilder.setCancelable(false);
                    fragment.dialogBuilder.setNegativeButton("CANCEL", ColorPickerCancelListener.INSTANCE);
                    fragment.dialogBuilder.setPositiveButton("SET", new com.applovin.impl.privacy.a.k_2(fragment, 3));
                    // The dialog is created here but shown only at the end, after every view below
                    // has been wired.
                    Dialog dialog = fragment.dialogBuilder.create();

                    // Each setting row is looked up by id: a decrease button, an increase button,
                    // a seek bar and a detail label. These ids must exist in brush_dialog, or
                    // findViewById returns null and the setup calls below throw.
                    ImageButton open= (ImageButton)dialogView.findViewById(R.id.btnSettingBrush);
                    RecyclerView rePaint = (RecyclerView)dialogView.findViewById(R.id.rePaint);
                    TextView tvSize = (TextView) dialogView.findViewById(R.id.tvDetailsSize);
                    ImageButton decreaseSize = (ImageButton) dialogView.findViewById(R.id.decreaseSize);
                    ImageButton increaseSize = (ImageButton) dialogView.findViewById(R.id.increaseSize);
                    SeekBar sbSize = (SeekBar) dialogView.findViewById(R.id.sbSize);

                    ImageButton decreaseOpacity = (ImageButton) dialogView.findViewById(R.id.decreaseOpacity);
                    ImageButton increaseOpacity = (ImageButton) dialogView.findViewById(R.id.increaseOpacity);
                    SeekBar sbOpacity = (SeekBar) dialogView.findViewById(R.id.sbOpacity);
                    TextView tvDetailsOpacity = (TextView) dialogView.findViewById(R.id.tvDetailsOpacity);

                    RelativeLayout imvPreviewBrush = (RelativeLayout) dialogView.findViewById(R.id.imvPreviewBrush);

                    LinearLayout llSetting = dialogView.findViewById(R.id.llSetting);

                    ImageButton decreaseSpacing = (ImageButton) dialogView.findViewById(R.id.decreaseSpacing);
                    ImageButton increaseSpacing = (ImageButton) dialogView.findViewById(R.id.increaseSpacing);
                    SeekBar sbSpacing = (SeekBar) dialogView.findViewById(R.id.sbSpacing);
                    TextView tvDetailsSpacing = (TextView) dialogView.findViewById(R.id.tvDetailsSpacing);

                    ImageButton decreaseSizeJitter = (ImageButton) dialogView.findViewById(R.id.decreaseSizeJitter);
                    ImageButton increaseSizeJitter = (ImageButton) dialogView.findViewById(R.id.increaseSizeJitter);
                    SeekBar sbSizeJitter = (SeekBar) dialogView.findViewById(R.id.sbSizeJitter);
                    TextView tvDetailsSizeJitter = (TextView) dialogView.findViewById(R.id.tvDetailsSizeJitter);

                    ImageButton decreaseAngle = (ImageButton) dialogView.findViewById(R.id.decreaseAngle);
                    ImageButton increaseAngle = (ImageButton) dialogView.findViewById(R.id.increaseAngle);
                    SeekBar sbAngle = (SeekBar) dialogView.findViewById(R.id.sbAngle);
                    TextView tvDetailsAngle = (TextView) dialogView.findViewById(R.id.tvDetailsAngle);


                    ImageButton decreaseAngleJitter = (ImageButton) dialogView.findViewById(R.id.decreaseAngleJitter);
                    ImageButton increaseAngleJitter = (ImageButton) dialogView.findViewById(R.id.increaseAngleJitter);
                    SeekBar sbAngleJitter = (SeekBar) dialogView.findViewById(R.id.sbAngleJitter);
                    TextView tvDetailsAngleJitter = (TextView) dialogView.findViewById(R.id.tvDetailsAngleJitter);

                    ImageButton btnColor = (ImageButton) dialogView.findViewById(R.id.btnColor);

                    TextView tvSet = dialogView.findViewById(R.id.tvSet);

                    TextView tvCancel = dialogView.findViewById(R.id.tvCancel);

                    btnColor.setOnClickListener(new ColorPickerClickListener(fragment, btnColor));
                    // The preview bitmap is six toolbar sizes wide and sizeDp70 high; for example,
                    // a toolbarSize of 56 gives a width of 336.
                    Bitmap brush = Bitmap.createBitmap(fragment.toolbarSize * 6, fragment.sizeDp70, Bitmap.Config.ARGB_8888);
                    // This replaces any earlier preview canvas. The seek listeners read
                    // fragment.brushCanvas on every event, so they always drive the canvas made by
                    // the most recent dialog.
                    fragment.brushCanvas = new BrushCanvasView(fragment.getContext(), brush);
                    fragment.brushCanvas.setDrawFullPoint(true);
                    // The preview does not take touches, so its stroke comes only from the path
                    // set below.
                    fragment.brushCanvas.setCanTouch(false);
                    Path part1 = new Path();
                    // The path is a horizontal line at half height across the full width; for
                    // example, a 336 by 140 bitmap gives a line from (0, 70) to (336, 70).
                    int startY = brush.getHeight() / 2;
                    part1.moveTo(0, startY);
                    part1.lineTo(brush.getWidth(), startY);
                    fragment.brushCanvas.setPath(part1);
                    btnColor.setBackgroundColor(fragment.drawView.getColorBrush());
                    // This task is posted with a 200 ms delay before the canvas is added to
                    // imvPreviewBrush on the next line.
                    fragment.brushCanvas.postDelayed(new com.applovin.adview.a_2(fragment, 16), 200);
                    imvPreviewBrush.addView(fragment.brushCanvas);
                    // The brush grid is built from fragment.drawAssetPaths.
                    CalloutAdapter brushAdapter = new CalloutAdapter(fragment.drawAssetPaths);
                    brushAdapter.listener = new com.applovin.exoplayer2.a.t_2(fragment, brushAdapter, 9);
                    // The brush grid always starts with position 0 highlighted, whatever the draw
                    // view's brush list holds.
                    brushAdapter.setSelectedPosition(0);

                    // Each row wires its two buttons to step listeners bound to that row's own
                    // seek bar. The listener class and the int argument vary from row to row and
                    // are kept exactly as written.
                    decreaseSize.setOnClickListener(new SeekBarStepListener(sbSize, 4));
                    increaseSize.setOnClickListener(new SeekBarReverseStepListener(sbSize, 3));
                    fragment.brushCanvas.setListBrush(fragment.drawView.getListBrush());

                    // Size uses bounds of 10 to 128 here, unlike the eraser's 1 to 128. The label
                    // shows the draw view's exact size in pixels, not the converted progress.
                    sbSize.setProgress((int) fragment.toPercent(fragment.drawView.getSizeBrush(), 10, 128));
                    tvSize.setText(fragment.decimalFormat.format(fragment.drawView.getSizeBrush()) + " px");

                    decreaseOpacity.setOnClickListener(new SeekBarToggleStepListener(sbOpacity, 2));
                    increaseOpacity.setOnClickListener(new SeekBarStepListener(sbOpacity, 5));
                    // The canvas gets the draw view's opacity unchanged, while the bar and the
                    // label get the value converted over 0 to 255. That keeps the label on the
                    // same scale as the raw progress BrushOpacityChangeListener shows later.
                    fragment.brushCanvas.setOpacityBrush(fragment.drawView.getOpacityBrush());

                    int opacity = (int) fragment.toPercent(fragment.drawView.getOpacityBrush(), 0, 255);
                    sbOpacity.setProgress(opacity);
                    tvDetailsOpacity.setText(fragment.decimalFormat.format(opacity) + " %");

                    decreaseSpacing.setOnClickListener(new SeekBarReverseStepListener(sbSpacing, 4));
                    increaseSpacing.setOnClickListener(new SeekBarStepListener(sbSpacing, 1));

                    // Spacing makes a round trip through the integer progress. The canvas gets
                    // fromPercent of the truncated progress, so it receives a value the bar can
                    // express, while the label shows the draw view's exact spacing.
                    int progress = (int) fragment.toPercent(fragment.drawView.getPercentSpacing(), 10, 200);
                    sbSpacing.setProgress(progress);
                    fragment.brushCanvas.setPercentSpacing(fragment.fromPercent(progress, 10, 200));
                    tvDetailsSpacing.setText(fragment.decimalFormat.format(fragment.drawView.getPercentSpacing()) + " %");

                    decreaseSizeJitter.setOnClickListener(new SeekBarReverseStepListener(sbSizeJitter, 1));
                    increaseSizeJitter.setOnClickListener(new SeekBarToggleStepListener(sbSizeJitter, 0));
                    // The canvas gets the draw view's jitter directly, not a value rebuilt from
                    // the truncated progress as spacing does.
                    fragment.brushCanvas.setRangeSizeJitter(fragment.drawView.getRangeSizeJitter());
                    // These are the same high-to-low bounds, 1 then 0.3f, that
                    // SizeJitterSeekListener uses, so the starting position and later moves share
                    // one mapping.
                    int sizeJitter = (int) fragment.toPercent(fragment.drawView.getRangeSizeJitter(), 1, 0.3f);
                    sbSizeJitter.setProgress(sizeJitter);
                    tvDetailsSizeJitter.setText(fragment.decimalFormat.format(sizeJitter) + " %");


                    decreaseAngle.setOnClickListener(new SeekBarStepListener(sbAngle, 2));
                    increaseAngle.setOnClickListener(new SeekBarReverseStepListener(sbAngle, 2));

                    fragment.brushCanvas.setAngle(fragment.drawView.getAngle());
                    // Angle uses 0 to 360, the same bounds as AngleSeekListener. The label below
                    // shows the draw view's exact angle, not a value rebuilt from the progress.
                    sbAngle.setProgress((int) fragment.toPercent(fragment.drawView.getAngle(), 0, 360));
                    tvDetailsAngle.setText(fragment.decimalFormat.format(fragment.drawView.getAngle()) + "°");


                    decreaseAngleJitter.setOnClickListener(new SeekBarToggleStepListener(sbAngleJitter, 1));
                    increaseAngleJitter.setOnClickListener(new SeekBarStepListener(sbAngleJitter, 3));
                    fragment.brushCanvas.setAngleJitter(fragment.drawView.getAngleJitter());

                    // Angle jitter uses 0 to 180 for the bar, and its label shows the draw view's
                    // value with a degree sign.
                    sbAngleJitter.setProgress((int) fragment.toPercent(fragment.drawView.getAngleJitter(), 0, 180));
                    tvDetailsAngleJitter.setText(fragment.decimalFormat.format(fragment.drawView.getAngleJitter()) + "°");

                    // The change listeners are attached only after every setProgress call above.
                    // Seeding the bars therefore fires none of them, and the preview canvas keeps
                    // the draw view's values until the user moves a bar.
                    sbSpacing.setOnSeekBarChangeListener(new SpacingSeekListener(fragment, tvDetailsSpacing));
                    sbSizeJitter.setOnSeekBarChangeListener(new SizeJitterSeekListener(fragment, tvDetailsSizeJitter));
                    sbAngle.setOnSeekBarChangeListener(new AngleSeekListener(fragment, tvDetailsAngle));
                    sbAngleJitter.setOnSeekBarChangeListener(new FragmentRunnable(fragment, tvDetailsAngleJitter));
                    sbSize.setOnSeekBarChangeListener(new BrushSizeSeekListener(fragment, tvSize));
                    sbOpacity.setOnSeekBarChangeListener(new BrushOpacityChangeListener(fragment, tvDetailsOpacity));
                    open.setOnClickListener(new ToggleSettingsListener(llSetting, open));
                    // The brushes are laid out in a vertical grid of three columns.
                    rePaint.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3, RecyclerView.VERTICAL, false));
                    rePaint.setAdapter(brushAdapter);
                    dialog.show();
                } else {
                    // This path builds no dialog and leaves fragment.brushCanvas as it was.
                    fragment.resetBrush();
                }

                break;
            }
            default: {
                DrawImageFragment fragment1 = this.fragment;
                // Setting 442 makes the next mode-0 click reset the brush instead of opening the
                // brush dialog, because the check above opens the dialog only for 22.
                fragment1.brushSize = 442;
                fragment1.resetToolColors();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment1.getContext());
                LayoutInflater layoutInflater = fragment1.getLayoutInflater();
                // If the fragment's inflater is null, the code falls back to onGetLayoutInflater
                // with no saved state.
                if (layoutInflater == null) {
                    layoutInflater = fragment1.onGetLayoutInflater(null);
                }
                // The layout is inflated with no parent; setView attaches it to the dialog.
                View customDialogView = layoutInflater.inflate(R.layout.dialog_shape, null);
                builder.setView(customDialogView);
                builder.setCancelable(false);
                RadioButton radioFill = (RadioButton) customDialogView.findViewById(R.id.radioFill);
                RadioButton radioStroke = (RadioButton) customDialogView.findViewById(R.id.radioStroke);
                // Exactly one radio is checked, based on the draw view's stroke flag. This must
                // happen before loadShapeBitmap below reads radioStroke.isChecked().
                if (fragment1.drawView.getIsStroke()) {
                    radioStroke.setChecked(true);
                    radioFill.setChecked(false);
                } else {
                    radioStroke.setChecked(false);
                    radioFill.setChecked(true);
                }

                TextView tvFill = (TextView) customDialogView.findViewById(R.id.tvFill);
                TextView tvStroke = (TextView) customDialogView.findViewById(R.id.tvStroke);

                TextView tvSet = (TextView) customDialogView.findViewById(R.id.tvSet);
                TextView tvCancel = (TextView) customDialogView.findViewById(R.id.tvCancel);

                ImageView imvPreview = customDialogView.findViewById(R.id.imvPreview);
                SeekBar seekOpacity = customDialogView.findViewById(R.id.sbOpacity);
                TextView tvDetailsOpacity = customDialogView.findViewById(R.id.tvDetailsOpacity);
                ImageButton brightness_increase = customDialogView.findViewById(R.id.increaseOpacity);
                ImageButton brightness_decrease = customDialogView.findViewById(R.id.decreaseOpacity);

                ImageButton btnColor = (ImageButton) customDialogView.findViewById(R.id.btnColor);
                btnColor.setBackgroundColor(fragment1.drawView.getColorShape());

                RecyclerView rePaint = (RecyclerView) customDialogView.findViewById(R.id.rePaint);

                // Every grid entry uses the shape/stroke/ path, so the thumbnails come from the
                // stroke set whether fill or stroke is chosen.
                List<String> assetPaths = new ArrayList<>();
                for (String name : fragment1.shapeAssetNames) {
                    assetPaths.add("shape/stroke/" + name);
                }
                CalloutAdapter adapter = new CalloutAdapter(assetPaths);
                adapter.listener = new com.applovin.impl.mediation.debugger.ui.a.i_2(fragment1, adapter, radioStroke, imvPreview);

                // The starting shape comes from drawView.getIndexShape(), and the same index is
                // highlighted in the grid, so that index must be valid for shapeAssetNames.
                fragment1.shapeBitmap = fragment1.loadShapeBitmap(fragment1.shapeAssetNames.get(fragment1.drawView.getIndexShape()), radioStroke.isChecked(), fragment1.drawView.getColorShape());
                // The preview shows the bitmap at the draw view's current shape opacity.
                imvPreview.setImageBitmap(fragment1.applyAlpha(fragment1.shapeBitmap, fragment1.drawView.getOpacityShape()));
                adapter.setSelectedPosition(fragment1.drawView.getIndexShape());
                rePaint.setLayoutManager(new GridLayoutManager(fragment1.getContext(), 3, RecyclerView.VERTICAL, false));
                rePaint.setAdapter(adapter);

                // The bar and the label both use toPercent over 0 to 255 with an int cast. This
                // matches ShapeOpacitySeekListener's bounds and the raw progress it later passes
                // to its label call.
                seekOpacity.setProgress((int) fragment1.toPercent(fragment1.drawView.getOpacityShape(), 0, 255));
                tvDetailsOpacity.setText((int) fragment1.toPercent(fragment1.drawView.getOpacityShape(), 0, 255) + " %");
                seekOpacity.setOnSeekBarChangeListener(new ShapeOpacitySeekListener(fragment1, tvDetailsOpacity, imvPreview));

                // With the color-button constructor, a tap opens the color picker instead of
                // changing the radios.
                btnColor.setOnClickListener(new ShapeStrokeClickListener( fragment1,(ImageButton) btnColor,(RadioButton) radioStroke,(ImageView)imvPreview));
                brightness_increase.setOnClickListener(new SeekBarStepListener(seekOpacity, 0));
                brightness_decrease.setOnClickListener(new SeekBarReverseStepListener(seekOpacity, 0));
                // Tapping the fill text runs mode 0, which checks radioFill and unchecks
                // radioStroke before reloading the shape.
                tvFill.setOnClickListener(new ShapeStrokeClickListener( fragment1, (RadioButton)radioFill, (RadioButton)radioStroke,(ImageView) imvPreview, 0));
                tvStroke.setOnClickListener(new StrokeShapeClickListener( fragment1,(RadioButton) radioStroke, (RadioButton) radioFill, (ImageView) imvPreview));
                radioFill.setOnClickListener(new ShapeOptionClickListener( fragment1,(RadioButton)radioStroke, (ImageView)imvPreview));
                // Mode 1 on the stroke radio unchecks fill. The stroke radio is already checked by
                // its own click, so the stroke version loads.
                radioStroke.setOnClickListener(new ShapeStrokeClickListener( fragment1,(RadioButton)radioFill,(RadioButton)radioStroke,(ImageView)  imvPreview, 1));
                builder.setNegativeButton("CANCEL", DialogActionListener.zeroInstance);
                builder.setPositiveButton("SET", new com.applovin.impl.sdk.b.f_2(fragment1, 2));
                Dialog alertDialog = builder.create();
                alertDialog.show();

                // These calls run as soon as the dialog is shown, before the user presses SET or
                // CANCEL. They turn off erasing and text modes and turn on shape mode.
                fragment1.drawView.setErasering(false);
                fragment1.drawView.setTexting(false);
                fragment1.drawView.setIsShape(true);
                // The shape icon and label get the selected tint and color after resetToolColors
                // ran earlier in this branch.
                IconTint.applySelectedTint(fragment1.activity2, fragment1.imvShape);
                fragment1.tvShape.setTextColor(fragment1.getResources().getColor(R.color.tint_select_main));
            }
        }


    }
}
