/*
 * Wraps a CropActivityHolder as a crop host listener, giving FinishActivityAction a path to the
 * crop activity.
 */
package app.effect;

import crophost.CropHostContract;

public class CropHostAdapter implements CropHostContract.CropHostListener {
    public final CropActivityHolder holder;

    public CropHostAdapter(CropActivityHolder cropActivityHolder) {
        this.holder = cropActivityHolder;
    }
}
