/*
 * Robolectric tests that drive the editor activity through the colour-splash brush, the
 * motion-copy tool and the cut screen that tool opens, then check pixels of the bitmaps each job
 * leaves behind. openEditor writes a picture to a file and launches EditActivity on its path.
 * tapMenu, touch and layout are local helpers: tapMenu finds a menu row by its title, touch sends
 * single-pointer events, and layout gives a view a size and one draw pass before it is touched.
 * After each click that may post work, the main looper is idled so that work runs before the
 * assertions. Each test builds its own activity, so no state carries between tests.
 */
package blur;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CutEraserFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.drawing.EraserView;
import app.effect.MotionDrawFragment;
import photoBeautyPlus.makeup.camera.R;

/** The colour splash, motion and cut jobs, started from EditActivity as the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    /**
     * The picture is 300 x 200 in the given colour, with fill given the rectangle 20, 20, 80, 80
     * in blue. The motion test later finds that blue at (30, 30) in "temp" and at (50, 50) in the
     * result.
     */
    static EditActivity openEditor(int color) throws Exception {
        File file = write(fill(picture(300, 200, color), 20, 20, 80, 80, Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("fromFile", true);
        // Idling after launch lets work the activity posted while starting run before the caller
        // looks up fragments and views.
        EditActivity activity = launch(intent);
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks already queued on the main looper, so clicks and posted work take effect
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView binds only the rows that fit its laid-out window. Each position is therefore
     * scrolled to, and the list is measured 1080 wide and at most 1080 high and laid out, before
     * its holder is looked up. A null holder just moves the loop on. The first row whose menuTitle
     * text equals the title exactly gets its root clicked.
     */
    static void tapMenu(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.menuTitle)).getText().toString())) {
                holder.itemView.findViewById(R.id.root).performClick();
                idle();
                return;
            }
        }
        // Reached when no bound row carried the title, which also covers an empty adapter.
        throw new AssertionError("no menu item " + title);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0, so each call is a separate
        // one-pointer event.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to the pool only after dispatch has handled it.
        event.recycle();
    }

    /**
     * Measured exactly at w x h, laid out, then drawn once into a throwaway ARGB bitmap of the
     * same size. Any state the view builds while measuring, laying out or drawing therefore exists
     * before touches arrive.
     */
    static void layout(View view, int w, int h) {
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        view.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
    }

    /**
     * One horizontal stroke at mid-height from 60 % to 80 % of the width. Undo must take the red
     * off and redo must put it back. Save must then hand the editor a picture that is red under
     * the stroke and grey elsewhere.
     */
    @Test
    public void colourSplashKeepsColourOnlyWhereBrushed() throws Exception {
        EditActivity activity = openEditor(Color.RED);
        tapMenu(activity.findViewById(R.id.rcvMenu), activity.getString(R.string.color_splash_lable));
        BlurEraserFragment fragment = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag("colorSplash");
        assertNotNull(fragment);
        // Brush size 30 and hardness at its top value of 100, so the stroke's centre is expected
        // to show exactly the original red.
        CutEraserFragment options = fragment.optionFragment;
        ((SeekBar) options.getView().findViewById(R.id.seekbar_size_cut)).setProgress(30);
        ((SeekBar) options.getView().findViewById(R.id.seekbar_hardness_cut)).setProgress(100);

        history.DrawHistory drawView = fragment.drawView;
        // The view is laid out at the bitmap's own size, so the touch points, given as fractions
        // of that size, fall inside it.
        int w = drawView.baseBitmap.getWidth(), h = drawView.baseBitmap.getHeight();
        layout(drawView, w, h);
        touch(drawView, MotionEvent.ACTION_DOWN, w * 0.6f, h / 2f);
        touch(drawView, MotionEvent.ACTION_MOVE, w * 0.7f, h / 2f);
        touch(drawView, MotionEvent.ACTION_UP, w * 0.8f, h / 2f);
        // The stroke's middle, (0.7 w, h / 2). For a bitmap that kept 300 x 200 this is (210,
        // 100).
        int x = (int) (w * 0.7f), y = h / 2;
        fragment.undoButton.performClick();
        // With the stroke undone, the point shows the picture without its colour, which is not
        // pure red.
        assertNotEquals(Color.RED, drawView.getResultBitmap().getPixel(x, y));
        fragment.redoButton.performClick();
        assertEquals(Color.RED, drawView.getResultBitmap().getPixel(x, y));
        fragment.getView().findViewById(R.id.btnSave).performClick();
        idle();

        // The saved picture keeps red at the stroke's middle. Near the top-right corner, (width -
        // 2, 2) lies outside both the stroke and the blue patch. There the pixel must be grey:
        // equal red and blue channels, with red below 255.
        Bitmap result = activity.currentBitmap;
        assertEquals(Color.RED, result.getPixel((int) (result.getWidth() * 0.7f), result.getHeight() / 2));
        int grey = result.getPixel(result.getWidth() - 2, 2);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(255, Color.red(grey));
        // Saving also takes the splash fragment off the editor.
        assertTrue(!fragment.isAdded());
    }

    /**
     * A closed square is traced around the blue patch on the motion view. Its eraser must open
     * CutActivity with the outline's points and the picture in "temp". Inside the cut screen, the
     * tool buttons must select one at a time and the seek bars must update their labels. Back in
     * the motion fragment, a copy count of 2 is applied.
     */
    @Test
    public void motionTrailsCopiesAndItsEraserOpensCutWithWorkingControls() throws Exception {
        EditActivity activity = openEditor(Color.WHITE);
        tapMenu(activity.findViewById(R.id.rcvMenu), activity.getString(R.string.tools));
        tapMenu(activity.findViewById(R.id.rcvTools), activity.getString(R.string.motion));
        MotionDrawFragment fragment = (MotionDrawFragment) activity.getSupportFragmentManager().findFragmentByTag("motionFragment");
        EraserView view = fragment.motionView;
        // An identity matrix is handed to setupMatrix, and every touch below gives picture
        // coordinates directly.
        view.setupMatrix(new android.graphics.Matrix());
        layout(view, 300, 200);
        // Thirteen points run clockwise round the 20..80 box. The last, (21, 22), lands next to
        // the starting corner so the outline closes.
        float[][] square = {{20, 20}, {40, 20}, {60, 20}, {80, 20}, {80, 40}, {80, 60}, {80, 80}, {60, 80}, {40, 80}, {20, 80}, {20, 60}, {20, 40}, {21, 22}};
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        for (float[] p : square) touch(view, MotionEvent.ACTION_MOVE, p[0], p[1]);
        touch(view, MotionEvent.ACTION_UP, 21, 22);
        // The footer with the job's controls shows only once a trace has been made.
        assertEquals(View.VISIBLE, fragment.footerLayout.getVisibility());

        fragment.getView().findViewById(R.id.btnEraser).performClick();
        // The shadow records the intent of the last startActivityForResult, and it must target
        // CutActivity.
        Intent cut = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertTrue(cut.hasExtra("points"));
        // The decoded "temp" file is blue at (30, 30), inside the patch, so the cut screen
        // receives the same picture.
        assertEquals(Color.BLUE, android.graphics.BitmapFactory.decodeFile(new File(activity.getFilesDir(), "temp").getPath()).getPixel(30, 30));
        // setup() takes the activity through create, start and resume, so its fragments exist.
        CutActivity cutActivity = Robolectric.buildActivity(CutActivity.class, cut).setup().get();
        CutEraserFragment panel = (CutEraserFragment) cutActivity.getSupportFragmentManager().findFragmentById(R.id.cut_eraser_fragment);
        // The eraser is selected on opening. Each later click selects its own button and clears
        // the one before.
        assertTrue(panel.eraserButton.isSelected());
        panel.redrawButton.performClick();
        assertTrue(panel.redrawButton.isSelected() && !panel.eraserButton.isSelected());
        panel.zoomButton.performClick();
        assertTrue(panel.zoomButton.isSelected() && !panel.redrawButton.isSelected());
        panel.sizeSeekBar.setProgress(40);
        panel.hardnessSeekBar.setProgress(70);
        // Both labels show the raw progress values, 40 and 70.
        assertEquals("40 70", panel.sizeCountText.getText() + " " + panel.hardnessCountText.getText());

        // The copy count is set to 2, then a lone move to (250, 150) places the last copy before
        // the check button applies the job.
        fragment.countSeekBar.setProgress(2);
        touch(view, MotionEvent.ACTION_MOVE, 250, 150);
        fragment.getView().findViewById(R.id.btn_check).performClick();
        idle();
        Bitmap result = activity.currentBitmap;
        // The original patch stays blue at (50, 50). The copy at (250, 150) has full blue and less
        // than full red.
        assertEquals(Color.BLUE, result.getPixel(50, 50));
        int last = result.getPixel(250, 150);
        assertTrue(Color.blue(last) == 255 && Color.red(last) < 255);
        // two copies: the middle one lies half way, where five copies leave white
        int middle = result.getPixel(125, 125);
        assertTrue(Color.blue(middle) == 255 && Color.red(middle) < 200);
        // (280, 20) lies above the line of copies from the patch to (250, 150), so it stays white.
        assertEquals(Color.WHITE, result.getPixel(280, 20));
    }

    /**
     * Twelve vertical strokes, each one down at 0.6 h and one up at 0.9 h at x = w * i / 13. The
     * undo list must hold exactly MAX_UNDO_STATES. One undo must then take off the twelfth stroke
     * only.
     */
    @Test
    public void colourSplashKeepsTheLastStrokesForUndoAndNoMore() throws Exception {
        EditActivity activity = openEditor(Color.RED);
        tapMenu(activity.findViewById(R.id.rcvMenu), activity.getString(R.string.color_splash_lable));
        BlurEraserFragment fragment = (BlurEraserFragment) activity.getSupportFragmentManager().findFragmentByTag("colorSplash");
        ((SeekBar) fragment.optionFragment.getView().findViewById(R.id.seekbar_size_cut)).setProgress(20);
        ((SeekBar) fragment.optionFragment.getView().findViewById(R.id.seekbar_hardness_cut)).setProgress(100);
        history.DrawHistory drawView = fragment.drawView;
        int w = drawView.baseBitmap.getWidth(), h = drawView.baseBitmap.getHeight();
        layout(drawView, w, h);
        for (int i = 1; i <= 12; i++) {
            touch(drawView, MotionEvent.ACTION_DOWN, w * i / 13f, h * 0.6f);
            touch(drawView, MotionEvent.ACTION_UP, w * i / 13f, h * 0.9f);
        }
        // The size equals the cap after twelve strokes, so the oldest states beyond it were
        // dropped.
        assertEquals(history.DrawHistory.MAX_UNDO_STATES, drawView.undoStates.size());
        fragment.undoButton.performClick();
        // Checks at 3/4 height, between 0.6 h and 0.9 h. Integer division gives 276 and 253 for w
        // = 300, against stroke centres of 276.9 and 253.8, well inside a size-20 brush. The
        // twelfth column loses its red while the eleventh keeps it.
        assertNotEquals(Color.RED, drawView.getResultBitmap().getPixel(w * 12 / 13, h * 3 / 4));
        assertEquals(Color.RED, drawView.getResultBitmap().getPixel(w * 11 / 13, h * 3 / 4));
    }
}
