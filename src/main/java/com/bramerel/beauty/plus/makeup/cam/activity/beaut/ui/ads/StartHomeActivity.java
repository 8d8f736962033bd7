/*
 * Receives picker and camera results and passes each image path or URI, with its rotation, to the
 * inherited openEditActivity. On initialization it creates a HomeScreen, runs its init and then
 * its start, and, when launched with "editMore", immediately opens EditActivity on the given
 * image. The activity's own init and start are empty.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.safedk.android.utils.Logger;

import app.bitmaploader.BitmapLoader2;

import java.io.File;
import java.io.IOException;

import photo.ui.HomeScreen;

import permission.PermissionChecker;

import editor.ui.ShareCameraActivity;

public class StartHomeActivity extends ShareCameraActivity {

    public StartHomeActivity presenter;
    public int rotation = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests 509 and 510 return the picture stored in the temporary camera file.
        if ((requestCode == 509 || requestCode == 510) && resultCode == RESULT_OK) {
            File f = null;
            int rs = 0;
            // From API 24 the file sits in the directory from PermissionChecker.getDirectory,
            // otherwise in the external storage root; a null directory leaves f null and the
            // result is dropped.
            if(Build.VERSION.SDK_INT >= 24){
                File cameraDirectory = PermissionChecker.getDirectory(StartHomeActivity.this, "", "");
                if (cameraDirectory != null) {
                    f = new File(cameraDirectory, "tmppic141218.jpg");
                }
            }else {
                f = new File(Environment.getExternalStorageDirectory(),
                        "tmppic141218.jpg");
            }
            if (f == null) {
                return;
            }
            // If reading EXIF fails, rs stays 0 and the image opens unrotated; camera results
            // always go on with request code 101 and flag true, whatever code came in.
            try {
                rs = PermissionChecker.getExifRotation(f.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            openEditActivity(StartHomeActivity.this,
                    f.getAbsolutePath(),rs, 101,true);

        } else if (resultCode == RESULT_OK) {
            // Other successful results are read as a content URI: rotation comes from the URI, the
            // incoming request code is kept and the flag is false; results without data are
            // ignored.
            if (data != null && data.getData() != null) {
                this.rotation = BitmapLoader2.getOrientation(this,
                        data.getData());
                openEditActivity(StartHomeActivity.this,
                        BitmapLoader2.getUriString(data),rotation, requestCode,false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initActivity(@Nullable Bundle savedInstanceState) {

        // HomeScreen is stored in a field typed StartHomeActivity, so it is a subclass; init and
        // start run on that new object, not on this activity.
        presenter = new HomeScreen(this);
        presenter.init(savedInstanceState);
        presenter.start();
        Intent intent = getIntent();
        if (null != intent) {
            // Defaults to false; when true, "imagePath" is handed to EditActivity as "path" and
            // may be null if the extra is missing.
            boolean analyze = intent.getBooleanExtra("editMore", false);
            if (analyze) {
                final String path = intent.getStringExtra("imagePath");
                Intent editIntent = new Intent(this,
                        EditActivity.class);
                editIntent.putExtra("path", path);
                safeStartActivity(this, editIntent);
            }
        }
    }

    /**
     * Logs the call and skips a null intent; otherwise the intent is started as is, so one that no
     * activity can handle still throws from startActivity.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning false marks every menu selection as unhandled here.
        return false;
    }

    public void init(@Nullable Bundle savedInstanceState) {}

    public void start() {}
}
