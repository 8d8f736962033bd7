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

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TypeEffectAdapter;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.EnhanceFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.eraser.BlenderFragment;

/**
 * Effect, adjust, enhance, overlay and blend, each opened from the editor's
 * menu on a picture that is blue on the left and yellow on the right.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageToolJobsTest {
    private static final int BLUE = Color.rgb(20, 30, 120);
    private EditActivity editor;

    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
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
    public void effectFilterBlurAndGlitchReturnThePicture() {
        EffectFragment effect = tool(3, "effectFragment");
        click(((TypeEffectAdapter.ViewHolder) holder(effect.rcvFilter, 1)).imvEffect);
        click(effect.buttonDone);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last().getWidth());

        effect = tool(3, "effectFragment");
        tap(effect.rcvMenu, 2);
        click(effect.buttonDone);
        // the blur mixes the two halves along their edge
        assertNotEquals(BLUE, last().getPixel(98, 50));

        effect = tool(3, "effectFragment");
        tap(effect.rcvMenu, 4);
        click(((TypeEffectAdapter.ViewHolder) holder(effect.rcvFilter, 4)).imvEffect);
        click(effect.buttonDone);
        // "Negative": yellow turns blue
        assertEquals(Color.BLUE, last().getPixel(180, 50));
        assertEquals(4, editor.historyBitmaps.size());
    }

    @Test
    public void adjustMapsTheSliderToTheItemsRangeAndReturnsThePicture() {
        tap(editor.menuRecycler, 0);
        tap(editor.toolsRecycler, 6);
        AdjustFragment adjust = (AdjustFragment) editor.getSupportFragmentManager().findFragmentByTag("adjustFragment");
        tap(adjust.rcvMenu, 1);
        adjust.mSeekbar.setProgress(80);
        shadowOf(adjust.mSeekbar).getOnSeekBarChangeListener().onProgressChanged(adjust.mSeekbar, 80, true);
        assertEquals(1.6f, adjust.contrastFilter.contrast, 1e-4);
        assertEquals(80f, adjust.filterValues[1], 0f);
        click(adjust.buttonDone);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last().getWidth());
        assertEquals(100, last().getHeight());
    }

    @Test
    public void enhanceSliderSetsBrightnessAndSaturationAndReturnsThePicture() {
        tap(editor.menuRecycler, 0);
        tap(editor.toolsRecycler, 7);
        EnhanceFragment enhance = (EnhanceFragment) editor.getSupportFragmentManager().findFragmentByTag("enhanceFragment");
        SeekBar slider = enhance.sbEnhance;
        slider.setProgress(70);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 70, true);
        click(enhance.btnSaturation);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 100, true);
        click(enhance.buttonDone);
        assertEquals(1.2f, enhance.enhanceFilter.brightness, 1e-4);
        assertEquals(2.0f, enhance.saturationFilter.saturation, 1e-4);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last().getWidth());
    }

    @Test
    public void overlayBlendsTheChosenOverlayAtTheChosenOpacity() {
        OverlayFragment overlay = tool(4, "overlay2Fragment");
        assertEquals(3, overlay.adapter.getItemCount());
        tap(overlay.reOverlay, 1);
        overlay.sbOpacity.setProgress(100);
        click(overlay.btnDone);
        // overlay/overlay_02.png is a turquoise square, now fully opaque over the photo
        assertEquals(Color.rgb(0x00, 0xCE, 0xD1), last().getPixel(10, 10));
        assertEquals(200, last().getWidth());
    }

    @Test
    public void blendPutsThePhotoAsALayerOverTheChosenBackground() {
        BlenderFragment blend = tool(7, "overlayFragment");
        assertEquals(3, blend.frameAdapter.getItemCount());
        tap(blend.backgroundList, 1);
        click(blend.saveButton);
        Bitmap blended = last();
        // overlay2/blend_02.png: 120 x 160, slate blue; the photo lies over its middle at alpha 100
        assertEquals(120, blended.getWidth());
        assertEquals(160, blended.getHeight());
        int slate = Color.rgb(0x48, 0x3D, 0x8B);
        assertEquals(slate, blended.getPixel(1, 1));
        assertTrue(differing(blended, slate) > 100);
    }
}
