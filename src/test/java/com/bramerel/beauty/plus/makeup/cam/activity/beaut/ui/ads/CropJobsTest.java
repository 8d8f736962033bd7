/*
 * Robolectric tests for crop, free crop and dispersion, each opened from the editor's tools card.
 * @Before opens a fresh editor for every test on a 300 x 100 blue picture with a red 10 x 10
 * top-left corner. Crop runs in a child CropActivity whose result is fed back to the editor by
 * hand. Free crop and dispersion are fragments on the editor, and their apply adds to its history
 * directly. waitFor polls the main looper while bitmaps are loaded or saved on other threads.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;


import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.FreeCropFragment;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.DispersionFragment;
import editor.EraserView;
import photoBeautyPlus.makeup.camera.R;

/** Crop, free crop and dispersion, each from the editor's tools card. */
@RunWith(RobolectricTestRunner.class)
public class CropJobsTest {

    private EditActivity activity;

    /** The editor opened on a 300 x 100 blue picture whose top-left 10 x 10 corner is red. */
    @Before
    public void openEditor() throws Exception {
        grantStorage();
        activity = open(fill(picture(300, 100, Color.BLUE), 0, 0, 10, 10, Color.RED), 0);
    }

    /** Runs the main looper until the work handed to background threads has come back. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // Checks once before any sleep, then runs up to 200 rounds of a 20 ms sleep and a looper
        // idle, about four seconds, re-checking after each. The test fails if the condition never
        // holds.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            Thread.sleep(20);
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** Opens crop from the tools card: the picture goes to CropActivity through "temp". */
    private CropActivity startCrop(ShadowActivity.IntentForResult[] started) throws Exception {
        // Tools position 0 must start the crop screen with request code 12. The lambda may capture
        // only effectively final locals, so the started intent is stored in the caller's
        // one-element array, which the caller later needs to route the result back.
        tools(activity, 0);
        ShadowActivity editor = shadowOf(activity);
        waitFor(() -> (started[0] = editor.getNextStartedActivityForResult()) != null);
        assertEquals(12, started[0].requestCode);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started[0].intent).setup().get();
        // The crop view gets its bitmap only after loading, so the test waits until getViewBitmap
        // is non-null.
        waitFor(() -> crop.cropImageView.getViewBitmap() != null);
        return crop;
    }

    @Test
    public void cropTakesTheChosenRatioAndTheEditorTakesTheCroppedPicture() throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(started);
        // 3:4 zooms the picture in to cover its tall rectangle; 2:1 after it zooms back out to
        // the largest 2:1 rectangle the picture holds.
        tap(crop.ratioRecycler, 12);
        // For the 300 x 100 picture, the height limits 2:1 to 100, giving a 2 x 100 = 200 width,
        // hence "200 x 100".
        tap(crop.ratioRecycler, 8);
        assertEquals("200 x 100", crop.resolutionText.getText().toString());
        // The degree wheel turns the picture (42 px a degree), rotate adds 90, reset brings it back.
        View wheel = crop.degreeWheel;
        long t = SystemClock.uptimeMillis();
        // The drag moves 126 px left, from x 200 to 74. At 42 px a degree that is 126 / 42 = 3
        // degrees.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 74, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 74, 5, 0));
        assertEquals(3f, crop.cropImageView.getCurrentAngle(), 0.01f);
        click(crop.rotateView);
        assertEquals(93f, crop.cropImageView.getCurrentAngle(), 0.01f);
        click(crop.resetView);
        assertEquals(0f, crop.cropImageView.getCurrentAngle(), 0.01f);
        assertEquals("0.0\u00b0", crop.degreeText.getText().toString());

        // Done saves before finishing, so the test waits for isFinishing. The result is then
        // passed to the editor, whose new last picture must be the 200 x 100 crop.
        click(crop.doneView);
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(200, last(activity).getWidth());
        assertEquals(100, last(activity).getHeight());
    }

    @Test
    public void customRatioComesFromItsDialogAndCancelLeavesThePicture() throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(started);
        // Ratio row 0 opens the custom dialog. A width of 2 and height of 1 must give a crop frame
        // whose width over height is 2, within 0.02.
        tap(crop.ratioRecycler, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("2");
        ((EditText) dialog.findViewById(R.id.edtHeight)).setText("1");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2f, crop.overlayView.getCropViewRect().width() / crop.overlayView.getCropViewRect().height(), 0.02f);

        // Cancel finishes the screen, and whatever result code and intent it set are passed on
        // unchanged. The editor must keep its single history entry and its 300-wide picture.
        click(crop.cancelCropView);
        assertTrue(crop.isFinishing());
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        assertEquals(1, activity.historyBitmaps.size());
        assertEquals(300, activity.currentBitmap.getWidth());
    }

    @Test
    public void aCustomRatioOfHeightZeroLeavesTheCropFrame() throws Exception {
        CropActivity crop = startCrop(new ShadowActivity.IntentForResult[1]);
        // Copied, so a later change to the frame cannot also change the value compared against.
        RectF before = new RectF(crop.overlayView.getCropViewRect());
        tap(crop.ratioRecycler, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("2");
        ((EditText) dialog.findViewById(R.id.edtHeight)).setText("0");
        // A height of 0 must leave the crop frame exactly as it was.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(before, crop.overlayView.getCropViewRect());
    }

    @Test
    public void freeCropTrimsToTheTracedRegion() {
        // Tools position 1 opens free crop. fitMatrix must exist before tracing, since the traced
        // picture points go through it.
        tools(activity, 1);
        FreeCropFragment fragment = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        assertNotNull(fragment.fitMatrix);
        // The traced box is 50..150 by 20..80. Apply must give a picture 150 - 50 = 100 wide and
        // 80 - 20 = 60 high, each within 1 px, blue inside.
        trace(fragment.cropPathView, fragment.fitMatrix, 50, 20, 150, 20, 150, 80, 50, 80);
        click(fragment.btnNext);
        assertNotNull(fragment.eraserView);
        click(fragment.btnDone);
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(100, last(activity).getWidth(), 1);
        assertEquals(60, last(activity).getHeight(), 1);
        assertEquals(Color.BLUE, last(activity).getPixel(50, 30));
    }

    /** Dispersion, opened from the tools card on the outline traced in picture coordinates. */
    private DispersionFragment dispersion(float... outline) {
        // Dispersion uses the same free-crop fragment for its trace. Next then adds the dispersion
        // fragment under its own tag.
        tools(activity, 2);
        FreeCropFragment crop = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        trace(crop.cropPathView, crop.fitMatrix, outline);
        click(crop.btnNext);
        return (DispersionFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion");
    }

    @Test
    public void dispersionScattersTheTracedRegionAndApplyReturnsThePicture() {
        // The outline 0..100 square takes in the red corner, so scattered pieces can carry red.
        DispersionFragment dispersion = dispersion(0, 0, 100, 0, 100, 100, 0, 100);
        // Stretch, the first control, dragged to its end: pieces fly up to half the longer side.
        View bar = dispersion.seekBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
        // A drag from x 1 to the bar's full width must leave the editor view's translate at 100.
        assertEquals(100, dispersion.editorView.translate);
        click(dispersion.applyButton);
        assertEquals(2, activity.historyBitmaps.size());
        Bitmap result = last(activity);
        assertEquals(300, result.getWidth());
        // Pieces of the red corner now lie on the blue beyond it.
        int red = 0;
        // Counts pixels with red above 128 from column 10 on, beyond the red corner's columns
        // 0..9. Any such pixel is a piece that moved.
        for (int x = 10; x < 300; x++) for (int y = 0; y < 100; y++) if (Color.red(result.getPixel(x, y)) > 128) red++;
        assertNotEquals(0, red);
    }

    @Test
    public void dispersionTakesARegionSmallerThanOneTile() {
        // A 5 x 5 outline still yields a built, visible dispersion fragment.
        DispersionFragment dispersion = dispersion(50, 40, 55, 40, 55, 45, 50, 45);
        assertNotNull(dispersion.editorView);
        assertEquals(View.VISIBLE, dispersion.getView().getVisibility());
    }

    @Test
    public void dispersionCancelGoesBackToTheTraceAndNextWantsARegionFirst() {
        tools(activity, 2);
        FreeCropFragment crop = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        // Next with nothing traced shows a toast and adds no dispersion fragment.
        click(crop.btnNext);
        assertEquals("Draw on the image to crop", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion"));
        trace(crop.cropPathView, crop.fitMatrix, 0, 0, 100, 0, 100, 100, 0, 100);
        click(crop.btnNext);
        DispersionFragment dispersion = (DispersionFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion");
        // Cancel removes the dispersion fragment, brings back the free crop's Next button, and
        // adds nothing to history.
        click(dispersion.getView().findViewById(R.id.button_cancel_action));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion"));
        assertEquals(View.VISIBLE, crop.btnNext.getVisibility());
        assertEquals(1, activity.historyBitmaps.size());
    }

    /** Free crop from the tools card, on the outline traced in picture coordinates, on to its eraser by a tap on Next. */
    private FreeCropFragment freeCropEraser(float... outline) {
        tools(activity, 1);
        FreeCropFragment fragment = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        trace(fragment.cropPathView, fragment.fitMatrix, outline);
        touch(fragment.btnNext);
        return fragment;
    }

    /**
     * The screen is 360 x 640 dp at xhdpi, which is 720 x 1280 px. These tests run on that screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void freeCropRedrawUndoAndRedoKeepWhatTheEraserTookSince() {
        // The region is 50..150 by 20..80. Erase runs down x = 100 from 10 to 90, redraw runs
        // 25..75, and erase runs across y = 50 from 90 to 110. After undo then redo, (100, 30)
        // must be blue, restored by redraw. (100, 50) must be transparent, since the later erase
        // crossed it and redo brought that erase back.
        FreeCropFragment fragment = freeCropEraser(50, 20, 150, 20, 150, 80, 50, 80);
        EraserView eraser = fragment.eraserView;
        trace(eraser, eraser.matrix, 100, 10, 100, 90);
        touch(fragment.btnRedraw);
        trace(eraser, eraser.matrix, 100, 25, 100, 75);
        touch(fragment.btnEraser);
        trace(eraser, eraser.matrix, 90, 50, 110, 50);
        touch(fragment.btnRedraw);
        touch(fragment.btnUndo);
        touch(fragment.btnRedo);
        assertEquals(Color.BLUE, eraser.getCropBitmap().getPixel(100, 30));
        assertEquals(0, Color.alpha(eraser.getCropBitmap().getPixel(100, 50)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void freeCropEraserKeepsTheLastStrokesForUndoAndNoMore() {
        // Twelve vertical erase strokes at x = 20..240, each from y 30 to 70, inside the 20..280
        // by 20..80 region.
        FreeCropFragment fragment = freeCropEraser(20, 20, 280, 20, 280, 80, 20, 80);
        EraserView eraser = fragment.eraserView;
        for (int i = 1; i <= 12; i++) trace(eraser, eraser.matrix, 20 * i, 30, 20 * i, 70);
        // Both the erase history and the restore history must stop at MAX_STATES.
        assertEquals(EraserView.MAX_STATES, eraser.history.size());
        assertEquals(EraserView.MAX_STATES, eraser.restoreHistory.size());
        // One undo brings back x = 240, the twelfth stroke, while x = 220, the eleventh, stays
        // transparent.
        touch(fragment.btnUndo);
        assertEquals(Color.BLUE, eraser.getCropBitmap().getPixel(240, 50));
        assertEquals(0, Color.alpha(eraser.getCropBitmap().getPixel(220, 50)));
    }
}
