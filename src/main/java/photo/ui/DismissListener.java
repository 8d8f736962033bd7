/*
 * Resets the callout fragment after the selected sticker is dismissed: no selection, option mask
 * shown, move mask matched to the header.
 */
package photo.ui;

import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import sticker.StickerView;

public class DismissListener implements StickerView.CalloutListener {
    public final CalloutDetailsFragment fragment;

    public DismissListener (CalloutDetailsFragment calloutDetailsFragment) {
        this.fragment = calloutDetailsFragment;
    }

    public void onDismissed() {
        fragment.selectedView = null;
        fragment.showOptionMask();
        // 0 is View.VISIBLE; a GONE or INVISIBLE header leaves the mask INVISIBLE, still taking
        // space.
        if (fragment.layoutHeaderSupport.getVisibility() == 0) {
            fragment.maskMove.setVisibility(View.VISIBLE);
        } else {
            fragment.maskMove.setVisibility(View.INVISIBLE);
        }
    }
}
