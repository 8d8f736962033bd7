/*
 * Robolectric tests that open the editor on a 200 x 100 picture, blue on the left half and yellow
 * on the right, then drive five image tools through their on-screen controls. The setup grants
 * storage and opens the picture once per test. Each test reaches a tool from the editor's menu or
 * tools card, finds its fragment by tag, changes its lists or sliders, and presses Done or Save.
 * Results are checked on the editor's history list, which grows by one picture per finished tool,
 * and on pixels of the last picture chosen to fall inside a known half or near the edge between
 * them.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.utility.EnhanceFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data.OverlayFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.eraser.BlenderFragment;

/**
 * Effect, adjust, enhance, overlay and blend, each opened from the editor's
 * menu on a picture that is blue on the left and yellow on the right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageToolJobsTest {
    /**
     * A dark blue that differs from Color.BLUE, so the negative check that expects Color.BLUE can
     * only be met by inverted yellow, and the blur check can tell the left half's own colour from
     * a mixed one.
     */
    private static final int BLUE = Color.rgb(20, 30, 120);
    private EditActivity editor;

    @Before
    public void openEditor() throws Exception {
        grantStorage();
        // The 200 x 100 yellow picture gets its first 100 columns filled with BLUE: x 0..99 is
        // blue and x 100..199 is yellow, so (10, 10) is blue, (180, 50) is yellow and (98, 50)
        // sits two columns left of the edge.
        editor = openUri(fill(picture(200, 100, Color.YELLOW), 0, 0, 100, 100, BLUE));
    }

    private EffectFragment openEffect() {
        touch(editor.menuRecycler, 3);
        // findFragmentByTag returns null when no fragment has this tag, so opening the wrong menu
        // item shows up as a NullPointerException at the first use of the result.
        return (EffectFragment) editor.getSupportFragmentManager().findFragmentByTag("effectFragment");
    }

    @Test
    public void effectModesAndFiltersArePickedOnTheScreenAndReturnThePicture() throws Exception {
        EffectFragment effect = openEffect();
        screen(editor, "effect");
        touch(effect.rcvFilter, 1);
        touch(effect.rcvFilter, 2);
        // Two taps in a row must leave only the later one selected.
        assertEquals(2, effect.filterAdapter.selectedPosition);
        touch(effect.buttonDone);
        // History holds the opened picture first, so one Done gives 2; the blur and the negative
        // below raise it to 3 and 4.
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last(editor).getWidth());

        effect = openEffect();
        // the strip's filter, beauty, blur, art and glitch, and the mode each sets
        int[] modes = {0, 2, 1, 4, 5};
        // Walking from the last item down, the expected mode differs at every step (5, 4, 1, 2,
        // 0), so each assertion needs its own tap to have changed selectedMode.
        for (int i = 4; i >= 0; i--) {
            touch(effect.rcvMenu, i);
            assertEquals(modes[i], effect.selectedMode);
        }
        // Item 2 is the blur, which sets mode 1.
        touch(effect.rcvMenu, 2);
        // the blur's eraser is shown on the header
        assertTrue(effect.btnEraser.isShown() && new Rect(0, 0, 720, 1280).contains(onScreen(effect.btnEraser)));
        touch(effect.buttonDone);
        // the blur mixes the two halves along their edge
        assertNotEquals(BLUE, last(editor).getPixel(98, 50));

        effect = openEffect();
        touch(effect.rcvMenu, 4);
        touch(effect.rcvFilter, 4);
        touch(effect.buttonDone);
        // "Negative": yellow turns blue
        assertEquals(Color.BLUE, last(editor).getPixel(180, 50));
        assertEquals(4, editor.historyBitmaps.size());
    }

    @Test
    public void adjustMapsTheSliderToTheItemsRangeAndReturnsThePicture() {
        tools(editor, 6);
        AdjustFragment adjust = (AdjustFragment) editor.getSupportFragmentManager().findFragmentByTag("adjustFragment");
        tap(adjust.rcvMenu, 1);
        adjust.mSeekbar.setProgress(80);
        // setProgress alone reports fromUser as false, so the listener is called again the way a
        // drag by the user would call it.
        shadowOf(adjust.mSeekbar).getOnSeekBarChangeListener().onProgressChanged(adjust.mSeekbar, 80, true);
        // Slider progress 80 must come out as contrast 1.6 on the filter, while filterValues keeps
        // the raw 80 for item 1.
        assertEquals(1.6f, adjust.contrastFilter.contrast, 1e-4);
        assertEquals(80f, adjust.filterValues[1], 0f);
        click(adjust.buttonDone);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last(editor).getWidth());
        // Adjusting keeps the size of the 200 x 100 picture.
        assertEquals(100, last(editor).getHeight());
    }

    @Test
    public void enhanceSliderSetsBrightnessAndSaturationAndReturnsThePicture() {
        tools(editor, 7);
        EnhanceFragment enhance = (EnhanceFragment) editor.getSupportFragmentManager().findFragmentByTag("enhanceFragment");
        SeekBar slider = enhance.sbEnhance;
        // At first the slider drives brightness: progress 70 must end as brightness 1.2.
        slider.setProgress(70);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 70, true);
        // After switching to saturation the same slider at 100 must give saturation 2.0, and
        // brightness is checked after Done to show the switch did not reset it.
        click(enhance.btnSaturation);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 100, true);
        click(enhance.buttonDone);
        assertEquals(1.2f, enhance.enhanceFilter.brightness, 1e-4);
        assertEquals(2.0f, enhance.saturationFilter.saturation, 1e-4);
        assertEquals(2, editor.historyBitmaps.size());
        assertEquals(200, last(editor).getWidth());
    }

    @Test
    public void overlayBlendsTheChosenOverlayAtTheChosenOpacity() {
        OverlayFragment overlay = opened(editor, 4, "overlay2Fragment");
        // The overlay list holds three items.
        assertEquals(3, overlay.adapter.getItemCount());
        tap(overlay.reOverlay, 1);
        overlay.sbOpacity.setProgress(100);
        click(overlay.btnDone);
        // overlay/overlay_02.png is a turquoise square, now fully opaque over the photo
        assertEquals(Color.rgb(0x00, 0xCE, 0xD1), last(editor).getPixel(10, 10));
        assertEquals(200, last(editor).getWidth());
    }

    @Test
    public void blendPutsThePhotoAsALayerOverTheChosenBackground() {
        BlenderFragment blend = opened(editor, 7, "overlayFragment");
        assertEquals(3, blend.frameAdapter.getItemCount());
        tap(blend.backgroundList, 1);
        click(blend.saveButton);
        Bitmap blended = last(editor);
        // overlay2/blend_02.png: 120 x 160, slate blue; the photo lies over its middle at alpha 100
        assertEquals(120, blended.getWidth());
        assertEquals(160, blended.getHeight());
        int slate = Color.rgb(0x48, 0x3D, 0x8B);
        // The corner pixel lies outside the photo in the middle, so it keeps the background colour
        // exactly.
        assertEquals(slate, blended.getPixel(1, 1));
        // More than 100 pixels that differ from the background, as counted by differing, show that
        // the photo was drawn over it.
        assertTrue(differing(blended, slate) > 100);
    }

    @Test
    public void blendEraserUndoAndRedoWithNothingToStepThroughLeaveThePhoto() {
        BlenderFragment blend = opened(editor, 7, "overlayFragment");
        touch(blend.backgroundList, 1);
        touch(blend.eraserTab);
        // Undo and redo are pressed with no stroke drawn, so both have nothing to step through.
        touch(blend.undoButton);
        touch(blend.redoButton);
        assertTrue(blend.currentOverlay.undoStack.isEmpty());
        // The layer's source still shows the opened photo's blue at (10, 10) after the empty undo
        // and redo.
        assertEquals(BLUE, blend.currentOverlay.getSourceBitmap().getPixel(10, 10));
    }
}
