/*
 * Opens the editor on a 300 x 100 blue picture with a red 10 x 10 top-left corner and checks tilt
 * shift, perspective, border, fit and border bitmap. The tools are reached by their grid or menu
 * position and their fragments are found by tag. Their controls are driven by clicks or by the
 * drag helper, and the returned picture is read back through last. The red corner gives the pixel
 * checks a mark: blur spreads it, and a border shifts it by the border's width.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.bramerel.beauty.plus.makeup.cam.activity.PerspectiveFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo.BorderFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.TiltShiftFragment;
import com.flask.colorpicker.ColorPickerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import photoBeautyPlus.makeup.camera.R;

/** Tilt shift, perspective, border, fit and border bitmap, each from the editor. */
@RunWith(RobolectricTestRunner.class)
public class TiltBorderJobsTest {

    /** The editor opened on a 300 x 100 blue picture whose top-left 10 x 10 corner is red. */
    private static EditActivity open(int request) throws Exception {
        // Storage is granted before each open, since every test here opens its own editor.
        grantStorage();
        return EditorJobs.open(fill(picture(300, 100, Color.BLUE), 0, 0, 10, 10, Color.RED), request);
    }

    /** A finger drag along a view from (x0, y0) to (x1, y1). */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // One down time for all three events makes them a single stroke; move and up come 10 ms
        // apart at the end point, and idle lets the view's posted work run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    @Test
    public void tiltShiftBlursOutsideTheBandAndDoneReturnsThePicture() throws Exception {
        EditActivity activity = open(0);
        tools(activity, 8);
        TiltShiftFragment tilt = (TiltShiftFragment) activity.getSupportFragmentManager().findFragmentByTag("tiltShiftFragment");
        click(tilt.btnRadial);
        assertEquals(-2, tilt.tiltView.mode);
        // The blur slider dragged to its end: radius 25.
        drag(tilt.sbBlur, 1, tilt.sbBlur.getHeight() / 2f, tilt.sbBlur.getWidth(), tilt.sbBlur.getHeight() / 2f);
        assertEquals(25, tilt.tiltView.radius);
        click(tilt.buttonDone);
        assertEquals(2, activity.historyBitmaps.size());
        Bitmap result = last(activity);
        // Fitted to the screen width with the picture's ratio.
        assertEquals(tilt.bitmap.getWidth(), result.getWidth());
        // Keeps the 3 : 1 ratio of the 300 x 100 picture, within 1 px for rounding.
        assertEquals(result.getWidth() / 3f, result.getHeight(), 1);
        // Sharp blue in the circle; outside it the red corner has run into the blue.
        assertEquals(Color.BLUE, result.getPixel(result.getWidth() / 2, result.getHeight() / 2));
        // This pixel is just right of the red corner and outside the radial circle, so any red
        // there has been spread by the blur.
        assertNotEquals(0, Color.red(result.getPixel(16, 2)));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("tiltShiftFragment"));
    }

    @Test
    public void perspectiveWheelSkewsThePictureAndDoneReturnsIt() throws Exception {
        EditActivity activity = open(0);
        tools(activity, 9);
        PerspectiveFragment perspective = (PerspectiveFragment) activity.getSupportFragmentManager().findFragmentByTag("perspectiveFragment");
        // 420 px of wheel to the left is 10 degrees; horizontal mode pulls the left corners in.
        drag(perspective.horizontalProgressWheelView, 500, 5, 80, 5);
        // The angle is read back both as the stored degree and as the text of the reset label.
        assertEquals(10f, perspective.horizontalDegree, 0.01f);
        assertEquals("10 °", perspective.resetDegree.getText().toString());
        click(perspective.buttonDone);
        Bitmap result = last(activity);
        assertEquals(300, result.getWidth());
        assertEquals(100, result.getHeight());
        // The size stays 300 x 100; the left corners, pulled in, are left transparent, while the
        // middle of the right edge keeps the blue.
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        assertEquals(0, Color.alpha(result.getPixel(0, 99)));
        assertEquals(Color.BLUE, result.getPixel(299, 50));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("perspectiveFragment"));
    }

    @Test
    public void borderAddsAnOuterBorderInThePickedColour() throws Exception {
        EditActivity activity = open(0);
        // Border opens from the editor's menu at position 9, not from the tools grid.
        tap(activity.menuRecycler, 9);
        BorderFragment border = (BorderFragment) activity.getSupportFragmentManager().findFragmentByTag("borderFragment");
        // Outer width 40 of 100: a tenth of the shorter side, 10 px.
        border.skbOuter.setProgress(40);
        assertEquals("40", border.tvOuterCount.getText().toString());
        click(border.btnOuterPick);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // The rim at 120 degrees is pure green.
        float r = picker.getWidth() / 2f * 0.95f;
        // A point on the wheel at 95% of its radius and 120 degrees round: cos 120° = -0.5 moves
        // it left by r/2, and sin 120° ≈ 0.866 moves it down, since screen y grows downward.
        float x = picker.getWidth() / 2f - r / 2, y = picker.getHeight() / 2f + r * 0.866f;
        // The same start and end point make the drag a single touch at the rim.
        drag(picker, x, y, x, y);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        click(border.buttonApply);
        Bitmap result = last(activity);
        // A 10 px border on each side gives 300 + 2 * 10 = 320 and 100 + 2 * 10 = 120.
        assertEquals(320, result.getWidth());
        assertEquals(120, result.getHeight());
        assertEquals(Color.GREEN, result.getPixel(3, 60));
        assertEquals(Color.BLUE, result.getPixel(160, 60));
        // Pixel (12, 12) is the picture's (2, 2) moved 10 px by the border, so it lies inside the
        // red corner.
        assertEquals(Color.RED, result.getPixel(12, 12));
    }

    @Test
    public void fitAndBorderBitmapOpenWithTheirLayoutsAndLeaveThePicture() throws Exception {
        // Request 221 opens the editor on the fit screen, which is looked up by its tag.
        EditActivity activity = open(221);
        View fit = activity.getSupportFragmentManager().findFragmentByTag("fitFragment").getView();
        click(fit.findViewById(R.id.buttonDone));
        // After done, the fit view's buttons are still found and the history is unchanged.
        assertNotNull(fit.findViewById(R.id.buttonCancel));
        assertNotNull(fit.findViewById(R.id.btnEraser));
        assertEquals(1, activity.historyBitmaps.size());

        // Border bitmap is routed from tools position 12, which the grid of 12 tools never shows.
        Bitmap before = activity.currentBitmap;
        activity.toolClickListener.onItemSelected(12);
        idle();
        View borderBitmap = activity.getSupportFragmentManager().findFragmentByTag("borderBitmapFragment").getView();
        click(borderBitmap.findViewById(R.id.btnNext));
        assertNotNull(borderBitmap.findViewById(R.id.btnCancelCrop1));
        assertEquals(1, activity.historyBitmaps.size());
        // This is the same bitmap object, so the border bitmap screen did not replace the picture.
        assertSame(before, activity.currentBitmap);
    }
}
