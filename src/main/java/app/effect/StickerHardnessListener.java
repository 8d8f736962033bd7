/*
 * Keeps the eraser's hardness and the preview circle in step with the slider. The circle is shown
 * only while the user drags.
 */
package app.effect;

import android.widget.SeekBar;

import sticker.StickerEraserView;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.StickerFragment;

public class StickerHardnessListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Every change goes to both the eraser and the preview circle, including changes set in code.
     */
    public void onProgressChanged(SeekBar sb, int p, boolean f) {
        StickerFragment f1 = this.stickerFragment;
        f1.eraserView.setHardnessEraser(p);
        f1.circleSizePaint.setHardness(p);
    }

    /**
     * Before a drag starts, the circle is shown and seeded with the eraser's current hardness. If
     * there is no eraser, the circle keeps its previous hardness.
     */
    public void onStartTrackingTouch(SeekBar sb) {
        StickerFragment f = this.stickerFragment;
        f.circleSizePaint.setShow(true);
        StickerEraserView e = f.eraserView;
        if (e != null) {
            int h = e.getHardness();
            f.circleSizePaint.setHardness(h);
        }
    }

    public void onStopTrackingTouch(SeekBar sb) {
        this.stickerFragment.circleSizePaint.setShow(false);
    }

    public final StickerFragment stickerFragment;

    public StickerHardnessListener(StickerFragment frag) {
        this.stickerFragment = frag;
    }
}
