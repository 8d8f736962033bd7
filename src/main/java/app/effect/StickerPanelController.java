/*
 * Returns the sticker fragment's panels to the sticker menu after the eraser, rotate or skew
 * tools; owner must be a StickerFragment because the methods cast to it. dismissEraser copies the
 * eraser view's bitmap, alpha and offset onto the selected sticker, while cancelSkew only restores
 * its alpha. Both remove the temporary stickerOptionListener view from flEraserSticker, hide that
 * container and clear the reference.
 */
package app.effect;

import android.graphics.Matrix;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import sticker.StickerView;

public class StickerPanelController extends controller.BaseController {
	public StickerOwner owner;
	
	public StickerPanelController(StickerOwner fragment) {
		owner = fragment;
	}

	/**
	 * Shows the sticker menu, the done button and the shop button again; cancelRotate and
	 * cancelSkew both end here.
	 */
	public void resetStickerPanel() {
		((StickerFragment) owner).showStickerMenu();
		((StickerFragment) owner).showDoneButton();
		((StickerFragment) owner).btnShopSticker.setVisibility(View.VISIBLE);
	}

	public void dismissEraser() {
		// Unlike cancelSkew, this path reads stickerOptionListener without a null check, so an
		// eraser view must be open.
		StickerFragment stickerFragment = ((StickerFragment) owner);
		stickerFragment.selectedSticker.setStickerSource(stickerFragment.stickerOptionListener.getSourceBitmap());
		stickerFragment.selectedSticker.setBitmapAlpha(stickerFragment.stickerOptionListener.getBitmapAlpha());
		Matrix canvasMatrix = stickerFragment.selectedSticker.getCanvasMatrix();
		StickerView stickerView = stickerFragment.stickerOptionListener;
		// Applies the eraser view's x and y offset to the sticker's canvas matrix before the
		// refresh.
		canvasMatrix.preTranslate(stickerView.x, stickerView.y);
		
		stickerFragment.selectedSticker.refresh();
		stickerFragment.flEraserSticker.removeView(stickerFragment.stickerOptionListener);
		stickerFragment.flEraserSticker.setVisibility(View.GONE);
		stickerFragment.stickerOptionListener = null;
		stickerFragment.buttonDone.setVisibility(View.VISIBLE);
		stickerFragment.buttonCancel.setVisibility(View.VISIBLE);
		stickerFragment.btnShopSticker.setVisibility(View.VISIBLE);
		((StickerFragment) owner).showStickerMenu();
	}

	/**
	 * Back from the rotate panel: the flips and turns stay, the sticker menu comes back.
	 */
	public void cancelRotate() {
		resetStickerPanel();
	}

	/**
	 * Back from the skew panel: the warp is dropped and the sticker shows again as it was.
	 */
	public void cancelSkew() {
		StickerFragment stickerFragment = ((StickerFragment) owner);
		if (stickerFragment.stickerOptionListener != null) {
			stickerFragment.selectedSticker.setBitmapAlpha(stickerFragment.stickerOptionListener.getBitmapAlpha());
			stickerFragment.flEraserSticker.removeView(stickerFragment.stickerOptionListener);
			stickerFragment.stickerOptionListener = null;
		}
		stickerFragment.flEraserSticker.setVisibility(View.GONE);
		stickerFragment.buttonCancel.setVisibility(View.VISIBLE);
		resetStickerPanel();
	}
}
