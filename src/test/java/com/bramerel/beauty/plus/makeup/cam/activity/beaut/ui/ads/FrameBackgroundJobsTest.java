package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.FrameChildFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.EnhanceFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.BackgroundFragment;
import app.eraser.BlenderFragment;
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
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            // what Picasso's content provider does when the app starts
            Picasso.setSingletonInstance(new Picasso.Builder(app).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run
        }
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.YELLOW);
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, BLUE);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, EditActivity.class).putExtra("path", Uri.fromFile(file).toString());
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.scrollToPosition(position);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView list, int position) {
        click(holder(list, position).itemView);
    }

    /** Waits for the background thread of a tool, running the main looper meanwhile. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** How many pixels of the picture differ from the colour. */
    private static int differing(Bitmap picture, int color) {
        int n = 0;
        for (int x = 0; x < picture.getWidth(); x++) for (int y = 0; y < picture.getHeight(); y++) if (picture.getPixel(x, y) != color) n++;
        return n;
    }

    private Bitmap last() {
        return editor.historyBitmaps.get(editor.historyBitmaps.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private <T> T tool(int menuPosition, String tag) {
        tap(editor.menuRecycler, menuPosition);
        return (T) editor.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void framePutsTheChosenFrameOverThePhoto() {
        FrameFragment frame = tool(13, "frameFragment");
        assertEquals(2, frame.frameAdapter.getItemCount());
        View screen = frame.getView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        idle();
        FrameChildFragment page = (FrameChildFragment) frame.pagerAdapter.fragments.get(0);
        tap(page.recyclerView, 0);
        click(frame.mBtnOk);
        assertEquals(2, editor.historyBitmaps.size());
        Bitmap framed = last();
        assertTrue(Math.max(framed.getWidth(), framed.getHeight()) <= 1280);
        // frames/classic/frame_01.png is a brown ellipse over the middle
        int centre = framed.getPixel(framed.getWidth() / 2, framed.getHeight() / 2);
        assertTrue(Color.red(centre) > Color.blue(centre));
    }

    @Test
    public void backgroundPutsThePhotoOverTheChosenBackground() throws Exception {
        BackgroundFragment background = tool(12, "backgroundFragment");
        waitFor(() -> background.stickerContainer.getChildCount() > 1
                && background.stickerContainer.getChildAt(1) instanceof StickerView2);
        int khaki = Color.rgb(0xF0, 0xE6, 0x8C);
        click(((AssetAdapter.AssetViewHolder) holder(background.recyclerView, 1)).image);
        waitFor(() -> background.stickerView.getSrcBitmap().getPixel(2, 2) == khaki);
        click(background.saveButton);
        Bitmap merged = last();
        // bg/color/bg_02.png: 120 x 160, khaki, with the photo over part of it
        assertEquals(120, merged.getWidth());
        assertEquals(160, merged.getHeight());
        assertEquals(khaki, merged.getPixel(1, 1));
        assertTrue(differing(merged, khaki) > 100);
    }
}
