/*
 * Wraps a CropActivity as a CropActivityListener, so FinishActivityAction can reach it through
 * CropHostAdapter.
 */
package app.effect;

import com.bramerel.beauty.plus.makeup.cam.build.inter.check.CropActivity;

import cropscreen.CropActivityListener;

public class CropActivityHolder implements CropActivityListener {
    public final CropActivity activity;

    public CropActivityHolder(CropActivity cropActivity) {
        this.activity = cropActivity;
    }
}
