/*
 * Robolectric tests for the mask tool, which renders on a worker thread and posts its result back
 * to the main looper. Each test opens a fresh editor on a plain 300 x 100 picture, waits for the
 * render after opening and after picks that start one, then leaves through the tab's and the
 * tool's Done buttons. How much the picture changed is measured as a sampled sum of channel
 * differences between the editor's first and last history pictures, which lets the tests compare
 * tabs and opacities by the size of their effect.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture.MaskFragment;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class MaskJobTest {

    /** Waits for MaskRenderTask on its worker thread, then runs what it posts back. */
    private static void rendered(MaskFragment mask) throws Exception {
        // get blocks until the worker finishes and rethrows its failure wrapped in an
        // ExecutionException; only then has the result been posted, so idling before it could find
        // nothing to run.
        mask.renderTask.future.get();
        idle();
    }

    /** Sum over the picture of how far each pixel moved from the editor's first picture. */
    private static long change(EditActivity activity) {
        // The last picture must be at least as large as the first, or getPixel throws for points
        // beyond its edge.
        Bitmap a = activity.historyBitmaps.get(0), b = last(activity);
        long sum = 0;
        // Every fifth column and row is sampled: on the 300 x 100 picture that is 60 x 20 = 1200
        // points, each adding up to 765.
        for (int x = 0; x < a.getWidth(); x += 5) for (int y = 0; y < a.getHeight(); y += 5) {
            int p = a.getPixel(x, y), q = b.getPixel(x, y);
            sum += Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q)) + Math.abs(Color.blue(p) - Color.blue(q));
        }
        return sum;
    }

    private static MaskFragment openMask(EditActivity activity) throws Exception {
        menu(activity, R.string.mask);
        MaskFragment mask = (MaskFragment) activity.getSupportFragmentManager().findFragmentByTag("maskFragment");
        rendered(mask);
        return mask;
    }

    /** Opens a tab, taps its second item, and leaves through Done twice (the tab, then the tool). */
    private static long pick(EditActivity activity, int tab, int opacity) throws Exception {
        MaskFragment mask = openMask(activity);
        tap(mask.rcvMenu, tab);
        // Tab 0 shows the overlay list, tab 1 the texture list and any other tab the gradient
        // list.
        RecyclerView list = tab == 0 ? mask.overlayRecyclerView : tab == 1 ? mask.textureRecyclerView : mask.gradientRecyclerView;
        assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
        tap(list, 1);
        // Only the overlay and texture picks are waited on; a gradient pick starts no render here.
        if (tab < 2) rendered(mask);
        if (opacity < 100) mask.skbOpacity.setProgress(opacity);
        // The first Done closes the tab and the second the tool; idling after each lets its
        // fragment transaction run before the next click.
        mask.buttonDone.performClick();
        idle();
        mask.buttonDone.performClick();
        idle();
        assertTrue(!mask.isAdded());
        return change(activity);
    }

    private EditActivity open() throws Exception {
        return EditorJobs.open(picture(300, 100, Color.rgb(40, 90, 160)), 0);
    }

    @Test
    public void eachTabsItemChangesThePictureAndOpacitySetsHowMuch() throws Exception {
        long[] changes = new long[4];
        for (int tab = 0; tab < 3; tab++) {
            EditActivity activity = open();
            // Each tab gets its own fresh editor, so every change is measured from the same
            // starting picture and history holds just the opened and the finished picture.
            changes[tab] = pick(activity, tab, 100);
            assertEquals(2, activity.historyBitmaps.size());
        }
        EditActivity activity = open();
        changes[3] = pick(activity, 2, 40);
        for (int tab = 0; tab < 3; tab++) assertTrue(changes[tab] > 0);
        // The same gradient at opacity 40 must change the picture, but less than at 100.
        assertTrue(changes[3] > 0 && changes[3] < changes[2]);
    }

    /** A gradient picked after a light is drawn over it: the light stays in the picture. */
    @Test
    public void aGradientKeepsTheLightPickedBefore() throws Exception {
        EditActivity gradientOnly = open();
        // A second editor with only the gradient picked gives the picture to compare against.
        pick(gradientOnly, 2, 100);
        EditActivity activity = open();
        MaskFragment mask = openMask(activity);
        tap(mask.rcvMenu, 0);
        tap(mask.overlayRecyclerView, 1);
        rendered(mask);
        tap(mask.rcvMenu, 2);
        tap(mask.gradientRecyclerView, 1);
        mask.buttonDone.performClick();
        idle();
        mask.buttonDone.performClick();
        idle();
        assertEquals(2, activity.historyBitmaps.size());
        // If the light had been dropped, the two editors would end on the same pixels.
        assertFalse("the light is gone: the picture is the gradient-only one", last(activity).sameAs(last(gradientOnly)));
    }

    @Test
    public void backAsksBeforeDroppingTheMask() throws Exception {
        EditActivity activity = open();
        MaskFragment mask = openMask(activity);
        tap(mask.rcvMenu, 2);
        tap(mask.gradientRecyclerView, 1);
        // With a pick pending, back shows a confirmation dialog and leaves the mask in place.
        activity.onBackPressed();
        idle();
        assertTrue(mask.isAdded());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!mask.isAdded());
        // Confirming drops the mask without adding to history, which still holds only the opened
        // picture.
        assertEquals(1, activity.historyBitmaps.size());
    }
}
