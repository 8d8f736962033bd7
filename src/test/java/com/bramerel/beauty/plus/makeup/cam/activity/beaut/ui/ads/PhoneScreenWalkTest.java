/*
 * Robolectric walk from the launcher screen through each way in that three taps reach, checking
 * that what opens lays out within the screen. It goes through home, edit, the permission grant and
 * the picker result to get the editor's intent, then for every editor menu item and every item of
 * the tools card reopens the editor and taps once more. The opened screen is taken as a started
 * activity, else the top fragment in the editor's container, else the latest dialog, and its view
 * tree is checked recursively: each visible control must have a size and lie inside the screen and
 * inside the bounds its clipping parents allow.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import photoBeautyPlus.makeup.camera.R;

/** The ways in from the first screen, taken by taps on a phone of 360 x 740 dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PhoneScreenWalkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The view laid out once in its window, then checked with all it holds. */
    private static void assertFits(View view) {
        // The whole window is laid out first, so every view checked has its final bounds.
        layOut(view.getRootView());
        assertFits(view, screen(view));
    }

    /** Each control, text and list the window shows has a size and lies on the screen, within its parent; a list's items may scroll. */
    private static void assertFits(View view, Rect parent) {
        // Views that are not visible are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        Rect rect = placed(view);
        // Only views with an id that are clickable, text, lists or pagers are checked themselves;
        // views without an id still have their children walked.
        boolean control = view.getId() != View.NO_ID && (view.isClickable() || view instanceof TextView || view instanceof RecyclerView || view instanceof ViewPager);
        // An empty rectangle fails as a control with no size, as does one reaching past the screen
        // or the allowed parent bounds.
        assertTrue(view + " at " + rect + " does not fit " + parent, !control || !rect.isEmpty() && screen(view).contains(rect) && parent.contains(rect));
        // Children of scrolling views are not walked, since items may lie off screen until
        // scrolled.
        boolean scrolls = view instanceof RecyclerView || view instanceof ViewPager || view instanceof AbsListView || view instanceof ScrollView || view instanceof HorizontalScrollView;
        for (int i = 0; !scrolls && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // A parent that clips its children narrows the allowed bounds to its own rectangle;
            // one that does not passes on the bounds it was given.
            assertFits(((ViewGroup) view).getChildAt(i), ((ViewGroup) view).getClipChildren() ? rect : parent);
        }
    }

    /** The editor opened again on the picture, with nothing yet started from it. */
    private EditActivity reopen(Intent edit) {
        EditActivity editor = launch(edit);
        idle();
        // Clearing the application's queue of started activities makes the next
        // getNextStartedActivity return only what the coming tap starts.
        shadowOf(app).clearNextStartedActivities();
        return editor;
    }

    /** What the last tap opened, which must fit: the activity it started, else the fragment on top in the container, else a dialog. */
    private void assertOpensAFittingScreen(ViewGroup fragments) throws Exception {
        Intent started = shadowOf(app).getNextStartedActivity();
        View opened;
        if (started != null) {
            // The started intent's class name is loaded through the app's class loader, and setup
            // runs the activity up to resumed so its window can be laid out.
            Activity activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName(), true, app.getClassLoader()).asSubclass(Activity.class), started).setup().get();
            idle();
            opened = activity.getWindow().getDecorView();
        } else if (fragments != null && fragments.getChildCount() > 0) {
            // The last child of the container is the fragment view added on top.
            opened = fragments.getChildAt(fragments.getChildCount() - 1);
        } else {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // When no activity or fragment came up, a showing dialog is the only thing left that
            // counts as opened.
            assertTrue("nothing opened", dialog != null && dialog.isShowing());
            opened = dialog.getWindow().getDecorView();
        }
        assertFits(opened);
    }

    @Test
    public void eachScreenWithinThreeTapsOfTheStartFitsAndAnswersItsTaps() throws Exception {
        Activity home = Robolectric.buildActivity(StartHomeActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        assertFits(home.getWindow().getDecorView());
        touch(home.findViewById(R.id.btn_edit));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The grant is fed to the activity by hand, so it goes on to start the picture picker.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The picker answers with a file URI of a 300 x 200 blue picture, after which home starts
        // the editor.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(write(picture(300, 200, Color.BLUE)))));
        Intent edit = shadowOf(home).getNextStartedActivity();

        grantStorage();
        // Acquiring a client makes Robolectric create the provider registered under this authority
        // before the editor loads the picture.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".com.squareup.picasso");
        EditActivity editor = launch(edit);
        idle();
        assertFits(editor.getWindow().getDecorView());
        // The first item, Tools, opens the card of tools that the second loop takes.
        for (int item = 1; item < editor.menuItems.size(); item++) {
            // A fresh editor per item keeps a screen left open by one tap from changing what the
            // next tap opens.
            EditActivity opened = reopen(edit);
            touch(opened.menuRecycler, item);
            assertOpensAFittingScreen(opened.findViewById(R.id.llFragmentContainer));
        }
        for (int tool = 0; tool < editor.toolItems.size(); tool++) {
            EditActivity opened = reopen(edit);
            touch(opened.menuRecycler, 0);
            touch(opened.toolsRecycler, tool);
            assertOpensAFittingScreen(opened.findViewById(R.id.llFragmentContainer));
        }

        touch(home.findViewById(R.id.btn_gallery));
        // With no container passed, the gallery tap must open an activity or a dialog.
        assertOpensAFittingScreen(null);
    }
}
