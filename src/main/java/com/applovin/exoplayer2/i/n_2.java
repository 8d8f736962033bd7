/*
 * Routes callbacks from several UI and buffer interfaces to one target object, picking the action
 * by an integer kind. Each instance pairs a target with a kind, and each callback casts the target
 * to the type that kind implies before acting on it. onAction and onItemSelected(int) switch on
 * the kind, while the other callbacks assume a single target type whatever the kind. The creator
 * must pair each kind with an object of the matching type, or the callback fails with a
 * ClassCastException when it runs.
 */
package com.applovin.exoplayer2.i;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import callback.ActionListener;
import app.collage.AlbumGroupAdapter;
import app.collage.BottomMenuAdapter;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.BeautyHelper;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.ShareActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.ColorAdapter;
import com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.BrushFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment.StretchActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.AlbumActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import editor.ui.Permissions;
import editor.ui.ShareCameraActivity;
import eraser.EraserHelper;
import app.preview.PreviewImageHolder;
import text.TextActionListener;
import app.text.listeners.UndoListener;
import permission.PermissionUtil;

import java.util.Objects;

public final class n_2 implements com.applovin.exoplayer2.c.i_2.a_2, ActionListener, ColorAdapter.OnColorClickListener, BottomMenuAdapter.OnMenuItemClickListener, UndoListener, AlbumGroupAdapter.GroupSelectListener, TextActionListener {
    // Selects which kind of object b holds and which action each callback runs.
    public final int a;
    /**
     * Target of every callback, fixed at construction; its runtime type must match what the kind
     * selects.
     */
    public final Object b;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public n_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onAction() {
        // Kinds 1, 2, 3 and 5 have their own branches; any other kind, including 4 and 6, falls to
        // default and is treated as an EraserHelper.
        switch (a) {
            case 1:
                BeautyHelper beautyHelper = (BeautyHelper) b;
                beautyHelper.activity.finish();
                break;
            case 2:
                SlimBodyActivity slimBodyActivity = (SlimBodyActivity) b;
                int code = SlimBodyActivity.REQUEST_CODE;
                slimBodyActivity.finish();
                break;
            case 3:
                ShareCameraActivity shareCameraActivity = (ShareCameraActivity) b;
                int i = ShareCameraActivity.REQUEST_NONE;
                // Picks the permission set by API level: 33 and up uses image permissions, 29 to
                // 32 read-only permissions, and anything lower legacy storage permissions. If they
                // are already granted, the camera opens at once with the same code, 509, in every
                // branch.
                if(Build.VERSION.SDK_INT >= 33) {
                    String[] imagePermissions = Permissions.imagePermissions;
                    if(PermissionUtil.hasPermissions(shareCameraActivity, imagePermissions)) {
                        shareCameraActivity.openCamera(509, shareCameraActivity);
                    }
                    else {
                        // Stores the callback in a static field of Permissions before requesting,
                        // so it is global state; a later request on this branch overwrites it.
                        // Each branch uses its own field and request code (5, 6 or 4).
                        Permissions.cameraPermissionCallback = new Permissions.CameraPermissionCallback(shareCameraActivity, 509, shareCameraActivity);
                        ActivityCompat.requestPermissions(shareCameraActivity, imagePermissions, 5);
                    }
                }
                else if(Build.VERSION.SDK_INT >= 29) {
                    String[] readOnlyPermissions = Permissions.readOnlyPermissions;
                    if(PermissionUtil.hasPermissions(shareCameraActivity, readOnlyPermissions)) {
                        shareCameraActivity.openCamera(509, shareCameraActivity);
                    }
                    else {
                        Permissions.cameraCaptureCallback = new Permissions.CameraRetryCallback(shareCameraActivity, 509, shareCameraActivity);
                        ActivityCompat.requestPermissions(shareCameraActivity, readOnlyPermissions, 6);
                    }
                }
                else {
                    String[] legacyPermissions = Permissions.legacyStoragePermissions;
                    if(PermissionUtil.hasPermissions(shareCameraActivity, legacyPermissions)) {
                        shareCameraActivity.openCamera(509, shareCameraActivity);
                    }
                    else {
                        Permissions.mediaWriteCallback = new Permissions.CameraFallbackCallback(shareCameraActivity, 509, shareCameraActivity);
                        ActivityCompat.requestPermissions(shareCameraActivity, legacyPermissions, 4);
                    }
                }
                break;
            case 5:
                PreviewImageHolder previewImageHolder = (PreviewImageHolder) b;
                previewImageHolder.activity.finish();
                break;
            default:
                EraserHelper eraserHelper = (EraserHelper) b;
                eraserHelper.activity.finish();
                break;
        }
    }

    @Override
    public void onColorSelected(int position, String cas) {
        BrushFragment frag = (BrushFragment) b;
        // Tapping the colour that is already selected also toggles the footer; the selection and
        // paint colour are then reapplied as usual.
        if(frag.colorAdapter.selectedPosition == position) {
            frag.toggleFooter();
        }
        ColorAdapter adapter = frag.colorAdapter;
        // The old position must be saved before selectedPosition is overwritten. Example: selected
        // is 2, tap 5, so previous becomes 2, selected becomes 5, and items 5 and 2 are redrawn.
        // Tapping 2 again redraws item 2 twice.
        adapter.previousPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        adapter.notifyItemChanged(adapter.previousPosition);
        String color = frag.colorItems.get(position).color;
        // Color.parseColor throws IllegalArgumentException if the stored colour string is not in a
        // format it accepts.
        frag.paintView.setColor(Color.parseColor(color));
    }

    @Override
    public void onItemSelected(int layerIndex) {
        // Kind 7 hands off to StretchActivity; any other kind moves the FrameFragment pager and
        // the adapter highlight to the same index.
        switch (a) {
            case 7:
                StretchActivity.onItemSelected((StretchActivity) b, layerIndex);
                break;
            default:
                FrameFragment frag = (FrameFragment) b;
                frag.mViewPager.setCurrentItem(layerIndex);
                frag.frameAdapter.setSelectedPosition(layerIndex);
                break;
        }
    }

    @Override
    public void onItemSelected(String name) {
        AlbumActivity albumActivity = (AlbumActivity) b;
        int i = AlbumActivity.initialValue;
        // The cast passes a null target through, so this check is what throws NullPointerException
        // before any Intent is built.
        Objects.requireNonNull(albumActivity);
        Intent intent = new Intent(albumActivity, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("KEY_CHOOSE", name);
        // The chosen name travels under KEY_CHOOSE, and fromAct is always 1 on this path.
        bundle.putInt("fromAct", 1);
        intent.putExtras(bundle);
        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(albumActivity, intent);
    }

    /**
     * Logs the call, returns silently on a null intent, then passes the intent to
     * BrandSafetyUtils.detectAdClick with the package prefix before starting the activity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        activity.startActivity(intent);
    }

    /**
     * Casts the target to d_2 and the buffer to k_2 and forwards the call; either cast fails if
     * the objects are of other types.
     */
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        ((d_2) b).releaseOutputBuffer((k_2) buffer);
    }
}
