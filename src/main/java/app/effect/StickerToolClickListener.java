/*
 * Click handler for StickerFragment tool buttons, with the action fixed by the mode given at
 * construction. Mode 0 fades the bottom sticker bar out or in and flips stickerVisible. Mode 1
 * brings back the sticker menu and done button. Mode 2 sets up a StickerEraserView over the
 * selected sticker from saved size and hardness settings. Mode 3 opens AdjustFragment on the
 * sticker bitmap, and any other value resets the skew view's warp. Modes 2, 3 and the default act
 * on the fragment reached as owner of its StickerPanelController.
 */
package app.effect;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.provider.AdjustFragment;

import tint.IconTint;

import photoBeautyPlus.makeup.camera.R;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerListener;

import sticker.StickerEraserView;
import sticker.StickerView;
import sticker.StickerView2;

import permission.PermissionChecker;

public final class StickerToolClickListener implements View.OnClickListener {
    public final StickerFragment fragment;
    public final int mode;

    public StickerToolClickListener(StickerFragment presenter, int i) {
        this.mode = i;
        this.fragment = presenter;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StickerFragment presenter2 = this.fragment;
                if (presenter2.stickerVisible) {
                    // Each branch snaps the bar to its starting alpha, then fades it over 100 ms
                    // with an animator listener that gets the fragment.
                    presenter2.layoutBottomSticker.animate().alpha(1.0f).start();
                    presenter2.layoutBottomSticker.animate().alpha(0.0f).setDuration(100L).setListener(new StickerHideAnimator(presenter2)).start();
                    presenter2.btnShopSticker.setImageResource(R.drawable.ic_sticker_newpic);
                    // Only the hiding branch tints the shop icon as selected.
                    IconTint.applySelectedTint(presenter2.activity, presenter2.btnShopSticker);
                } else {
                    presenter2.layoutBottomSticker.animate().alpha(0.0f).start();
                    presenter2.layoutBottomSticker.animate().alpha(1.0f).setDuration(100L).setListener(new StickerShowAnimator(presenter2)).start();
                    presenter2.btnShopSticker.setImageResource(R.drawable.ic_sticker_newpic);
                }
                // The flag is flipped after the fade starts, so it records the state just
                // requested.
                presenter2.stickerVisible = !presenter2.stickerVisible;
                return;
            case 1:
                StickerFragment presenter3 = this.fragment;
                StickerView2 cWStickerView2 = presenter3.selectedSticker;
                // selectedSticker must not be null here.
                cWStickerView2.showControls = true;
                cWStickerView2.invalidate();
                presenter3.btnShopSticker.setVisibility(View.VISIBLE);
                StickerPanelController stickerPanel = presenter3.presenter;
                ((StickerFragment) stickerPanel.owner).showStickerMenu();
                ((StickerFragment) stickerPanel.owner).showDoneButton();
                StickerFragment stickerFragment = (StickerFragment) stickerPanel.owner;
                // bitmapAlpha records the sticker's alpha at the moment the menu returns.
                stickerFragment.bitmapAlpha = stickerFragment.selectedSticker.getBitmapAlpha();
                return;
            case 2:
                StickerFragment presenter4 = (StickerFragment) this.fragment.presenter.owner;
                presenter4.hideOptionMenus();
                presenter4.llOptionEraser.setVisibility(View.VISIBLE);
                presenter4.btnShopSticker.setVisibility(View.INVISIBLE);
                presenter4.eraserView = null;
                presenter4.eraserView = new StickerEraserView(presenter4.getActivity(), presenter4.selectedSticker);
                // Mode 0 is MODE_PRIVATE. Size and hardness default to 50 when they were never
                // stored.
                SharedPreferences sharedPreferences = presenter4.getActivity().getSharedPreferences("setting", 0);
                int i = sharedPreferences.getInt("size", 50);
                int i2 = sharedPreferences.getInt("hardness", 50);
                // Eraser size is the stored size taken as a percent of one fifth of the sticker
                // width, with the fifth found by integer division. A width of 503 gives 100, so a
                // size of 50 gives 50.
                presenter4.eraserView.setSizeEraser((int) ((float) ((((float) (presenter4.selectedSticker.stickerBitmap.getWidth() / 5)) - 0.0f) * ((float) i) / 100.0f + 0.0f)));
                // The eraser takes the sticker's alpha; the sticker itself is then set to alpha 0,
                // so only the eraser view shows it.
                presenter4.eraserView.setBitmapAlpha(presenter4.selectedSticker.getBitmapAlpha());
                presenter4.eraserView.setHardnessEraser(i2);
                presenter4.eraserView.setPipMatrix(presenter4.sourceMatrix);
                presenter4.eraserView.setCallbackListener(new StickerListener(presenter4));
                presenter4.eraserView.setUndoRedoStageChangeListener(presenter4.eraserListener);
                presenter4.flEraserSticker.addView(presenter4.eraserView);
                presenter4.flEraserSticker.setVisibility(View.VISIBLE);
                presenter4.selectedSticker.setBitmapAlpha(0);
                // Undo and redo are made visible but start disabled; undo and redo stage changes
                // go to eraserListener.
                presenter4.buttonUndo.setEnabled(false);
                presenter4.buttonRedo.setEnabled(false);
                presenter4.buttonRedo.setVisibility(View.VISIBLE);
                presenter4.buttonUndo.setVisibility(View.VISIBLE);
                // The header and llShop are brought to the front after the eraser view has been
                // added.
                presenter4.applyHeader.bringToFront();
                presenter4.llShop.bringToFront();
                // The seek bars show the eraser's values after set-up, not the raw stored ones.
                presenter4.seekBarSize.setProgress(presenter4.eraserView.getSizeEraser());
                presenter4.seekBarHardness.setProgress(presenter4.eraserView.getHardness());
                presenter4.resetToolIcons();
                presenter4.buttonDone.setVisibility(View.INVISIBLE);
                return;
            case 3:
                StickerFragment presenter5 = (StickerFragment) this.fragment.presenter.owner;
                // Nothing happens without a selected sticker.
                if (presenter5.selectedSticker != null) {
                    AdjustFragment adjustFragment = new AdjustFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("param1", null);
                    bundle.putString("param2", null);
                    adjustFragment.setArguments(bundle);
                    adjustFragment.targetType = 25;
                    AdjustFragment target = adjustFragment;
                    target.sourceBitmap = presenter5.selectedSticker.stickerBitmap;
                    // AdjustFragment works on the sticker bitmap as source and on
                    // Bitmap.createBitmap of it as mask.
                    target.maskBitmap = Bitmap.createBitmap(target.sourceBitmap);
                    // AdjustFragment opens only when PermissionChecker.hasStoragePermission passes. Otherwise
                    // nothing happens.
                    if (PermissionChecker.hasStoragePermission(presenter5.activity)) {
                        ((EditActivity) presenter5.activity).addFragment(adjustFragment, "adjustFragment");
                        return;
                    }
                    return;
                }
                return;
            default:
                StickerView skewView = ((StickerFragment) this.fragment.presenter.owner).stickerOptionListener;
                // Without a skew view this mode does nothing.
                if (skewView != null) {
                    skewView.dstPoints = null;
                    // getSrc2 supplies eight floats, read as four x,y pairs into corners[0] to
                    // corners[3].
                    float[] src2 = skewView.warp.getSrc2();
                    skewView.dstPoints = src2;
                    if (src2 != null) {
                        float[][] matrix = skewView.corners;
                        // For example, src2[4] and src2[5] become the x and y of corners[2].
                        matrix[0][0] = src2[0];
                        matrix[0][1] = src2[1];
                        matrix[1][0] = src2[2];
                        matrix[1][1] = src2[3];
                        matrix[2][0] = src2[4];
                        matrix[2][1] = src2[5];
                        matrix[3][0] = src2[6];
                        matrix[3][1] = src2[7];
                        // The warp then maps srcPoints onto these points, and the view redraws.
                        skewView.warp.setSrc2(skewView.srcPoints);
                        skewView.warp.setDst2(skewView.dstPoints);
                        skewView.invalidate();
                    }
                }
                return;
        }
    }
}
