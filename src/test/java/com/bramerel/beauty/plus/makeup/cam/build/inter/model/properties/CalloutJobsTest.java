/*
 * Opens EditActivity from an intent naming a written picture file, as the home screen does, and
 * checks the callout and add photo screens. The local openEditor, idle, holderAt and tapMenu
 * helpers bring the activity up and run the main looper's queued work. They also lay out a list so
 * a row can be clicked by position or by title. The callout test goes from an empty-text toast,
 * through choosing and recolouring a bubble, to the returned picture.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.AddPhotoDetailsFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import photoBeautyPlus.makeup.camera.R;

/** Callout and add photo, started from EditActivity as the home screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class CalloutJobsTest {

    /**
     * The request extra is set only when it is nonzero, so 0 opens the editor without one; idle
     * then runs the work queued during launch.
     */
    static EditActivity openEditor(int request) throws Exception {
        File file = write(picture(300, 200, Color.BLUE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("path", file.getAbsolutePath());
        intent.putExtra("fromFile", true);
        if (request != 0) intent.putExtra("request", request);
        EditActivity activity = launch(intent);
        idle();
        return activity;
    }

    static void idle() {
        // Runs the tasks queued on Robolectric's main looper, such as fragment transactions posted
        // by clicks, so the checks that follow see their results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The list is measured at exactly 1080 wide and at most 1920 high, then laid out, so the
        // row scrolled to gets bound; the result is null if that position still has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position);
    }

    static void tapMenu(RecyclerView list, String title) {
        // Each position is scrolled to and laid out in turn until a row's title matches. The first
        // match is clicked and idle runs its work; if nothing matches, an AssertionError is
        // thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holderAt(list, i);
            if (holder != null && title.equals(((TextView) holder.itemView.findViewById(R.id.menuTitle)).getText().toString())) {
                holder.itemView.findViewById(R.id.root).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /** Done without moving the new bubble: it is in the picture, away from its corner. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void calloutIsPlacedRecolouredAndReturned() throws Exception {
        EditActivity activity = openEditor(0);
        tapMenu(activity.findViewById(R.id.rcvMenu), activity.getString(R.string.callout));
        CalloutFragment callout = (CalloutFragment) activity.getSupportFragmentManager().findFragmentByTag("calloutFragment");

        // Done with no text entered yet must only raise the empty-text toast.
        callout.buttonDone.performClick();
        idle();
        assertEquals(activity.getString(R.string.emty_toast), ShadowToast.getTextOfLatestToast());

        ((EditText) callout.getView().findViewById(R.id.inputText)).setText("Hello");
        // The text is set before a bubble is picked and done is pressed again.
        holderAt(callout.rcvCallout, 3).itemView.performClick();
        assertEquals(CalloutFragment.calloutResIds[3], callout.selectedResId);
        callout.buttonDone.performClick();
        idle();

        CalloutDetailsFragment details = (CalloutDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament");
        assertNotNull(details.selectedView);
        // The details screen selects the new bubble, which carries the drawable picked at position
        // 3.
        assertEquals(CalloutFragment.calloutResIds[3], details.selectedView.getResDrawable());
        // Swatch 3 of the details colours is #F44336.
        holderAt(details.reColor, 3).itemView.performClick();
        assertEquals(Color.parseColor("#F44336"), details.selectedView.getfillColor());

        details.buttonDone.performClick();
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("calloutDetailsFrament"));
        Bitmap result = activity.currentBitmap;
        boolean bubble = false;
        // Every second pixel is tested for red above 150 and blue below 100. The photo is pure
        // blue, so any match comes from the red bubble, and both loops stop at the first one.
        for (int x = 0; x < result.getWidth() && !bubble; x += 2) {
            for (int y = 0; y < result.getHeight() && !bubble; y += 2) {
                int p = result.getPixel(x, y);
                bubble = Color.red(p) > 150 && Color.blue(p) < 100;
            }
        }
        assertTrue(bubble);
        // The corner keeps the photo's blue, so the bubble lies away from it.
        assertEquals(Color.BLUE, result.getPixel(0, 0));
    }

    @Test
    public void addPhotoOpensWithItsButtons() throws Exception {
        // Request 220 opens the editor on the add photo screen, found by its tag; the replace
        // click only has to run without throwing.
        EditActivity activity = openEditor(220);
        AddPhotoDetailsFragment photo = (AddPhotoDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("photoFragment");
        assertNotNull(photo.getView().findViewById(R.id.btnReplace));
        photo.getView().findViewById(R.id.btnReplace).performClick();
        idle();
    }
}
