package com.applovin.exoplayer2.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import java.io.IOException;
import java.io.InputStream;

import app.editor.BackgroundFragment;
import permission.PermissionChecker;
import sticker.StickerView2;

/**
 * Task with a payload: kind 21 (background thread) loads the background picture at an asset path
 * and shows it behind the photo, which it puts on as a layer the first time; kind 23 (UI thread)
 * hands the effect view's result to the effect tool.
 */
public final class a0_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public a0_2(Object target, Object payload, int kind) {
        this.a = target;
        this.b = payload;
        this.c = kind;
    }

    @Override
    public final void run() {
        switch (c) {
            case 21: {
                BackgroundFragment fragment = (BackgroundFragment) a;
                Bitmap background;
                try (InputStream in = fragment.hostActivity.getAssets().open((String) b)) {
                    background = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                fragment.hostActivity.runOnUiThread(() -> {
                    fragment.setSourceBitmap(background);
                    boolean hasPhoto = false;
                    for (int i = 0; i < fragment.stickerContainer.getChildCount(); i++) {
                        View child = fragment.stickerContainer.getChildAt(i);
                        hasPhoto |= child instanceof StickerView2;
                    }
                    if (!hasPhoto) {
                        fragment.addSticker(fragment.sourceBitmap, null);
                    }
                });
                return;
            }
            case 23:
            default: {
                EffectFragment fragment = (EffectFragment) a;
                Bitmap masked = fragment.applyMask((Bitmap) b);
                EditActivity activity = (EditActivity) fragment.getActivity();
                if (!PermissionChecker.hasStoragePermission(activity)) {
                    Toast.makeText(activity, "Don't save image!!!", Toast.LENGTH_SHORT).show();
                } else if (fragment.saveMode == 16) {
                    activity.removeFragmentAfterSave(masked, fragment);
                } else if (fragment.saveMode == 32) {
                    activity.removeFragmentAndShowSticker(masked, fragment);
                } else {
                    activity.applyBitmap(masked);
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        }
    }
}
