/*
 * Keeps the eraser's size and the preview circle in step with the slider. The circle is shown only
 * while the user drags.
 */
package app.effect;

import android.widget.SeekBar;

import sticker.StickerEraserView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

public class StickerSizeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Every change goes to both the eraser and the preview circle, including changes set in code.
     */
    public void onProgressChanged(SeekBar sb, int p, boolean f) {
        StickerFragment f1 = this.stickerFragment;
        f1.eraserView.setSizeEraser(p);
        f1.circleSizePaint.setSize(p);
    }

    /**
     * Before a drag starts, the circle is shown and seeded with the eraser's current size. If
     * there is no eraser, the circle keeps its previous size.
     */
    public void onStartTrackingTouch(SeekBar sb) {
        StickerFragment f = this.stickerFragment;
        f.circleSizePaint.setShow(true);
        StickerEraserView e = f.eraserView;
        if (e != null) {
            int s = e.getSizeEraser();
            f.circleSizePaint.setSize(s);
        }
    }

    public void onStopTrackingTouch(SeekBar sb) {
        this.stickerFragment.circleSizePaint.setShow(false);
    }

    public final StickerFragment stickerFragment;

    public StickerSizeListener(StickerFragment frag) {
        this.stickerFragment = frag;
    }
}
