/*
 * Drives the editor's sticker tool under Robolectric, from the editor's menu through the tool's
 * option panels to its done and cancel buttons. Each test opens the editor on a generated picture
 * in openEditor, or again on a picture of its own, opens the tool through openSticker, and then
 * reads the fragment's public fields and the activity's history list. The pixel checks rely on the
 * result being scaled so its longer side is 1280. They also rely on a plain photo colour that the
 * sticker's colours can be told apart from.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;


import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.StickerChildFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.collage.StickerFragment2;
import sticker.StickerView2;

import photoBeautyPlus.makeup.camera.R;

/** The sticker tool, opened from the editor's menu item "sticker". */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

    /**
     * Set by openEditor before each test; two tests replace it with an editor opened on another
     * picture, and openSticker always reads this field.
     */
    private EditActivity activity;

    /** The editor opened on a 300 x 100 blue picture, as the home screen opens it. */
    @Before
    public void openEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantStorage();
        // Android starts the manifest's providers with the app (Picasso's among them); Robolectric when first asked.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso");
        activity = open(picture(300, 100, Color.BLUE), 0);
    }

    private StickerFragment openSticker() {
        // Checks that position 1 of the menu is the sticker item, so a change in the menu order
        // fails here rather than further on.
        assertEquals(activity.getString(R.string.sticker), activity.menuItems.get(1).label);
        tap(activity.menuRecycler, 1);
        // The tool is looked up by the tag the editor adds it under; a null here means the tap
        // opened no sticker tool.
        return (StickerFragment) activity.getSupportFragmentManager().findFragmentByTag("stickerFragment");
    }

    @Test
    public void aStickerFromAPackIsColouredFadedTurnedAndReturnedInThePicture() {
        StickerFragment sticker = openSticker();
        StickerFragment2 menu = (StickerFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_list_sticker);
        // The sticker menu's pager holds two pages and the first pack holds two stickers, so
        // tapping position 1 picks that pack's second sticker.
        assertEquals(2, menu.pagerAdapter.getCount());
        StickerChildFragment pack = (StickerChildFragment) menu.pagerAdapter.getItem(0);
        assertEquals(2, pack.adapter.getItemCount());
        tap(pack.recyclerView, 1);
        StickerView2 added = sticker.selectedSticker;
        // The chosen sticker is both the fragment's selection and the only child of the properties
        // layer, so the option changes below act on it.
        assertEquals(1, sticker.frameLayoutProperties.getChildCount());
        assertEquals(added, sticker.frameLayoutProperties.getChildAt(0));

        // Colour from the palette: "#FFEB3B", after "none" and four others.
        click(sticker.llColor);
        assertEquals(View.VISIBLE, sticker.llOptionColor.getVisibility());
        // Position 5 is the sixth swatch, the one after "none" and the four others.
        tap(sticker.reColor, 5);
        // Back closes the colour panel, and the chosen colour stays on the sticker, as the yellow
        // in the result shows.
        sticker.onBackPressed();
        // Opacity: half.
        click(sticker.llTransparent);
        // A progress of 128 is the alpha the blend checks below assume: 128 of 255.
        sticker.skbStickerOpacity.setProgress(128);
        click(sticker.doneTransparent);
        // Turn and mirror.
        click(sticker.llRotate);
        click(sticker.buttonRotateRight);
        click(sticker.buttonHorizontal);
        click(sticker.doneRotate);
        // One right turn gives 90 degrees, and the horizontal mirror sets flipX to 1.
        assertEquals(90f, added.rot, 0f);
        assertEquals(1, added.flipX);

        click(sticker.buttonDone);
        assertFalse(sticker.isAdded());
        // The history holds the opening picture at 0 and the returned one at 1.
        assertEquals(2, activity.historyBitmaps.size());
        // The picture comes back with its longer side at 1280; the sticker sits in the middle,
        // half yellow over the blue photo, which shows at the edges.
        Bitmap result = activity.historyBitmaps.get(1);
        // The 300 x 100 picture scaled to a width of 1280 is about 427 high, so the middle row
        // read below is about 213.
        assertEquals(1280, result.getWidth());
        assertEquals(Color.BLUE, result.getPixel(5, 5));
        int middle = result.getPixel(640, result.getHeight() / 2);
        // Yellow #FFEB3B at alpha 128/255 over blue 0x0000FF gives red 255*128/255 = 128 and green
        // 235*128/255 = 117 in integer maths. Blue is (59*128 + 255*127)/255 = 39937/255 = 156,
        // and the tolerance of 3 covers the rounding of the blend.
        assertEquals(128, Color.red(middle), 3);
        assertEquals(0xEB * 128 / 255, Color.green(middle), 3);
        assertEquals((0x3B * 128 + 255 * 127) / 255, Color.blue(middle), 3);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aBlurredStickerFadesInItsOwnRedAndAnUnmovedSkewLeavesItAsItWas() throws Exception {
        // A white photo replaces the blue one from openEditor, so any blend of the red heart with
        // the photo keeps red at 0xF4 or above.
        activity = open(picture(300, 100, Color.WHITE), 0);
        StickerFragment sticker = openSticker();
        StickerFragment2 menu = (StickerFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_list_sticker);
        tap(((StickerChildFragment) menu.pagerAdapter.getItem(0)).recyclerView, 1);
        StickerView2 added = sticker.selectedSticker;
        click(sticker.llBlur);
        sticker.sbBlur.setProgress(40);
        click(sticker.doneBlur);
        // Kept after the blur so the bitmap after the skew panel's done can be compared pixel for
        // pixel with sameAs.
        Bitmap blurred = added.getSavedStickerBitmap();
        click(sticker.llSkew);
        click(sticker.doneSkew);
        assertTrue(blurred.sameAs(added.getSavedStickerBitmap()));

        click(sticker.buttonDone);
        // The red heart (#F44336) fades into the white photo: no pixel has less red than either.
        Bitmap result = last(activity);
        assertEquals(0xF4, Color.red(result.getPixel(640, result.getHeight() / 2)), 2);
        // White has red 0xFF, so every pixel, whether heart, blurred edge or photo, must hold at
        // least the heart's 0xF4, less 2 for rounding.
        for (int x = 0; x < result.getWidth(); x++) for (int y = 0; y < result.getHeight(); y++) assertTrue(Color.red(result.getPixel(x, y)) >= 0xF4 - 2);
    }

    /** On a 720 x 1280 screen a chosen sticker's option row shows, and each option opens its panel from a tap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aChosenStickersOptionsOpenFromTapsOnTheScreen() throws Exception {
        StickerFragment sticker = openSticker();
        StickerFragment2 menu = (StickerFragment2) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_list_sticker);
        touch(((StickerChildFragment) menu.pagerAdapter.getItem(0)).recyclerView, 1);
        assertEquals(1, sticker.frameLayoutProperties.getChildCount());
        screen(activity, "sticker-options");
        // Each row is the option's button, the panel it shows and the panel's done button; each
        // panel must show after the first touch and hide after the second.
        View[][] options = {
                {sticker.llSkew, sticker.llOptionSkew, sticker.doneSkew},
                {sticker.llEraser, sticker.llOptionEraser, sticker.doneEraser},
                {sticker.llTransparent, sticker.llOptionTransparent, sticker.doneTransparent},
                {sticker.llRotate, sticker.llOptionRotate, sticker.doneRotate},
                {sticker.llBlur, sticker.llOptionBlur, sticker.doneBlur}};
        for (View[] option : options) {
            touch(option[0]);
            assertTrue(option[1].isShown());
            touch(option[2]);
            assertFalse(option[1].isShown());
        }
        // Colour is checked only for opening; the first test closes its panel with back rather
        // than with a done button.
        touch(sticker.llColor);
        assertTrue(sticker.llOptionColor.isShown());
    }

    /** A photo wider than the screen is fitted below scale 1; a tap on it leaves it at that scale. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapLeavesAWidePhotoAtItsFittedScale() throws Exception {
        activity = open(picture(2000, 500, Color.BLUE), 0);
        StickerFragment sticker = openSticker();
        // mapRadius(1) is read as the matrix's scale; a 2000 px picture fitted to a 720 px wide
        // screen comes out well below 1.
        float fitted = sticker.sourceMatrix.mapRadius(1);
        assertTrue(fitted < 1);
        touch(sticker.editView);
        // Lets the work posted by the touch finish before the matrix is read again.
        idle();
        assertEquals(fitted, sticker.sourceMatrix.mapRadius(1), 1e-4f);
    }

    @Test
    public void cancelAsksBeforeDroppingTheStickers() {
        StickerFragment sticker = openSticker();
        click(sticker.buttonCancel);
        // The newest dialog is the confirmation, and the tool stays added until its positive
        // button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sticker.isAdded());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(sticker.isAdded());
        // Cancelling adds nothing to the history.
        assertEquals(1, activity.historyBitmaps.size());
    }
}
