/*
 * Click handler for two home-screen buttons, chosen by kind: 0 shows an interstitial through
 * AdHelper with a follow-up callback and both flags false, and any other value shows a confirm
 * dialog about trying more apps.
 */
package photo.ui;

import android.view.View;

import app.ads.AdHelper;
import app.text.listeners.AlertDialogHelper;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.StartHomeActivity;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeScreen host;

    public NavClickListener(HomeScreen homeScreen, int i) {
        this.kind = i;
        this.host = homeScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StartHomeActivity activity = this.host.activity;
                AdHelper.showInterstitial(activity, new com.applovin.exoplayer2.i.n_2(activity, 3), false, false);
                return;
            default:
                StartHomeActivity requiredActivity = this.host.activity;
                // The dialog gets a title, a message and an OK label; what happens on confirm is
                // left to the callback.
                AlertDialogHelper.showConfirmDialog(requiredActivity, "Would you like to try more apps?", "This action will take you to the google play store", "Ok", true, true, new com.applovin.impl.mediation.debugger.c_2(requiredActivity, 3));
                return;
        }
    }
}
