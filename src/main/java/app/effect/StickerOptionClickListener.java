/*
 * Click handler for a StickerFragment's option buttons, with the action fixed by the mode passed
 * in. Mode 0 opens the skew panel over an editable StickerView, 1 dismisses the eraser through the
 * panel controller, 2 shows the sticker controls and menu again, 3 opens the blur panel, 4 opens
 * an EffectFragment on the sticker bitmap, and any other value shows the colour options. Modes 0,
 * 3 and 4 work on the fragment reached as owner of its StickerPanelController. Modes 0, 2 and 3
 * use the selected sticker without a null check.
 */
package app.effect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import sticker.StickerView;
import sticker.StickerView2;

import permission.PermissionChecker;

public final class StickerOptionClickListener implements View.OnClickListener {
    public final StickerFragment fragment;
    public final int mode;

    public StickerOptionClickListener(StickerFragment presenter, int i) {
        this.mode = i;
        this.fragment = presenter;
    }

    public final void onClick(View view) {
        StickerFragment presenter;
        int i = this.mode;
        // i2 starts at 0 and becomes the blur seek bar progress in mode 3.
        int i2 = 0;
        switch (i) {
            case 0:
                presenter = (StickerFragment) this.fragment.presenter.owner;
                ((StickerFragment) presenter).hideOptionMenus();
                ((StickerFragment) presenter).llOptionSkew.setVisibility(View.VISIBLE);
                ((StickerFragment) presenter).btnShopSticker.setVisibility(View.INVISIBLE);
                // The skew editor is built from the unblurred sticker bitmap and takes over its alpha.
                // The original is set to alpha 0, so only the editable copy shows.
                StickerFragment presenter3 = (StickerFragment) presenter;
                // stickerOptionListener holds the skew view; the default mode of
                // StickerToolClickListener later reads it back to reset the warp.
                presenter3.stickerOptionListener =
                        new StickerView(presenter3.context, presenter3.selectedSticker, presenter3.selectedSticker.stickerBitmap);
                presenter3.stickerOptionListener.setBitmapAlpha(presenter3.selectedSticker.getBitmapAlpha());
                presenter3.selectedSticker.setBitmapAlpha(0);
                // The skew view goes into flEraserSticker, the same frame the eraser view is added
                // to.
                presenter3.flEraserSticker.setVisibility(View.VISIBLE);
                presenter3.flEraserSticker.addView(presenter3.stickerOptionListener);
                presenter3.buttonDone.setVisibility(View.INVISIBLE);
                presenter3.buttonCancel.setVisibility(View.INVISIBLE);
                return;
            case 1:
                StickerPanelController stickerPanel = this.fragment.presenter;
                // The eraser teardown is left to the panel controller.
                stickerPanel.dismissEraser();
                return;
            case 2:
                presenter = this.fragment;
                ((StickerFragment) presenter).btnShopSticker.setVisibility(View.VISIBLE);
                StickerView2 stickerView2 = ((StickerFragment) presenter).selectedSticker;
                // The controls are shown again and the option panels hidden before the sticker
                // menu returns.
                stickerView2.showControls = true;
                stickerView2.invalidate();
                ((StickerFragment) presenter).hideOptionMenus();
                ((StickerFragment) presenter).showStickerMenu();
                return;
            case 3:
                presenter = ((StickerFragment) this.fragment.presenter.owner);
                ((StickerFragment) presenter).btnShopSticker.setVisibility(View.INVISIBLE);
                ((StickerFragment) presenter).hideOptionMenus();
                ((StickerFragment) presenter).llOptionBlur.setVisibility(View.VISIBLE);
                SeekBar seekBar = ((StickerFragment) presenter).sbBlur;
                int i3 = ((StickerFragment) presenter).selectedSticker.getBlurSticker();
                // The sticker's blur maps onto the 0 to 100 seek bar at four steps per unit. Blur
                // 10 gives 40, 25 or more gives 100, and 0 or below stays at 0.
                if (((float) i3) >= 25.0f) {
                    i2 = 100;
                } else if (i3 > 0) {
                    i2 = i3 * 4;
                }
                seekBar.setProgress(i2);
                return;
            case 4:
                presenter = (StickerFragment) this.fragment.presenter.owner;
                // With no selected sticker the click does nothing.
                if (((StickerFragment) presenter).selectedSticker != null) {
                    EffectFragment effectFragment = new EffectFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", null);
                    bundle.putString("param2", null);
                    effectFragment.setArguments(bundle);
                    effectFragment.saveMode = 32;
                    EffectFragment target = effectFragment;
                    target.sourceBitmap = ((StickerFragment) presenter).selectedSticker.stickerBitmap;
                    // The sticker bitmap is the effect source, and Bitmap.createBitmap of it is
                    // the mask.
                    target.maskBitmap = Bitmap.createBitmap(target.sourceBitmap);
                    StickerFragment stickerFragment = (StickerFragment) presenter;
                    // The effect screen opens only when PermissionChecker.hasStoragePermission passes. Otherwise
                    // the click does nothing.
                    if (PermissionChecker.hasStoragePermission(stickerFragment.getActivity())) {
                        ((EditActivity) stickerFragment.getActivity()).addFragment(effectFragment, "effectFragment");
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                presenter = this.fragment;
                ((StickerFragment) presenter).btnShopSticker.setVisibility(View.INVISIBLE);
                ((StickerFragment) presenter).llOptionColor.setVisibility(View.VISIBLE);
        }
    }
}
