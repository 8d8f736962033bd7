package com.applovin.exoplayer2.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import java.io.IOException;
import java.io.InputStream;

import app.editor.BackgroundFragment;
import permission.PermissionChecker;
import sticker.StickerView;
import sticker.StickerView2;

/**
 * One Runnable type for tasks that carry a payload and a value. The index in a selects the task,
 * and b and c must be of the types that case casts to.
 */
public final class a0_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;

    public a0_2(Object payload, Object value, int index) {
        this.a = index;
        this.b = payload;
        this.c = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 21: {
                // Background thread: the background picture at an asset path goes behind the
                // photo, which is put on as a layer the first time.
                BackgroundFragment fragment = (BackgroundFragment) b;
                Bitmap background;
                try (InputStream in = fragment.hostActivity.getAssets().open((String) c)) {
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
            case 22:
                // Adjust or Effect ran on the selected sticker's bitmap: the result becomes that
                // sticker's source.
                ((StickerFragment) b).selectedSticker.setStickerSource((Bitmap) c);
                return;
            case 23: {
                // The effect view's result, masked and handed on as the effect tool's Done does.
                EffectFragment fragment = (EffectFragment) b;
                Bitmap masked = fragment.applyMask((Bitmap) c);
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
                return;
            }
            case 25: {
                // A callout just added is the selected one: its option panel opens, and the
                // bubble is drawn again now that its text view has been laid out.
                CalloutDetailsFragment fragment = (CalloutDetailsFragment) b;
                if (fragment.getView() != null) {
                    fragment.supportFooter.setVisibility(View.VISIBLE);
                    fragment.maskOption.setVisibility(View.INVISIBLE);
                }
                ((StickerView) c).invalidate();
                return;
            }
            default:
                return;
        }
    }
}
