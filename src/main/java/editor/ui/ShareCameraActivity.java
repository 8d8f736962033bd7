/*
 * Base activity that the photo screens build on. Permission answers come back here and are routed
 * by request code to the callbacks stored in Permissions. The camera callbacks then call
 * openCamera, which asks the system camera to write into a fixed file. Back needs two presses
 * within two seconds before ExitHelper takes over, and helper methods start EditActivity or a
 * share chooser.
 */
package editor.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import java.io.File;

import app.ads.AdHelper;
import base.BaseActivity;
import permission.PermissionUtil;
import photoBeautyPlus.makeup.camera.R;
import permission.PermissionChecker;

public abstract class ShareCameraActivity extends BaseActivity {

    /**
     * True only in the two seconds after a first back press; the posted Runnable clears it.
     */
    public boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            // A second press inside the two-second window hands over to ExitHelper.confirmExit.
            ExitHelper.confirmExit(ShareCameraActivity.this);
        } else {
            exitPending = true;
            Toast.makeText(ShareCameraActivity.this,
                    getApplicationContext().getResources().getString(R.string.please_click_back_to_exit),
                    Toast.LENGTH_SHORT).show();
            // new Handler() uses the calling thread's Looper, which is the main thread here, so
            // the reset runs on the UI thread.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }

    }


    public static final int REQUEST_NONE = 0x00;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each case runs its callback only on a grant and then clears the slot whether granted or
        // not, so a callback fires at most once and a refusal discards it.
        switch (requestCode) {

            case 1:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.storageReadCallback !=null) {
                    Permissions.storageReadCallback.onGranted();
                }
                Permissions.storageReadCallback = null;
                break;

            case 2:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.storageWriteCallback !=null)
                    Permissions.storageWriteCallback.onGranted();
                Permissions.storageWriteCallback = null;
                break;

            case 3:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.mediaReadCallback != null)
                    Permissions.mediaReadCallback.onGranted();
                Permissions.mediaReadCallback = null;
                break;

            case 4:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.mediaWriteCallback !=null)
                    Permissions.mediaWriteCallback.onGranted();
                Permissions.mediaWriteCallback = null;
                break;

            case 5:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.cameraPermissionCallback != null)
                    Permissions.cameraPermissionCallback.onGranted();
                Permissions.cameraPermissionCallback = null;
                break;


            case 6:
                if (PermissionUtil.isGranted(grantResults)
                        && Permissions.cameraCaptureCallback != null) {
                    Permissions.cameraCaptureCallback.onGranted();
                }
                Permissions.cameraCaptureCallback = null;
                break;

            case REQUEST_NONE:
                PermissionUtil.isGranted(grantResults);
                break;


        }
    }

    public void shareApp(View view) {
        // The share text is a fixed prefix followed by this app's package name.
        String link = android.support.v4.media.c_2.b("Link app: https://play.google.com/store/apps/details?id=")
                .append(getApplicationContext().getPackageName()).toString();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        String shareMessage = link;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        String shareUsing = getResources().getString(R.string.share_using);
        // The chooser appears every time, titled with the share_using string.
        startActivity(Intent.createChooser(shareIntent, shareUsing));


    }

    /**
     * cropAspect is stored under the "fromFile" key; the activity is started without waiting for a
     * result.
     */
    public void openEditActivity(Activity activity, String path, int orientation, int request, boolean cropAspect) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fromFile", cropAspect);
        intent.putExtra("orientation", orientation);
        intent.putExtra("request", request);
        activity.startActivity(intent);
    }

    public final void openCamera(int requestCode, Activity activity) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (activity != null) {
                    File tempDir = PermissionChecker.getDirectory(activity, "", "");
                    if (tempDir != null) {
                        // The fixed name means each capture overwrites the one before it.
                        file = new File(tempDir, "tmppic141218.jpg");
                    } else {
                        Toast.makeText(activity, "Cannot open camera", Toast.LENGTH_LONG).show();
                        // No directory means no camera launch, only the toast.
                        return;
                    }
                }
            } else {
                file = new File(Environment.getExternalStorageDirectory(), "tmppic141218.jpg");
            }

            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared for this app.
                uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // The camera app writes the full-size picture to this URI; the result reaches
            // activity's onActivityResult with requestCode.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // Thrown by startActivityForResult when no installed app handles ACTION_IMAGE_CAPTURE.
            Toast.makeText(activity, "No camera", Toast.LENGTH_LONG).show();
        }
    }

    public void showInterstitial(final int requestCode, final ShareCameraActivity activity) {
        // openCamera runs from the Runnable handed to AdHelper.showAd, with the same request code;
        // AdHelper decides when it runs.
        AdHelper.showAd(activity, new Runnable() {
            @Override
            public void run() {
                activity.openCamera(requestCode, activity);
            }
        },false,false);
    }

    @Override
    public String getDownloadUrl() {
        return "https://config.example/downloadinfo.json";
    }

    @Override
    public int getMinVersion() {
        return 203;
    }
}
