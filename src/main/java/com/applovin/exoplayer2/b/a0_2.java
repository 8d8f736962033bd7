package com.applovin.exoplayer2.b;

import android.graphics.Bitmap;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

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
            case 22:
                // Adjust or Effect ran on the selected sticker's bitmap: the result becomes that
                // sticker's source.
                ((StickerFragment) b).selectedSticker.setStickerSource((Bitmap) c);
                return;
            default:
                return;
        }
    }
}
