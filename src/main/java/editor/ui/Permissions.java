/*
 * Holds the pending permission callbacks and the permission name lists used for storage, media and
 * camera requests. ShareCameraActivity.onRequestPermissionsResult reads the static slots. It runs
 * the slot for the returned request code on a grant and then empties that slot either way. The
 * three picker callbacks open the image picker on a grant, and the three camera callbacks call
 * openCamera. Each holds the ShareCameraActivity weakly and does nothing once it is gone.
 */
package editor.ui;

import android.Manifest;
import android.app.Activity;

import java.lang.ref.WeakReference;

import app.bitmaploader.BitmapLoader2;
import permission.PermissionCallback;
import photoBeautyPlus.makeup.camera.R;

public final class Permissions {
    /**
     * Request code 1. A slot holds one callback, so storing another before the answer arrives
     * replaces the first.
     */
    public static PermissionCallback storageReadCallback;
    /**
     * Request code 2.
     */
    public static PermissionCallback storageWriteCallback;
    /**
     * Request code 3.
     */
    public static PermissionCallback mediaReadCallback;
    /**
     * Request code 4.
     */
    public static PermissionCallback mediaWriteCallback;
    /**
     * Request code 5.
     */
    public static PermissionCallback cameraPermissionCallback;
    /**
     * Request code 6.
     */
    public static PermissionCallback cameraCaptureCallback;
    /**
     * Storage read and write; legacyStoragePermissions holds the same two names.
     */
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Image read access through READ_MEDIA_IMAGES; imagePermissions holds the same single name.
     */
    public static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    /**
     * Storage read alone; readOnlyPermissions holds the same name.
     */
    public static final String[] readStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] legacyStoragePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public static final String[] imagePermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
    };
    public static final String[] readOnlyPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Picker callback. The editor is held through a WeakReference so a parked callback does not
     * keep a closed activity alive; the picker is started from the separate activity argument.
     */
    public static final class ReadStoragePermissionCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        /**
         * Cleared by the garbage collector once nothing else references the activity; get() then
         * returns null.
         */
        public final WeakReference<ShareCameraActivity> editorRef;

        public ReadStoragePermissionCallback(ShareCameraActivity editor, int requestCode, Activity activity) {
            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;

        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            // If the editor has been collected, the grant is dropped and no picker opens.
            if (editor == null) return;
            String authorities = activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, requestCode);
        }
    }

    /**
     * Same steps as ReadStoragePermissionCallback: a grant leads to BitmapLoader2.pickImage with
     * the stored request code.
     */
    public static final class WriteStoragePermissionCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        public final WeakReference<ShareCameraActivity> editorRef;

        public WriteStoragePermissionCallback(ShareCameraActivity editor, int requestCode, Activity activity) {
            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            if (editor == null) return;
            String authorities = activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, requestCode);
        }
    }

    /**
     * Same steps as ReadStoragePermissionCallback: a grant leads to BitmapLoader2.pickImage with
     * the stored request code.
     */
    public static final class ReadMediaPermissionCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        public final WeakReference<ShareCameraActivity> editorRef;

        public ReadMediaPermissionCallback(ShareCameraActivity editor, int requestCode,
                                    Activity activity) {

            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            if (editor == null) return;
            String authorities = activity.getString(R.string.file_provider_name);
            BitmapLoader2.pickImage(activity, requestCode);
        }
    }

    /**
     * On a grant, asks the live editor to start the camera from the stored activity with the
     * stored request code.
     */
    public static final class CameraPermissionCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        public final WeakReference<ShareCameraActivity> editorRef;

        public CameraPermissionCallback(ShareCameraActivity editor, int requestCode,
                                           Activity activity) {

            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            if (editor == null) return;
            editor.openCamera(requestCode, activity);
        }
    }

    /**
     * Same grant handling as CameraPermissionCallback: openCamera with the stored request code,
     * skipped if the editor is gone.
     */
    public static final class CameraRetryCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        public final WeakReference<ShareCameraActivity> editorRef;

        public CameraRetryCallback(ShareCameraActivity editor, int requestCode,
                                      Activity activity) {

            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            if (editor == null) return;
            editor.openCamera(requestCode, activity);
        }

    }

    /**
     * Behaves the same as CameraPermissionCallback and CameraRetryCallback.
     */
    public static final class CameraFallbackCallback implements PermissionCallback {

        public final int requestCode;
        public final Activity activity;
        public final WeakReference<ShareCameraActivity> editorRef;

        public CameraFallbackCallback(ShareCameraActivity editor, int requestCode,
                                         Activity activity) {

            this.editorRef = new WeakReference<>(editor);
            this.requestCode = requestCode;
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            ShareCameraActivity editor = editorRef.get();
            if (editor == null) return;
            editor.openCamera(requestCode, activity);
        }

    }
}
