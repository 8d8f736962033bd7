/*
 * Robolectric tests that drive the photo editor the way a user would. Before each test, a 300 x
 * 100 blue picture with a red corner is written to the cache. Each test opens the editor on it
 * through EditorJobs.open with the home screen's extras, then taps menus, tool buttons and
 * dialogs. It then checks the history list, the current bitmap, the mask views, dialogs, toasts
 * and started intents. A test that rewrites the picture must do so before opening the editor.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditorJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import android.app.AlertDialog;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.utility.RotateFragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photoBeautyPlus.makeup.camera.R;

/**
 * The qualifiers give a 720 x 1280 px screen, and touch asserts that every tapped view lies inside
 * it, so layouts are checked at this size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditActivityTest {

    /**
     * Names the cache's photo.png, the same file EditorJobs.write always fills, so it stays valid
     * after write(w, h) replaces the content.
     */
    private File picture;

    /** A 300 x 100 blue picture whose top-left 10 x 10 corner is red. */
    @Before
    public void writePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any editor opens, as the home screen asks for storage access before
        // opening it.
        grantStorage();
        picture = new File(app.getCacheDir(), "photo.png");
        write(300, 100);
    }

    /**
     * Writes through EditorJobs.write, which always targets the cache's photo.png; fill paints
     * columns 0 to 9 of rows 0 to 9 red.
     */
    private static void write(int w, int h) throws Exception {
        EditorJobs.write(fill(picture(w, h, Color.BLUE), 0, 0, 10, 10, Color.RED));
    }

    /**
     * Opens rotate as a finger does: the menu's first item shows the tools card, whose entry at
     * position 11 adds the fragment tagged rotateFragment; the cast returns null if none was
     * added.
     */
    private RotateFragment openRotate(EditActivity activity) {
        touch(activity.menuRecycler, 0);
        // Checked before the second tap because touch asserts that its target is shown, and the
        // tools list lies inside this card.
        assertEquals(View.VISIBLE, activity.toolsCard.getVisibility());
        touch(activity.toolsRecycler, 11);
        return (RotateFragment) activity.getSupportFragmentManager().findFragmentByTag("rotateFragment");
    }

    @Test
    public void theEditorShowsThePictureBetweenItsHeaderAndMenu() throws Exception {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        Bitmap screen = screen(activity, "editor");
        Rect editor = onScreen(activity.mainEditorLayout);
        assertTrue(editor + " too small", editor.height() > 640);
        // the 300 x 100 picture fitted to the width inside a 32 px margin (656 x 219): blue in the
        // middle, its red corner at the top left
        assertEquals(Color.BLUE, screen.getPixel(editor.centerX(), editor.centerY()));
        // Scaled by 656 / 300, the 10 px corner covers about 22 px from the 32 px margin, and the
        // 219 px picture starts about 110 px above the centre, so left + 40 and centre - 100 land
        // in red.
        assertEquals(Color.RED, screen.getPixel(editor.left + 40, editor.centerY() - 100));
    }

    @Test
    public void opensAFileSampledDownTowards1400AndTurnedByItsOrientation() throws Exception {
        // Both sides reach twice 1400, so every second pixel is read: 1500 x 1400, then turned.
        write(3000, 2800);
        // Orientation 6 is the EXIF value for a picture to be turned 90 degrees clockwise.
        EditActivity activity = open(picture.getPath(), true, 6, 0);
        assertEquals(1, activity.historyBitmaps.size());
        Bitmap shown = last(activity);
        // 3000 x 2800 read at every second pixel gives 1500 x 1400, and the quarter turn swaps the
        // sides.
        assertEquals(1400, shown.getWidth());
        assertEquals(1500, shown.getHeight());
        // Turned clockwise: the red top-left corner is now at the top right.
        assertEquals(Color.RED, shown.getPixel(1398, 1));
        // After a clockwise turn the new top-left pixel comes from the original bottom-left, which
        // is blue.
        assertEquals(Color.BLUE, shown.getPixel(1, 1));
    }

    @Test
    public void aFileThatIsNotAPictureClosesTheEditor() throws Exception {
        // Bytes no bitmap decoder accepts, so loading yields no picture.
        Files.write(picture.toPath(), "not a picture".getBytes());
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opensAContentUri() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // fromFile false makes the editor read the path as a content Uri through the resolver, so
        // the shadow resolver gets a supplier that opens a fresh stream on the file for each
        // request.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> {
                    // FileInputStream throws a checked exception the supplier may not throw, so it
                    // is wrapped.
                    try { return new FileInputStream(picture); } catch (Exception e) { throw new RuntimeException(e); }
                });
        EditActivity activity = open(uri.toString(), false, 0, 0);
        assertEquals(300, last(activity).getWidth());
        assertEquals(100, last(activity).getHeight());
    }

    @Test
    public void toolsMenuOpensRotateWhichTurnsMirrorsAndPutsTheResultInTheHistory() {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        // Fifteen menu entries with Tools first; openRotate relies on that first position.
        assertEquals(15, activity.menuAdapter.getItemCount());
        assertEquals("Tools", activity.menuItems.get(0).label);
        RotateFragment rotate = openRotate(activity);
        assertNotNull(rotate);
        click(rotate.btnRight);
        // Turned right, the 300 x 100 picture becomes 100 x 300 and the red corner moves from the
        // top left to the top right.
        assertEquals(100, rotate.sourceBitmap.getWidth());
        assertEquals(Color.RED, rotate.sourceBitmap.getPixel(98, 1));
        // Two left turns make a half turn, carrying the corner from the top right to the bottom
        // left.
        click(rotate.btnLeft);
        click(rotate.btnLeft);
        assertEquals(Color.RED, rotate.sourceBitmap.getPixel(1, 298));
        // Vertical mirroring swaps top and bottom, bringing the corner to the top left; horizontal
        // mirroring then swaps left and right.
        click(rotate.btnVertical);
        assertEquals(Color.RED, rotate.sourceBitmap.getPixel(1, 1));
        click(rotate.btnHorizontal);
        assertEquals(Color.RED, rotate.sourceBitmap.getPixel(98, 1));
        // Done adds the working bitmap as a second history entry and removes the fragment.
        click(rotate.buttonDone);
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(100, last(activity).getWidth());
        assertEquals(Color.RED, last(activity).getPixel(98, 1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("rotateFragment"));
    }

    @Test
    public void undoAndRedoWalkTheHistoryAndMaskTheButtons() {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        // A visible mask marks a button with nothing to do: with one history entry there is
        // nothing to undo.
        assertEquals(View.VISIBLE, activity.maskUndoView.getVisibility());
        RotateFragment rotate = openRotate(activity);
        click(rotate.btnRight);
        click(rotate.buttonDone);
        assertEquals(View.INVISIBLE, activity.maskUndoView.getVisibility());
        assertEquals(View.VISIBLE, activity.maskRedoView.getVisibility());
        // Undo drops the last history entry and shows the first again; the dropped one is kept for
        // redo, which is unmasked.
        touch(activity.undoButton);
        assertEquals(1, activity.historyBitmaps.size());
        assertEquals(300, activity.currentBitmap.getWidth());
        assertEquals(View.VISIBLE, activity.maskUndoView.getVisibility());
        assertEquals(View.INVISIBLE, activity.maskRedoView.getVisibility());
        // Redo puts the 100 px wide turned bitmap back as the second entry, leaving nothing more
        // to redo.
        touch(activity.redoButton);
        assertEquals(2, activity.historyBitmaps.size());
        assertEquals(100, activity.currentBitmap.getWidth());
        assertEquals(View.VISIBLE, activity.maskRedoView.getVisibility());
    }

    @Test
    public void backAsksBeforeLeavingAndAToolOnTopAsksFirst() {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        RotateFragment rotate = openRotate(activity);
        // With a tool on top, back first asks about the tool; confirming closes only the tool, and
        // the editor still asks again through its own cancel button before finishing.
        activity.onBackPressed();
        AlertDialog toolDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(toolDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(rotate.isAdded());
        assertFalse(activity.isFinishing());
        click(activity.cancelButton);
        AlertDialog editorDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(editorDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesAMillisPngAndOpensTheShareScreen() throws Exception {
        // The media store keeps what is written to the inserted row and reads it back, as on a device.
        Uri row = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        // Holds the PNG bytes the editor writes; the supplier below reads them back for the share
        // screen.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The shadow resolver gives the first insert the id 1, so this Uri is the row the editor
        // writes into.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(row, stored);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(row, () -> new ByteArrayInputStream(stored.toByteArray()));
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        click(activity.saveButton);
        // The save completes after the click returns, so the started intent is polled for.
        Intent started = waitForStartedActivity(activity);
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(row.toString(), started.getStringExtra("KEY_CHOOSE"));
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The display name is only digits followed by .png.
        assertTrue(values.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("\\d+\\.png"));
        assertEquals("Pictures/PhotoEditor", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The loading dialog shown while saving is taken down 200 ms after the task ends.
        idle();
        assertFalse(activity.loadingDialog.isShowing());

        // The share screen and its preview show the saved picture; Share sends it.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started).setup().get();
        // sameAs compares pixels; PNG is lossless, so the saved picture reads back equal to the
        // current bitmap.
        assertTrue(((BitmapDrawable) share.imageView.getDrawable()).getBitmap().sameAs(activity.currentBitmap));
        click(share.imageView);
        assertTrue(((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.imvPreviewer)).getDrawable()).getBitmap().sameAs(activity.currentBitmap));
        click(share.findViewById(R.id.btnShare));
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(BitmapFactory.decodeStream(share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))).sameAs(activity.currentBitmap));
    }

    @Test
    public void aSaveThatCannotInsertShowsTheToast() throws Exception {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        // Replaces the media store provider with one whose insert returns null, so the save gets
        // no row to write into.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri u) { return null; }
            @Override public Uri insert(Uri u, ContentValues v) { return null; }
            @Override public int delete(Uri u, String s, String[] a) { return 0; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        click(activity.saveButton);
        // Polls up to 100 times at 20 ms, about two seconds, running the looper each round so a
        // toast posted from the save reaches the main thread.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Cannot save this photo", ShadowToast.getTextOfLatestToast());
        // A failed save starts no share screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Each of up to 100 rounds runs 300 ms of looper time, then sleeps 20 ms of real time; null
     * comes back if nothing was started.
     */
    private static Intent waitForStartedActivity(EditActivity activity) throws Exception {
        for (int i = 0; i < 100; i++) {
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void resizeKeepsTheAspectRatio() {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        // The tools entry at position 10 opens the resize dialog.
        tools(activity, 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.edtWidth);
        EditText height = dialog.findViewById(R.id.edtHeight);
        // 150 is half of the 300 px width, so the height field follows the aspect ratio with half
        // of 100.
        width.setText("150");
        assertEquals("50", height.getText().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(150, last(activity).getWidth());
        assertEquals(50, last(activity).getHeight());
    }

    @Test
    public void resizeWithAnEmptyWidthLeavesThePicture() {
        EditActivity activity = open(picture.getPath(), true, 0, 0);
        tools(activity, 10);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtWidth)).setText("");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, activity.historyBitmaps.size());
        assertEquals(300, activity.currentBitmap.getWidth());
    }

    @Test
    public void aSingleToolRequestOpensItsToolAndClosesAfterTheResult() throws Exception {
        // Request 214 opens the editor straight into the rotate tool, as the lookup below shows.
        EditActivity activity = open(picture.getPath(), true, 0, 214);
        RotateFragment rotate = (RotateFragment) activity.getSupportFragmentManager().findFragmentByTag("rotateFragment");
        click(rotate.buttonDone);
        Intent started = waitForStartedActivity(activity);
        // Done on a single-tool request starts an activity carrying fromAct 1 and finishes the
        // editor.
        assertEquals(1, started.getIntExtra("fromAct", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSingleToolRequestClosesOnCancel() {
        EditActivity activity = open(picture.getPath(), true, 0, 214);
        RotateFragment rotate = (RotateFragment) activity.getSupportFragmentManager().findFragmentByTag("rotateFragment");
        // Cancel on a single-tool request finishes the editor as well, with no confirming dialog.
        click(rotate.buttonCancel);
        assertTrue(activity.isFinishing());
    }
}
