/*
 * Click handler for one StickerFragment control, with the action fixed by the mode given at
 * construction. Some modes act on the fragment directly, others on the fragment reached as owner
 * of its StickerPanelController. The colour mode builds a picker dialog whose OK button passes
 * through ColorPickerOkListener to ColorPickerConfirmListener, which tints the selected sticker.
 */
package app.effect;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.brush.ui.DialogClickAdapter;
import app.brush.ui.FragmentCallbackAdapter;

import com.flask.colorpicker.ColorPickerView;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;

import sticker.StickerView2;

/**
 * Mode selects the action: 0 opens the discard dialog, 1 ends erasing and returns to the sticker
 * menu, 2 shows the sticker controls again and resets the panel, 3 opens opacity and 4 opens
 * rotation.
 * Any other value opens the colour picker.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final StickerFragment fragment;
    public final int mode;

    public StickerClickListener(StickerFragment presenter, int i) {
        this.mode = i;
        this.fragment = presenter;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StickerFragment presenter = this.fragment;
                int i = StickerFragment.NO_FLAG;
                presenter.showDiscardDialog();
                return;
            case 1:
                // The controller's owner is cast to StickerFragment, so this mode needs a
                // controller owned by one.
                StickerPanelController stickerPanel = this.fragment.presenter;
                ((StickerFragment) stickerPanel.owner).finishErase(true);
                ((StickerFragment) stickerPanel.owner).showStickerMenu();
                return;
            case 2:
                StickerFragment presenter2 = this.fragment;
                // selectedSticker is used without a null check, so a sticker must be selected.
                StickerView2 cWStickerView2 = presenter2.selectedSticker;
                // Turning showControls back on and invalidating redraws the sticker with its
                // controls.
                cWStickerView2.showControls = true;
                cWStickerView2.invalidate();
                presenter2.btnShopSticker.setVisibility(View.VISIBLE);
                presenter2.presenter.resetStickerPanel();
                return;
            case 3:
                StickerFragment presenter3 = (StickerFragment) this.fragment.presenter.owner;
                presenter3.hideOptionMenus();
                presenter3.llOptionTransparent.setVisibility(View.VISIBLE);
                // The opacity seek bar starts at the sticker's current alpha, and bitmapAlpha
                // keeps that value as it was when the panel opened.
                presenter3.skbStickerOpacity.setProgress(presenter3.selectedSticker.getBitmapAlpha());
                presenter3.buttonDone.setVisibility(View.INVISIBLE);
                presenter3.bitmapAlpha = presenter3.selectedSticker.getBitmapAlpha();
                presenter3.btnShopSticker.setVisibility(View.INVISIBLE);
                return;
            case 4:
                StickerFragment presenter4 = (StickerFragment) this.fragment.presenter.owner;
                presenter4.btnShopSticker.setVisibility(View.INVISIBLE);
                presenter4.hideOptionMenus();
                presenter4.llOptionRotate.setVisibility(View.VISIBLE);
                presenter4.buttonDone.setVisibility(View.INVISIBLE);
                presenter4.btnShopSticker.setVisibility(View.INVISIBLE);
                return;
            default:
                StickerFragment presenter5 = this.fragment;
                int noFlag = StickerFragment.NO_FLAG;
                Context context = presenter5.getContext();
                ColorPickerBuilder colorPkBd = new ColorPickerBuilder(context);
                (colorPkBd).dialogBuilder.setTitle("Color Picker");
                (colorPkBd).setInitialColor(-1);
                (colorPkBd).setWheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                (colorPkBd).colorPickerView.setDensity(12);
                (colorPkBd).colorPickerView.addOnColorChangedListener(FragmentCallbackAdapter.oneInstance);
                ColorPickerConfirmListener listener = (new ColorPickerConfirmListener(presenter5));
                AlertDialog.Builder builderDialog = (colorPkBd).dialogBuilder;
                // ColorPickerOkListener holds the builder together with the confirm listener for
                // the OK press.
                ColorPickerOkListener changeColorListener = (new ColorPickerOkListener(colorPkBd, listener));
                builderDialog.setPositiveButton("OK", changeColorListener);
                DialogClickAdapter adapter = DialogClickAdapter.oneInstance;
                // Cancel uses the one shared DialogClickAdapter instance.
                builderDialog.setNegativeButton("Cancel", adapter);
                AlertDialog dialog = (colorPkBd).build();
                dialog.show();
        }
    }
}
