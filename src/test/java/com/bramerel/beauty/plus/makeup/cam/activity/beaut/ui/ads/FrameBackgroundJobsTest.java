package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.FrameChildFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;
import com.squareup.picasso.Picasso;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.editor.BackgroundFragment;
import sticker.StickerView2;

/**
 * Frame and background, each opened from the editor's
 * menu on a picture that is blue on the left and yellow on the right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameBackgroundJobsTest {
    private static final int BLUE = Color.rgb(20, 30, 120);
    private EditActivity editor;

    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage();
        try {
            // what Picasso's content provider does when the app starts
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        editor = openUri(fill(picture(200, 100, Color.YELLOW), 0, 0, 100, 100, BLUE));
    }

    /** Waits for the background thread of a tool, running the main looper meanwhile. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void twoFramesArePickedInTurnOnTheScreenAndTheSecondIsReturned() throws Exception {
        touch(editor.menuRecycler, 13);
        FrameFragment frame = (FrameFragment) editor.getSupportFragmentManager().findFragmentByTag("frameFragment");
        assertEquals(2, frame.frameAdapter.getItemCount());
        screen(editor, "frame");
        touch(((FrameChildFragment) frame.pagerAdapter.fragments.get(0)).recyclerView, 0);
        screen(editor, "frame-picked");
        // the frames again, the second category, its first frame
        touch(frame.imbChooseFrame);
        touch(frame.rcyFrame, 1);
        touch(((FrameChildFragment) frame.pagerAdapter.fragments.get(1)).recyclerView, 0);
        screen(editor, "frame-second");
        touch(frame.mBtnOk);
        assertEquals(2, editor.historyBitmaps.size());
        Bitmap framed = last(editor);
        assertTrue(Math.max(framed.getWidth(), framed.getHeight()) <= 1280);
        // frames/modern/frame_01.png is a light blue circle filling its square, not the first
        // pick's brown ellipse over a portrait
        assertEquals(framed.getWidth(), framed.getHeight());
        int centre = framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2);
        assertTrue(Color.blue(centre) > Color.red(centre));
    }

    /** A two-finger turn on the framed photo to 88 degrees clockwise snaps it to the right angle. */
    @Test
    public void aTurnNearARightAngleSnapsToIt() throws Exception {
        touch(editor.menuRecycler, 13);
        FrameFragment frame = (FrameFragment) editor.getSupportFragmentManager().findFragmentByTag("frameFragment");
        touch(((FrameChildFragment) frame.pagerAdapter.fragments.get(0)).recyclerView, 0);
        Rect photo = onScreen(frame.frameView);
        turn(frame.frameView.getRootView(), photo.exactCenterX(), photo.exactCenterY(), -88);
        assertEquals("-90 °", frame.mTitle.getText().toString());
        float[] values = new float[9];
        frame.frameMatrix.getValues(values);
        assertEquals(90, Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X])), 0.5);
    }

    @Test
    public void backgroundPutsThePhotoOverTheChosenBackground() throws Exception {
        touch(editor.menuRecycler, 12);
        BackgroundFragment background = (BackgroundFragment) editor.getSupportFragmentManager().findFragmentByTag("backgroundFragment");
        waitFor(() -> background.stickerContainer.getChildCount() > 1
                && background.stickerContainer.getChildAt(1) instanceof StickerView2);
        int khaki = Color.rgb(0xF0, 0xE6, 0x8C);
        touch(background.recyclerView, 1);
        waitFor(() -> background.stickerView.getSrcBitmap().getPixel(2, 2) == khaki);
        click(background.saveButton);
        Bitmap merged = last(editor);
        // bg/color/bg_02.png: 120 x 160, khaki, with the photo over part of it
        assertEquals(120, merged.getWidth());
        assertEquals(160, merged.getHeight());
        assertEquals(khaki, merged.getPixel(1, 1));
        assertTrue(differing(merged, khaki) > 100);
    }
}
