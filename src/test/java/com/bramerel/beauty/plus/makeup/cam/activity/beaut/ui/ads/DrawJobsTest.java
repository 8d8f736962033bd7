/*
 * Robolectric tests for the brush and draw fragments, opened from the editor's main menu on a 300
 * x 100 blue picture. drag maps three picture points through a view's matrix to screen points and
 * sends a down, move and up. row returns a bound list row's view, confirm presses a dialog's
 * positive button, and count tallies exact-colour pixels in a rectangle. The tests check pixels on
 * each fragment's working bitmap and then on the editor's last history bitmap after apply.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.BrushFragment;
import com.flask.colorpicker.ColorPickerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import paint.PaintView;
import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class DrawJobsTest {

    /**
     * Set anew before every test.
     */
    private EditActivity activity;

    /** The editor opened as the home screen does, on a 300 x 100 blue picture. */
    @Before
    public void open() throws Exception {
        activity = EditorJobs.open(picture(300, 100, Color.BLUE), 0);
    }

    private static View row(RecyclerView list, int position) {
        return holder(list, position).itemView;
    }

    /** A drag on the view between two points of the picture, mapped to the screen by matrix. */
    private static void drag(View view, Matrix matrix, float x1, float y1, float x2, float y2) {
        // The middle point is the average of the ends, e.g. (60, 50) and (240, 50) give (150, 50).
        // mapPoints rewrites the array in place from picture to view coordinates. The events share
        // down time 0 with event times 0, 1 and 2, and the idle lets posted redraws run.
        float[] p = {x1, y1, (x1 + x2) / 2, (y1 + y2) / 2, x2, y2};
        matrix.mapPoints(p);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, p[2], p[3], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, p[4], p[5], 0));
        idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void brushPaintsInTheChosenColourErasesUndoesAndApplies() {
        menu(activity, R.string.brush);
        BrushFragment brush = (BrushFragment) activity.getSupportFragmentManager().findFragmentByTag("brushFragment");
        click(row(brush.rcvMenu, 0).findViewById(R.id.root));
        click(row(brush.rcvColor, 2));
        int w = brush.sourceBitmap.getWidth(), h = brush.sourceBitmap.getHeight();
        drag(brush.paintView, brush.paintView.matrix, w * 0.2f, h / 2f, w * 0.8f, h / 2f);
        assertEquals(Color.parseColor("#F44336"), brush.paintView.getSourceBitmap().getPixel(w / 2, h / 2));

        click(row(brush.rcvMenu, 4).findViewById(R.id.root));
        drag(brush.paintView, brush.paintView.matrix, w / 2f, h * 0.1f, w / 2f, h * 0.9f);
        assertEquals(Color.BLUE, brush.paintView.getSourceBitmap().getPixel(w / 2, h / 2));

        click(brush.btnUndo);
        // Custom: a texture stroke at the lower right, stamped from where the finger went down.
        click(row(brush.rcvMenu, 3).findViewById(R.id.root));
        drag(brush.paintView, brush.paintView.matrix, w * 0.7f, h * 0.7f, w * 0.9f, h * 0.9f);
        click(brush.buttonApply);
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(w, last(activity).getWidth());
        // The centre is red because the erase was undone. (w / 2, h / 5) is blue because the red
        // stroke covered only mid-height. (0.7 w, 0.7 h), where the texture stroke started, is no
        // longer blue.
        assertEquals(Color.parseColor("#F44336"), last(activity).getPixel(w / 2, h / 2));
        assertEquals(Color.BLUE, last(activity).getPixel(w / 2, h / 5));
        assertNotEquals(Color.BLUE, last(activity).getPixel(w * 7 / 10, h * 7 / 10));
        assertEquals(Color.BLUE, last(activity).getPixel(0, 0));
        // Apply also takes the brush fragment off the editor.
        assertFalse(brush.isAdded());
    }

    /** Presses a dialog's positive button (SET / OK). */
    private static void confirm(Dialog dialog) {
        // The framework and AndroidX dialogs have separate getButton methods, so the cast follows
        // the runtime type. Any other Dialog type throws ClassCastException.
        View button = dialog instanceof android.app.AlertDialog
                ? ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        click(button);
    }

    private static int count(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
        int n = 0;
        // Left and top are inclusive, right and bottom exclusive. Only exact ARGB matches count,
        // so blended edge pixels are left out.
        for (int x = left; x < right; x++) for (int y = top; y < bottom; y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    /**
     * Draw steps, checked on the working bitmap: a red line along y = 50 from 100 to 200, an erase
     * across it at x = 150, and undo. A text and a filled shape are then added before done.
     */
    @Test
    public void drawPaintsTheBrushColourErasesUndoesAndAddsATextAndAShape() {
        grantStorage();
        menu(activity, R.string.draw);
        DrawImageFragment draw = (DrawImageFragment) activity.getSupportFragmentManager().findFragmentByTag("drawImageFragment");
        Matrix matrix = draw.drawView.canvasMatrix;

        // Brush dialog: colour picked on the wheel's rim at 0 degrees (red), then SET.
        click(draw.llDraw);
        Dialog brushDialog = ShadowDialog.getLatestDialog();
        click(brushDialog.findViewById(R.id.btnColor));
        Dialog pickerDialog = ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(pickerDialog.getWindow().getDecorView(), ColorPickerView.class);
        // Laid out at 300 x 300, the wheel's centre is (150, 150). The up event at (299, 150)
        // lands at the right-hand edge of its horizontal radius.
        wheel.layout(0, 0, 300, 300);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 299, 150, 0));
        confirm(pickerDialog);
        confirm(brushDialog);
        drag(draw.drawView, matrix, 100, 50, 200, 50);
        assertEquals(Color.RED, draw.drawView.getResultBitmap().getPixel(150, 50));

        click(draw.llEraser);
        drag(draw.drawView, matrix, 150, 5, 150, 95);
        assertEquals(Color.BLUE, draw.drawView.getResultBitmap().getPixel(150, 50));
        click(draw.btnUndo);
        assertEquals(Color.RED, draw.drawView.getResultBitmap().getPixel(150, 50));

        // Text: typed in TextDrawFragment, confirmed, then placed by a tap at the bottom left.
        click(draw.llText);
        // "Hi" is typed and confirmed, then placed by a one-point drag at (5, 95).
        activity.textDrawFragment.strokedInput.setText("Hi");
        click(activity.textDrawFragment.btnDone);
        drag(draw.drawView, matrix, 5, 95, 5, 95);

        // Shape: filled, SET, then dragged over the top right corner.
        click(draw.llShape);
        Dialog shapeDialog = ShadowDialog.getLatestDialog();
        click(shapeDialog.findViewById(R.id.radioFill));
        confirm(shapeDialog);
        // A filled shape is dragged over the box 240..290 by 10..60.
        drag(draw.drawView, matrix, 240, 10, 290, 60);

        click(draw.btnDone);
        Bitmap result = last(activity);
        assertEquals(300, result.getWidth());
        assertEquals(Color.RED, result.getPixel(150, 50));
        // More than 100 black pixels in 0..80 by 50..100 show the text landed at the bottom left.
        assertTrue(count(result, Color.BLACK, 0, 50, 80, 100) > 100);
        // (265, 35) is the shape box's centre: (240 + 290) / 2 and (10 + 60) / 2.
        assertEquals(Color.BLACK, result.getPixel(265, 35));
        assertFalse(draw.isAdded());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void brushKeepsTheLastStrokesForUndoAndNoMore() {
        menu(activity, R.string.brush);
        BrushFragment brush = (BrushFragment) activity.getSupportFragmentManager().findFragmentByTag("brushFragment");
        click(row(brush.rcvMenu, 0).findViewById(R.id.root));
        int w = brush.sourceBitmap.getWidth(), h = brush.sourceBitmap.getHeight();
        for (int i = 1; i <= 12; i++) drag(brush.paintView, brush.paintView.matrix, w * i / 13f, h * 0.2f, w * i / 13f, h * 0.8f);
        assertEquals(PaintView.MAX_STATES, brush.paintView.states.size());
        touch(brush.btnUndo);
        // One undo clears the twelfth stroke, which for w = 300 is at 276 after integer division,
        // and leaves the eleventh, at 253, painted.
        assertEquals(Color.BLUE, brush.paintView.getSourceBitmap().getPixel(w * 12 / 13, h / 2));
        assertNotEquals(Color.BLUE, brush.paintView.getSourceBitmap().getPixel(w * 11 / 13, h / 2));
    }
}
