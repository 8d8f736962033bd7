/*
 * Wraps one of many short UI or SDK actions as a Runnable so it can be posted to a handler or
 * executor. The index chooses the action and the payload object supplies its target. run casts the
 * payload to the type that index expects and performs the action once; nothing checks the pairing,
 * so a mismatched index and payload throw ClassCastException at run time. Most branches are single
 * calls. A few do multi-step work: saving an edited bitmap and finishing the activity, wiring a
 * refine tool's paints and listeners, and sampling points along a brush path.
 */
package com.applovin.exoplayer2.a;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathMeasure;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.brush.ui.PreviewTouchListener;
import app.editor.BackgroundFragment;

import app.brush.canvas.BrushCanvasView;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.exoplayer2.ui.d_2;
import com.applovin.exoplayer2.ui.f_2;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;
import com.bramerel.editor.slimbody.StartPointSeekBar;

import filter.FilterCatalog;

import java.io.FileOutputStream;
import java.util.Objects;

import overlay.OverlayPainter;
import overlay.OverlaySeekBarListener;

import photoBeautyPlus.makeup.camera.R;

import photo.ui2.TextEditorHolder;

import app.preview.PreviewImageHolder;

public final class d0_2 implements Runnable {

    /**
     * Chooses the branch in run. Indices 0 to 25 have their own cases, and any other value reaches
     * the brush-path sampling default.
     */
    public final int a;
    /**
     * Target of the action, typed only as Object. Each branch casts it, so its runtime type must
     * match the index.
     */
    public final Object b;

