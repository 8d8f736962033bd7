package app.effect;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import colorpicker.ColorPickerCallback;

import sticker.StickerView2;

public final class ColorPickerConfirmListener implements StickerView2.StickerColorListener, ColorPickerCallback {
    public final StickerFragment fragment;

    public ColorPickerConfirmListener(StickerFragment presenter) {
        this.fragment = presenter;
    }

    /**
     * Confirming paints the sticker in the picked colour and deselects the colour list with -1. With no sticker selected, nothing happens.
     */
    @Override
    public void onColorPicked(DialogInterface dialogInterface, int i, Integer[] numArr) {
        StickerFragment presenter = this.fragment;
        StickerView2 selected = presenter.selectedSticker;
        if (selected != null) {
            selected.setColorBitmap(StickerView2.tintBitmap(selected.originalBitmap, i));
            presenter.colorAdapter.setSelectedPosition(-1);
        }
    }
}
