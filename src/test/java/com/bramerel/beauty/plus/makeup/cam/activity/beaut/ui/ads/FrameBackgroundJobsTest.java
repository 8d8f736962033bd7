package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.FrameChildFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;
import com.squareup.picasso.Picasso;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.BackgroundFragment;
import photo.ui2.AssetAdapter;
import sticker.StickerView2;

/**
 * Frame and background, each opened from the editor's
 * menu on a picture that is blue on the left and yellow on the right.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void framePutsTheChosenFrameOverThePhoto() {
        FrameFragment frame = opened(editor, 13, "frameFragment");
        assertEquals(2, frame.frameAdapter.getItemCount());
        View screen = frame.getView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        idle();
        FrameChildFragment page = (FrameChildFragment) frame.pagerAdapter.fragments.get(0);
        tap(page.recyclerView, 0);
        click(frame.mBtnOk);
        assertEquals(2, editor.historyBitmaps.size());
        Bitmap framed = last(editor);
        assertTrue(Math.max(framed.getWidth(), framed.getHeight()) <= 1280);
        // frames/classic/frame_01.png is a brown ellipse over the middle
        int centre = framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2);
        assertTrue(Color.red(centre) > Color.blue(centre));
    }

    @Test
    public void backgroundPutsThePhotoOverTheChosenBackground() throws Exception {
        BackgroundFragment background = opened(editor, 12, "backgroundFragment");
        waitFor(() -> background.stickerContainer.getChildCount() > 1
                && background.stickerContainer.getChildAt(1) instanceof StickerView2);
        int khaki = Color.rgb(0xF0, 0xE6, 0x8C);
        click(((AssetAdapter.AssetViewHolder) holder(background.recyclerView, 1)).image);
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