    public d0_2(Object payload, int index) {
        this.a = index;
        this.b = payload;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                a_2.o((a_2) b);
                return;
            case 1:
                d_2.a((d_2) b);
                return;
            case 2:
                ((f_2) b).nt();
                return;
            case 3:
                ((com.applovin.impl.a.a.b.a.b_2) b).notifyDataSetChanged();
                return;
            case 4:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) b);
                return;
            case 5:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) b);
                return;
            case 6:
                ((com.applovin.impl.mediation.debugger.ui.b.b_2) b).notifyDataSetChanged();
                return;
            case 7:
                com.applovin.impl.sdk.a.b_2.d((com.applovin.impl.sdk.a.b_2) b);
                return;
            case 8:
                com.applovin.impl.sdk.a.f_2.a((com.applovin.impl.sdk.a.f_2) b);
                return;
            case 9:
                ((SharedPreferences.Editor) b).commit();
                return;
            case 10:
                com.applovin.impl.sdk.e.f_2.a((com.applovin.impl.sdk.e.f_2) b);
                return;
            case 11:
                ((com.applovin.impl.adview.d_2) b).stopLoading();
                return;
            case 12:
                com.applovin.impl.sdk.network.f_2.e((com.applovin.impl.sdk.network.f_2) b);
                return;
            case 13:
                TestSuiteActivity.d((TestSuiteActivity) b);
                return;
            case 14:
                com.ironsource.mediationsdk.testSuite.e.b_2.c((com.ironsource.mediationsdk.testSuite.c.a_2) b);
                return;
            case 15:
                BackgroundFragment backgroundFragment = (BackgroundFragment) b;
                backgroundFragment.previewImage.setImageBitmap(backgroundFragment.sourceBitmap);
                return;
            case 16:
                SlimBodyActivity slimBodyActivity = (SlimBodyActivity) b;
                // Pending text edits are applied first, but only when a tool is open and that tool
                // is a TextEditorHolder, so the saved image includes them.
                if (slimBodyActivity.toolOpen) {
                    SlimBodyActivity.Tool tool = slimBodyActivity.currentTool;
                    if (tool instanceof TextEditorHolder) {
                        ((TextEditorHolder) tool).applyChanges();
                    }
                }
                try {
                    // MODE_PRIVATE replaces any earlier copy of the file. PNG ignores the quality
                    // value, and try-with-resources closes the stream before the result is set.
                    try (FileOutputStream openFileOutput = slimBodyActivity.openFileOutput("bitmap_beauty.png", Context.MODE_PRIVATE)) {
                        slimBodyActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, openFileOutput);
                    }
                    // The caller receives only the file name under Result_Image_URI, so it has to
                    // open the file from this app's private files directory.
                    Intent intent = new Intent();
                    intent.putExtra("Result_Image_URI", "bitmap_beauty.png");
                    slimBodyActivity.setResult(Activity.RESULT_OK, intent);
                    slimBodyActivity.finish();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 17:
                // The duration argument 1 equals Toast.LENGTH_LONG.
                Toast.makeText(((SlimBodyActivity.ErrorNotifier) b).activity, ((SlimBodyActivity.ErrorNotifier) b).activity.getResources().getString(R.string.error), 1).show();
                return;
            case 18:
                EditActivity editActivity = (EditActivity) b;
                int requestCode = (int) editActivity.requestCode;
                editActivity.updateUndoVisibility();
                return;
            case 19:
                ((EffectFragment) b).rcvMenu.setVisibility(View.GONE);
                return;
            case 20:
                ((TypeEffectAdapter.ViewHolder) b).imvLoading.setVisibility(View.INVISIBLE);
                return;
            case 21:
                EffectFragment effectFragment = ((EffectFragment.ModeChangeListener) b).owner;
                // Takes the first entry of unusedIndices as the index into FilterCatalog.configs,
                // so an empty list throws IndexOutOfBoundsException. The chosen label is stored in
                // lastLabel before it is applied to the GL view.
                effectFragment.lastLabel = FilterCatalog.configs[effectFragment.unusedIndices.get(0).intValue()];
                effectFragment.gpuFilters.applyFilter(effectFragment.mImageGLView, effectFragment.lastLabel, 70);
                return;
            case 22:
                PreviewImageHolder previewImageHolder = (PreviewImageHolder) b;
                previewImageHolder.activity.loadingView.hide();
                previewImageHolder.activity.isLoading = false;
                // These lookups must come before the listener wiring below, because cancelButton
                // and doneButton receive click listeners there.
                previewImageHolder.bottomUtils = (ConstraintLayout) previewImageHolder.activity.findViewById(R.id.mBottomUtils);
                previewImageHolder.cancelButton = (FrameLayout) previewImageHolder.activity.findViewById(R.id.mCancelButton);
                previewImageHolder.doneButton = (FrameLayout) previewImageHolder.activity.findViewById(R.id.mDoneButton);
                previewImageHolder.seekBar = (StartPointSeekBar) previewImageHolder.activity.findViewById(R.id.SWTI_seekbar);
                previewImageHolder.activity.findViewById(R.id.SWTI_1).setVisibility(View.GONE);
                previewImageHolder.activity.findViewById(R.id.SWTI_2).setVisibility(View.GONE);
                // Both paints are anti-aliased strokes (flag 1) in white (-1); the solid line is 8
                // px wide and the dashed one 6 px.
                previewImageHolder.linePaint = new Paint();
                previewImageHolder.linePaint.setStrokeWidth(8.0f);
                previewImageHolder.linePaint.setStyle(Paint.Style.STROKE);
                previewImageHolder.linePaint.setFlags(1);
                previewImageHolder.linePaint.setColor(-1);
                previewImageHolder.dashedPaint = new Paint();
                previewImageHolder.dashedPaint.setStrokeWidth(6.0f);
                previewImageHolder.dashedPaint.setStyle(Paint.Style.STROKE);
                previewImageHolder.dashedPaint.setFlags(1);
                previewImageHolder.dashedPaint.setColor(-1);
                // Dashes are 15 px drawn and 10 px skipped, starting at phase 0.
                previewImageHolder.dashedPaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 10.0f}, 0.0f));
                OverlayPainter overlay = previewImageHolder.overlay;
                Paint linePaint = previewImageHolder.linePaint;
                Paint dashedPaint = previewImageHolder.dashedPaint;
                // The overlay gets the same Paint objects, so later changes to the holder's paints
                // also show in the overlay.
                overlay.linePaint = linePaint;
                overlay.dashedPaint = dashedPaint;
                ((TextView) previewImageHolder.activity.findViewById(R.id.nameOfTool)).setText(previewImageHolder.activity.getResources().getString(R.string.refine));
                previewImageHolder.imageView.setOnTouchInterface(previewImageHolder);
                previewImageHolder.activity.primaryButton.setOnClickListener(previewImageHolder);
                previewImageHolder.activity.secondaryButton.setOnClickListener(previewImageHolder);
                previewImageHolder.cancelButton.setOnClickListener(previewImageHolder);
                previewImageHolder.doneButton.setOnClickListener(previewImageHolder);
                previewImageHolder.activity.touchLayer.setOnTouchListener(new PreviewTouchListener(previewImageHolder, 1));
                StartPointSeekBar startPointSeekBar = previewImageHolder.seekBar;
                // The range is set before setProgress so that 50 lands at the midpoint of 0 to
                // 100.
                startPointSeekBar.minValue = 0.0d;
                startPointSeekBar.maxValue = 100.0d;
                startPointSeekBar.setProgress(50.0d);
                // Throws NullPointerException here if the overlay is missing, before a seek bar
                // listener is built around it.
                Objects.requireNonNull(overlay);
                startPointSeekBar.setOnSeekBarChangeListener(new OverlaySeekBarListener(overlay));
                previewImageHolder.imageView.setImageBitmap(previewImageHolder.bitmap);
                previewImageHolder.activity.toolMenu.setVisibility(View.GONE);
                previewImageHolder.activity.findViewById(R.id.seekbarWithTwoIcon).setVisibility(View.VISIBLE);
                Objects.requireNonNull(previewImageHolder.activity);
                return;
            case 23:
                StretchActivity.update(((StretchActivity.Listener) b).owner);
                return;
            case 24:
                CalloutDetailsFragment calloutDetailsFragment = (CalloutDetailsFragment) b;
                // Reassigning the current width and text and setting 30 sp (unit 2 is
                // TypedValue.COMPLEX_UNIT_SP) makes the text view measure again. The text view and
                // its container are then invalidated so both redraw.
                calloutDetailsFragment.selectedView.getAutoResizeTextView().setWidth(calloutDetailsFragment.selectedView.getAutoResizeTextView().getWidth());
                calloutDetailsFragment.selectedView.getAutoResizeTextView().setText(calloutDetailsFragment.selectedView.getAutoResizeTextView().getText());
                calloutDetailsFragment.selectedView.getAutoResizeTextView().setTextSize(2, 30.0f);
                calloutDetailsFragment.selectedView.getAutoResizeTextView().invalidate();
                calloutDetailsFragment.selectedView.invalidate();
                return;
            case 25:
                TextEditorHolder textEditorHolder = (TextEditorHolder) b;
                // The loading view is hidden and isLoading cleared before setup builds the editor.
                textEditorHolder.activity.loadingView.hide();
                textEditorHolder.activity.isLoading = false;
                textEditorHolder.setup();
                return;
            default:
                BrushCanvasView brushCanvasView = (BrushCanvasView) b;
                int mode = BrushCanvasView.defaultMode;
                Objects.requireNonNull(brushCanvasView);
                // The measure is built fresh on each run, so points added to the path since the
                // last run are included in its length.
                PathMeasure pathMeasure = new PathMeasure(brushCanvasView.path, false);
                float length = pathMeasure.getLength();
                float spacing = brushCanvasView.pointSpacing;
                // Sample points along the path at fixed spacing, continuing from the last sampled distance
                while (true) {
                    // traveledLength persists across runs, so sampling resumes where it stopped.
                    // With length 100, spacing 30 and a start of 0, points are added at 0, 30, 60
                    // and 90, leaving 120. A later run with the path grown to 150 then adds only
                    // the point at 120.
                    float distance = brushCanvasView.traveledLength;
                    if (distance < length) {
                        float[] position = new float[2];
                        pathMeasure.getPosTan(distance, position, null);
                        BrushCanvasView.PathPoint point = new BrushCanvasView.PathPoint(position[0], position[1]);
                        distance += spacing;
                        brushCanvasView.traveledLength = distance;
                        brushCanvasView.points.add(point);
                    } else {
                        // Once every distance up to the current length has been sampled, a
                        // follow-up runnable is posted to the main handler and the loop ends. The
                        // overshoot, 120 in the example, is kept for the next run.
                        brushCanvasView.mainHandler.post(new com.applovin.adview.a_2(brushCanvasView, 28));
                        return;
                    }
                }
        }
    }
}
