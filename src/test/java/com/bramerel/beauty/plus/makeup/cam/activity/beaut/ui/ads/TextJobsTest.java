package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;


import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import editor.ui.TextLibFragment;
import overlay.TextOverlayView;
import text.draw.ui.EditorHost;

import photoBeautyPlus.makeup.camera.R;

/** The text tool, opened from the editor's menu item "text". */
@RunWith(RobolectricTestRunner.class)
public class TextJobsTest {

    private EditActivity activity;
    private TextFragment text;

    /** The editor opened on a 300 x 100 blue picture, as the home screen opens it; then "text". */
    @Before
    public void openText() throws Exception {
        grantStorage();
        activity = open(picture(300, 100, Color.BLUE), 0);
        assertEquals(activity.getString(R.string.text), activity.menuItems.get(2).label);
        tap(activity.menuRecycler, 2);
        text = (TextFragment) activity.getSupportFragmentManager().findFragmentByTag("textFragment");
    }

    /** The new-text button opens the text library; the message is typed and confirmed. */
    private TextLibFragment type(String message) {
        click(text.btnNewText);
        TextLibFragment lib = (TextLibFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorHost.TAG_TEXT_LIB);
        lib.textInput.setText(message);
        click(lib.getView().findViewById(R.id.btnTextDone));
        return lib;
    }

    private static void drag(View view, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    /** Where the text lies on the screen. */
    private static RectF box(TextOverlayView view) {
        RectF box = new RectF();
        EditorHost.measureText(view.getTextData(), box);
        view.getTextData().getCanvasMatrix().mapRect(box);
        return box;
    }

    /** The mean x of the result's pixels of this colour, or -1 when none. */
    private static float meanX(Bitmap bitmap, int color) {
        long sum = 0;
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    sum += x;
                    n++;
                }
            }
        }
        return n < 20 ? -1 : (float) sum / n;
    }

    /** The text screen's blank bottom strip lies over the editor's menu; a tap there reaches none of its tools. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapOnTheBlankBottomStripReachesNoEditorTool() {
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The editor's menu items that lie whole on the screen, each tapped where it lies under the text screen.
        for (int i = 0; i < activity.menuRecycler.getChildCount() - 1; i++) touch(activity.menuRecycler.getChildAt(i));
        assertEquals(shown, activity.getSupportFragmentManager().getFragments());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, activity.historyBitmaps.size());
    }

    @Test
    public void twoTextsAreAddedStyledAndReturnedInThePicture() {
        int yellow = Color.parseColor("#FFEB3B");
        int red = Color.parseColor("#F44336");
        // First text: yellow, in the second font.
        type("HELLO");
        TextOverlayView first = text.selectedText;
        assertEquals("HELLO", first.getTextData().message);
        click(text.colorMenu);
        tap(text.colorList, 4);
        click(text.fontMenu);
        tap(text.fontList, 1);
        assertEquals(yellow, first.getTextData().textPaint.getColor());

        // Second text: red with a black stroke, dragged 100 px to the right.
        type("HELLO");
        TextOverlayView second = text.selectedText;
        assertEquals(2, text.textContainer.getChildCount());
        click(text.colorMenu);
        tap(text.colorList, 2);
        click(text.strokeMenu);
        tap(text.strokeColorList, 1);
        text.strokeSeekBar.setProgress(20);
        RectF box = box(second);
        drag(second, box.centerX(), box.centerY(), 100);
        assertEquals(box.centerX() + 100, box(second).centerX(), 0.5f);

        click(text.buttonDone);
        assertFalse(text.isAdded());
        assertEquals(2, activity.historyBitmaps.size());
        Bitmap result = activity.historyBitmaps.get(1);
        assertEquals(1280, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(5, 5));
        // Each text shows in its colour where it lies on the screen, scaled with the picture,
        // which fills the screen's width, to 1280 px; the red one has its black stroke.
        float scale = 1280f / text.textContainer.getWidth();
        assertEquals(box(first).centerX() * scale, meanX(result, yellow), 20);
        assertEquals(box(second).centerX() * scale, meanX(result, red), 20);
        assertEquals(box(second).centerX() * scale, meanX(result, Color.BLACK), 20);
    }

    /** A two-finger turn to 88 degrees clockwise snaps the picture to the right angle, not back to 0. */
    @Test
    public void aTurnNearARightAngleSnapsToIt() {
        turn(text.canvasView, 200, 200, -88);
        float[] values = new float[9];
        text.canvasMatrix.getValues(values);
        // the angle as the tool reads it back from the matrix
        assertEquals(-90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void anEmptyTextIsRefusedWithTheToast() {
        TextLibFragment lib = type("");
        assertEquals(activity.getString(R.string.canvas_text_enter_text), ShadowToast.getTextOfLatestToast());
        assertTrue(lib.isAdded());
        assertEquals(0, text.textContainer.getChildCount());
        assertNull(text.selectedText);
    }

    @Test
    public void backAsksFirstWhileCancelClosesAtOnce() {
        type("HELLO");
        activity.onBackPressed();
        idle();
        assertTrue(text.isAdded());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(text.isAdded());
        tap(activity.menuRecycler, 2);
        TextFragment again = (TextFragment) activity.getSupportFragmentManager().findFragmentByTag("textFragment");
        click(again.buttonCancel);
        assertFalse(again.isAdded());
        assertEquals(1, activity.historyBitmaps.size());
    }
}
