package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.FreeCropFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.DispersionFragment;
import photoBeautyPlus.makeup.camera.R;

/** Issue 7: crop, free crop and dispersion, each from the editor's tools card. */
@RunWith(RobolectricTestRunner.class)
public class CropJobsTest {

    private EditActivity activity;

    /** The editor opened on a 300 x 100 blue picture whose top-left 10 x 10 corner is red. */
    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File picture = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 10; x++) for (int y = 0; y < 10; y++) bitmap.setPixel(x, y, Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditActivity.class);
        intent.putExtra("path", picture.getPath());
        intent.putExtra("fromFile", true);
        intent.putExtra("orientation", 0);
        intent.putExtra("request", 0);
        activity = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Runs the main looper until the work handed to background threads has come back. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            Thread.sleep(20);
            idle();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tool(int position) {
        tap(activity.menuRecycler, 0);
        tap(activity.toolsRecycler, position);
    }

    private Bitmap last() {
        return activity.historyBitmaps.get(activity.historyBitmaps.size() - 1);
    }

    /** A finger drag through the given picture points, mapped onto the view by its fit matrix. */
    private static void trace(View view, android.graphics.Matrix fit, float... xy) {
        fit.mapPoints(xy);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0));
        }
        idle();
    }

    /** Opens crop from the tools card: the picture goes to CropActivity through "temp". */
    private CropActivity startCrop(ShadowActivity.IntentForResult[] started) throws Exception {
        tool(0);
        ShadowActivity editor = shadowOf(activity);
        waitFor(() -> (started[0] = editor.getNextStartedActivityForResult()) != null);
        assertEquals(12, started[0].requestCode);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started[0].intent).setup().get();
        waitFor(() -> crop.cropImageView.getViewBitmap() != null);
        return crop;
    }

    @Test
    public void cropTakesTheChosenRatioAndTheEditorTakesTheCroppedPicture() throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(started);
        tap(crop.ratioRecycler, 7); // 1:1
        // The degree wheel turns the picture (42 px a degree), rotate adds 90, reset brings it back.
        View wheel = crop.degreeWheel;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 74, 5, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 74, 5, 0));
        assertEquals(3f, crop.cropImageView.getCurrentAngle(), 0.01f);
        click(crop.rotateView);
        assertEquals(93f, crop.cropImageView.getCurrentAngle(), 0.01f);
        click(crop.resetView);
        assertEquals(0f, crop.cropImageView.getCurrentAngle(), 0.01f);
        assertEquals("0.0\u00b0", crop.degreeText.getText().toString());

        click(crop.doneView);
        waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(activity).receiveResult(started[0].intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        idle();
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(100, last().getWidth());
        assertEquals(100, last().getHeight());
    }

    @Test
    public void customRatioComesFromItsDialogAndCancelLeavesThePicture() throws Exception {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        CropActivity crop = startCrop(started);
        tap(crop.ratioRecycler, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("2");
        ((EditText) dialog.findViewById(R.id.edtHeight)).setText("1");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2f, crop.overlayView.getCropViewRect().width() / crop.overlayView.getCropViewRect().height(), 0.02f);

        click(crop.cancelCropView);
        assertTrue(crop.isFinishing());
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idle();
        assertEquals(1, activity.historyBitmaps.size());
        assertEquals(300, activity.currentBitmap.getWidth());
    }

    @Test
    public void freeCropTrimsToTheTracedRegion() {
        tool(1);
        FreeCropFragment fragment = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        assertNotNull(fragment.fitMatrix);
        trace(fragment.cropPathView, fragment.fitMatrix, 50, 20, 150, 20, 150, 80, 50, 80);
        click(fragment.btnNext);
        assertNotNull(fragment.eraserView);
        click(fragment.btnDone);
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(100, last().getWidth(), 1);
        assertEquals(60, last().getHeight(), 1);
        assertEquals(Color.BLUE, last().getPixel(50, 30));
    }

    @Test
    public void dispersionScattersTheTracedRegionAndApplyReturnsThePicture() {
        tool(2);
        FreeCropFragment crop = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        trace(crop.cropPathView, crop.fitMatrix, 0, 0, 100, 0, 100, 100, 0, 100);
        click(crop.btnNext);
        DispersionFragment dispersion = (DispersionFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion");
        // Stretch, the first control, dragged to its end: pieces fly up to half the longer side.
        View bar = dispersion.seekBar;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getWidth(), bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f, 0));
        assertEquals(100, dispersion.editorView.translate);
        click(dispersion.applyButton);
        assertEquals(2, activity.historyBitmaps.size());
        Bitmap result = last();
        assertEquals(300, result.getWidth());
        // Pieces of the red corner now lie on the blue beyond it.
        int red = 0;
        for (int x = 10; x < 300; x++) for (int y = 0; y < 100; y++) if (Color.red(result.getPixel(x, y)) > 128) red++;
        assertNotEquals(0, red);
    }

    @Test
    public void dispersionCancelGoesBackToTheTraceAndNextWantsARegionFirst() {
        tool(2);
        FreeCropFragment crop = (FreeCropFragment) activity.getSupportFragmentManager().findFragmentByTag("freeCropFragment");
        click(crop.btnNext);
        assertEquals("Draw on the image to crop", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion"));
        trace(crop.cropPathView, crop.fitMatrix, 0, 0, 100, 0, 100, 100, 0, 100);
        click(crop.btnNext);
        DispersionFragment dispersion = (DispersionFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion");
        click(dispersion.getView().findViewById(R.id.button_cancel_action));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("fragmentDispersion"));
        assertEquals(View.VISIBLE, crop.btnNext.getVisibility());
        assertEquals(1, activity.historyBitmaps.size());
    }
}
