package com.applovin.exoplayer2.a;

import android.content.DialogInterface;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.pack.TextFragment;

import colorpicker.ColorPickerCallback;
import overlay.TextOverlayView;

/**
 * Colour-picker result with a target and an index; the kind in c selects the handler.
 */
public final class b0_2 implements ColorPickerCallback {

    public final Object a;
    public final int b;
    public final int c;

    public b0_2(Object target, int index, int kind) {
        this.a = target;
        this.b = index;
        this.c = kind;
    }

    /**
     * Kind 3: the text tool's picker. Index 1 (firstMenuIndex) is the stroke colour, 2
     * (secondMenuIndex) the text colour, 3 (thirdMenuIndex) the shadow colour of the selected text.
     */
    @Override
    public void onColorPicked(DialogInterface dialog, int color, Integer[] colors) {
        switch (c) {
            case 3: {
                TextFragment fragment = (TextFragment) a;
                TextOverlayView text = fragment.selectedText;
                if (text == null) {
                    return;
                }
                if (b == fragment.firstMenuIndex) {
                    text.getTextData().setStrokeColor(color);
                } else if (b == fragment.secondMenuIndex) {
                    text.getTextData().setTextColor(color);
                } else if (b == fragment.thirdMenuIndex) {
                    text.getTextData().setColorShadow(color);
                }
                text.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
