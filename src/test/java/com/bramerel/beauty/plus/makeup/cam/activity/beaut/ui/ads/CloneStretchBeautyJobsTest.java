/*
 * Robolectric tests for the clone, stretch, beauty-refine and hair jobs, each run in a child
 * activity. Each test opens the editor on a 300 x 100 picture and waits for the editor to start a
 * child for result. It then builds that child from the recorded intent, drives it, and hands its
 * result back the way Android does when the child finishes. The last step checks the editor's
 * second history bitmap. The statically imported EditorJobs helpers (open, tools, menu, tap,
 * trace) do the opening, menu taps and traced strokes.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;


import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cloning.CloneView;
import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class CloneStretchBeautyJobsTest {

    /** A 300 x 100 picture: the left third red, the rest blue. */
    private static EditActivity open(int request) throws Exception {
        // fill receives the rectangle 0, 0, 100, 100 in red on the 300-wide blue picture, which is
        // the left third.
        return EditorJobs.open(fill(picture(300, 100, Color.BLUE), 0, 0, 100, 100, Color.RED), request);
    }

    /** The child the editor starts once "temp" is written off the main thread. */
    private static ShadowActivity.IntentForResult started(EditActivity activity, int request) throws Exception {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, idling the main looper each
        // round. This lets the part of the background write that returns to the main thread start
        // the child. The first started intent must carry the expected request code, and none at
        // all fails the test.
        for (int i = 0; i < 100; i++) {
            idle();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                assertEquals(request, started.requestCode);
                return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing started");
    }

    /** The child's result handed back to the editor, as Android does when the child finishes. */
    private static Bitmap returned(EditActivity activity, ShadowActivity.IntentForResult started, Activity child) {
        // The child must have finished with RESULT_OK. receiveResult then delivers its result
        // intent to the editor, and the idle lets the editor handle it. Exactly two history
        // bitmaps must exist, the opening picture plus the job's result, and index 1 is returned.
        assertTrue(child.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(child).getResultIntent());
        idle();
        assertEquals(2, activity.historyBitmaps.size());
        return activity.historyBitmaps.get(1);
    }

    /**
     * A source is picked at (50, 50) in the red third, then a short paint stroke goes along y = 50
     * from 200 to 210 in the blue. Red must appear at (205, 50), while (280, 50) stays blue and
     * the source itself stays red.
     */
    @Test
    public void cloneCopiesTheSourcePointToThePaintedPlace() throws Exception {
        EditActivity activity = open(0);
        // Tools position 3 must start the clone screen with request code 21.
        tools(activity, 3);
        ShadowActivity.IntentForResult started = started(activity, 21);
        CloneImageActivity clone = Robolectric.buildActivity(CloneImageActivity.class, started.intent).setup().get();
        tap(clone.menuRecycler, 0);
        trace(clone.cloneView, clone.cloneView.matrix, 50, 50, 50, 50);
        tap(clone.menuRecycler, 1);
        trace(clone.cloneView, clone.cloneView.matrix, 200, 50, 205, 50, 210, 50);
        clone.applyButton.performClick();
        Bitmap result = returned(activity, started, clone);
        assertEquals(Color.RED, result.getPixel(205, 50));
        assertEquals(Color.BLUE, result.getPixel(280, 50));
        assertEquals(Color.RED, result.getPixel(50, 50));
    }

    /**
     * Twelve one-point paint strokes at x = 110, 125, …, 275 must leave exactly MAX_HISTORY
     * states.
     */
    @Test
    public void cloneKeepsTheBaseAndTheLastStrokesForUndoAndNoMore() throws Exception {
        EditActivity activity = open(0);
        tools(activity, 3);
        CloneImageActivity clone = Robolectric.buildActivity(CloneImageActivity.class, started(activity, 21).intent).setup().get();
        tap(clone.menuRecycler, 0);
        trace(clone.cloneView, clone.cloneView.matrix, 50, 50, 50, 50);
        tap(clone.menuRecycler, 1);
        for (int i = 0; i < 12; i++) trace(clone.cloneView, clone.cloneView.matrix, 110 + 15 * i, 50, 110 + 15 * i, 50);
        assertEquals(CloneView.MAX_HISTORY, clone.cloneView.historyBitmaps.size());
        // The oldest kept state is still blue at x = 110, the first stroke's spot, so the entry at
        // index 0 holds the picture from before the strokes.
        assertEquals(Color.BLUE, clone.cloneView.historyBitmaps.get(0).getPixel(110, 50));
    }

    @Test
    public void stretchReturnsThePictureThroughTemp() throws Exception {
        EditActivity activity = open(0);
        // Tools position 4 must start the stretch screen with request code 999. It is saved with
        // no edits, and the picture must come back 300 wide and red at (50, 50).
        tools(activity, 4);
        ShadowActivity.IntentForResult started = started(activity, 999);
        StretchActivity stretch = Robolectric.buildActivity(StretchActivity.class, started.intent).setup().get();
        idle();
        stretch.saveView.performClick();
        idle();
        Bitmap result = returned(activity, started, stretch);
        assertEquals(300, result.getWidth());
        assertEquals(Color.RED, result.getPixel(50, 50));
    }

    @Test
    public void beautyRefineWidensTheBandAndComesBackAsResultImageUri() throws Exception {
        EditActivity activity = open(0);
        // Beauty from the main menu must start its screen with request code 88.
        menu(activity, R.string.beauty);
        ShadowActivity.IntentForResult started = started(activity, 88);
        SlimBodyActivity beauty = Robolectric.buildActivity(SlimBodyActivity.class, started.intent).setup().get();
        beauty.findViewById(R.id.btnRefine).performClick();
        idle();
        View bar = beauty.findViewById(R.id.SWTI_seekbar);
        // A touch at 95 % of the refine bar's width, with an identity matrix so the bar's own
        // coordinates are used. Pressing the primary button twice then ends the job. The result
        // must be wider than 330, above the original 300, with the height kept at 100.
        trace(bar, new Matrix(), bar.getWidth() * 0.95f, bar.getHeight() / 2f, bar.getWidth() * 0.95f, bar.getHeight() / 2f);
        beauty.primaryButton.performClick();
        beauty.primaryButton.performClick();
        Bitmap result = returned(activity, started, beauty);
        assertTrue(result.getWidth() > 330);
        assertEquals(100, result.getHeight());
    }

    @Test
    public void hairBrushesTheColourIntoThePicture() throws Exception {
        // Opened with 232 and no menu tap, the editor itself must start the same screen as beauty,
        // with request code 88.
        EditActivity activity = open(232);
        ShadowActivity.IntentForResult started = started(activity, 88);
        SlimBodyActivity hair = Robolectric.buildActivity(SlimBodyActivity.class, started.intent).setup().get();
        idle();
        // The stroke at y = 50 is mapped through the image view's own matrix, so the three points
        // are picture coordinates. After done, (200, 50) is no longer blue, while (200, 5), 45 px
        // above the stroke, stays blue.
        trace(hair.imageView, hair.imageView.getImageMatrix(), 150, 50, 200, 50, 250, 50);
        hair.findViewById(R.id.btnHairDone).performClick();
        hair.primaryButton.performClick();
        Bitmap result = returned(activity, started, hair);
        assertTrue(result.getPixel(200, 50) != Color.BLUE);
        assertEquals(Color.BLUE, result.getPixel(200, 5));
    }

    /**
     * The first trace at (50, 50) comes before any menu tap, in whatever mode the screen opens in.
     * Row 1 then paints 200..210, and row 2 erases at (205, 50), which must bring back the blue.
     * One undo restores the painted red. After two more undos the point is blue again and a single
     * history entry remains.
     */
    @Test
    public void cloneEraserPaintsTheOriginalBackAndUndoStepsBack() throws Exception {
        EditActivity activity = open(0);
        tools(activity, 3);
        CloneImageActivity clone = Robolectric.buildActivity(CloneImageActivity.class, started(activity, 21).intent).setup().get();
        trace(clone.cloneView, clone.cloneView.matrix, 50, 50, 50, 50);
        tap(clone.menuRecycler, 1);
        trace(clone.cloneView, clone.cloneView.matrix, 200, 50, 210, 50);
        tap(clone.menuRecycler, 2);
        trace(clone.cloneView, clone.cloneView.matrix, 205, 50, 205, 50);
        assertEquals(Color.BLUE, clone.cloneView.outputBitmap.getPixel(205, 50));
        clone.undoButton.performClick();
        assertEquals(Color.RED, clone.cloneView.outputBitmap.getPixel(205, 50));
        clone.undoButton.performClick();
        clone.undoButton.performClick();
        assertEquals(Color.BLUE, clone.cloneView.outputBitmap.getPixel(205, 50));
        assertEquals(1, clone.cloneView.historyBitmaps.size());
    }

    @Test
    public void refineCancelKeepsThePictureAndHairEraseTakesTheColourOff() throws Exception {
        EditActivity activity = open(0);
        menu(activity, R.string.beauty);
        SlimBodyActivity beauty = Robolectric.buildActivity(SlimBodyActivity.class, started(activity, 88).intent).setup().get();
        // The bitmap held before refine is kept for comparison after cancel.
        Bitmap before = beauty.bitmap;
        beauty.findViewById(R.id.btnRefine).performClick();
        idle();
        View bar = beauty.findViewById(R.id.SWTI_seekbar);
        // A touch at the left end of the refine bar, then cancel: the screen's bitmap must still
        // equal the one held before.
        trace(bar, new Matrix(), 0, bar.getHeight() / 2f, 0, bar.getHeight() / 2f);
        beauty.findViewById(R.id.mCancelButton).performClick();
        assertEquals(before, beauty.bitmap);
        beauty.findViewById(R.id.btnHair).performClick();
        idle();
        // Hair is brushed along y = 50 from 150 to 250, then the erase mode goes over the same
        // path. After done, (200, 50) must be blue again.
        trace(beauty.imageView, beauty.imageView.getImageMatrix(), 150, 50, 250, 50);
        beauty.findViewById(R.id.btnErase).performClick();
        trace(beauty.imageView, beauty.imageView.getImageMatrix(), 150, 50, 250, 50);
        beauty.findViewById(R.id.btnHairDone).performClick();
        assertEquals(Color.BLUE, beauty.bitmap.getPixel(200, 50));
    }
}
