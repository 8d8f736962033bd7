/*
 * Robolectric tests of the home screen and the screens it leads to: the editor reached by picking
 * a picture or taking one with the camera, the saved-pictures album, the share screen, the policy
 * and store prompts, settings and the two-step back exit. Each test launches the manifest's
 * launcher activity fresh, clicks views by id and reads what the shadows recorded: requested
 * permissions, started intents and results, dialogs and toasts. Pictures are written as real
 * files, and FileProvider's static root cache is cleared before every test so its URIs follow that
 * test's storage directories.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener.SettingsActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import photoBeautyPlus.makeup.camera.R;

@RunWith(RobolectricTestRunner.class)
public class StartHomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps its roots in a static cache, and each test here gets new storage
     * directories: start every test with an empty cache.
     */
    @Before
    public void clearFileProviderRoots() throws Exception {
        // The private static field is reached by reflection; if it is not there, getDeclaredField
        // throws and every test fails at setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER, as the launcher would. */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup carries the activity through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static File writePicture(File file) throws Exception {
        // Creating the parent folders first lets FileOutputStream make the file inside folders
        // that did not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A name ending in png is written lossless, so decoding it gives back the exact
            // pixels; any other name is written as JPEG at quality 90.
            bitmap.compress(file.getName().endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static Intent startedEditor(Activity activity) {
        // Returns null when nothing was started, which fails the next line with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeScreenOpensWithTitleButtonsAndSlides() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof StartHomeActivity);
        assertEquals("BeautyShop", ((TextView) activity.findViewById(R.id.tv_title_home)).getText().toString());
        for (int id : new int[]{R.id.btn_edit, R.id.btn_camera, R.id.btn_gallery, R.id.btn_policy, R.id.btn_more}) {
            // Each of the five buttons must have a click listener set.
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        // Ads are off here, so the pager holds just the three slides.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.vpg_slider)).getAdapter().getCount());

        EditorJobs.screen(activity, "home");
    }

    @Test
    public void editAsksForMediaPermissionThenPicksAndOpensTheEditor() throws Exception {
        Activity activity = launch();
        // The first click only asks for the media permission.
        activity.findViewById(R.id.btn_edit).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        // Only the system's permission screen is up; the picker waits for the grant.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // After the permission screen nothing else waits, so the picker has not been started yet.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Answering the request with a grant makes the activity start the picker, with request
        // code 101.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = startedEditor(activity);
        // The picked URI is passed on as a string under path.
        assertEquals(picked.toString(), editor.getStringExtra("path"));
        assertEquals(101, editor.getIntExtra("request", 0));
        // Read with a default of true, so the check fails both when the extra is missing and when
        // it is true.
        assertFalse(editor.getBooleanExtra("fromFile", true));

        // A slide tap takes the same way to the picker.
        ((ViewPager) activity.findViewById(R.id.vpg_slider)).getChildAt(0).performClick();
        assertEquals(101, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void cameraCapturesIntoTheProviderFileAndOpensItWithItsExifOrientation() throws Exception {
        // Granted before launch, so the camera click goes straight to the capture request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity activity = launch();
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(509, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI comes from the app's own FileProvider authority.
        assertEquals("photoBeautyPlus.makeup.camera.provider", output.getAuthority());

        // The camera app writes the picture into the file behind the URI.
        File file = writePicture(new File(activity.getExternalFilesDir(null), "tmppic141218.jpg"));
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // EXIF orientation 6 marks a picture to be turned 90 degrees clockwise; the editor intent
        // must carry this value on.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        // No data comes back, as the capture wrote its picture to the output URI.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = startedEditor(activity);
        assertEquals(file.getAbsolutePath(), editor.getStringExtra("path"));
        assertEquals(6, editor.getIntExtra("orientation", 0));
        // Read with a default of false, so a missing extra fails the check as well.
        assertTrue(editor.getBooleanExtra("fromFile", false));
    }

    @Test
    public void myGalleryListsSavedPicturesAndOpensOneInTheShareScreen() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.btn_gallery).performClick();
        Intent album = shadowOf(home).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());

        // As on a device, Pictures lies in the external storage root, FileProvider's external-path.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        File saved = writePicture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app.getString(R.string.save_folder) + "/photo_1.png"));
        // The album is built from the intent home started, after the picture is on disk, so its
        // list finds it.
        AlbumActivity activity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        RecyclerView groups = activity.findViewById(R.id.reGroupPhoto);
        // Measuring and laying out the list at 720 x 1280 makes the RecyclerView create its item
        // views; without it getChildAt(0) would return null.
        groups.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 720, 1280);
        // The first group's inner list holds the saved photo.
        RecyclerView photos = groups.getChildAt(0).findViewById(R.id.reDetails);
        photos.getChildAt(0).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // KEY_CHOOSE is built from the configured base path, the save folder and the file name,
        // not from the file's absolute path.
        assertEquals(config.PathConfig.basePath + "/" + app.getString(R.string.save_folder) + "/" + saved.getName(), share.getStringExtra("KEY_CHOOSE"));
        ShareActivity shareActivity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // The share screen's preview must decode to the same pixels as the saved file.
        assertTrue(((BitmapDrawable) shareActivity.imageView.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeFile(saved.getPath())));
        shareActivity.findViewById(R.id.btnShare).performClick();
        // The share click starts a chooser whose EXTRA_INTENT is the send intent, and its stream
        // URI must open to the same picture.
        Intent send = shadowOf(shareActivity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(BitmapFactory.decodeStream(app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))).sameAs(BitmapFactory.decodeFile(saved.getPath())));

        activity.findViewById(R.id.btnCancel).performClick();
        // Cancel finishes the album.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareScreenPreviewsSharesAndGoesHome() throws Exception {
        File saved = writePicture(new File(app.getExternalFilesDir(null), "saved.png"));
        // The share screen gets the picture's absolute path under KEY_CHOOSE.
        Intent intent = new Intent(app, ShareActivity.class).putExtra("KEY_CHOOSE", saved.getAbsolutePath());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        activity.findViewById(R.id.imvShare).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.findViewById(R.id.imvClose).performClick();
        // The close button in the preview dialog hides it.
        assertFalse(preview.isShowing());

        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartHomeActivity.class.getName(), home.getComponent().getClassName());
        // Home starts the home activity and finishes the share screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void policyShowsThePageOnlineAndATipOffline() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btn_policy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.webview);
        // When a network is present the policy dialog loads its page into the web view.
        assertEquals("https://policy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
        dialog.dismiss();

        // Setting no active network makes the next click find the device offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_policy).performClick();
        // Offline, the click shows a connection error toast instead of the page.
        assertEquals(app.getString(R.string.connection_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOkOpensTheStorePageAndCancelCloses() throws Exception {
        Activity activity = launch();
        activity.findViewById(R.id.btn_more).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posted, so the store intent has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address carries the app's own package name as the id.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());

        activity.findViewById(R.id.btn_more).performClick();
        prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        // Cancel closes the prompt and starts nothing.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        Activity activity = launch();
        activity.onBackPressed();
        // The first back only shows the tip toast.
        assertEquals(app.getString(R.string.please_click_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waiting 2100 ms lets the two-second window of the first press run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        // So this press counts as a first one again and only warns.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // The third press comes within two seconds of the second and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsSharesShowsPolicyPromptsAndGoesUp() {
        // Settings is built without an intent.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.rlt_setting_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share goes through a chooser titled "Share:" around a send intent.
        assertEquals("Share:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        activity.findViewById(R.id.rlt_setting_policy).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.webview));
        activity.findViewById(R.id.rlt_setting_rate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // The up arrow, sent as the android.R.id.home item, finishes settings.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
