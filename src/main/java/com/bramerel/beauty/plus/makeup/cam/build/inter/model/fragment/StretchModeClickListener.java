/*
 * Click handler whose fixed mode picks the action. Mode 0 queues a RedoTask through the GL view's
 * lazyFlush; any other mode ends the activity with finishWithFade.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.view.View;

public final class StretchModeClickListener implements View.OnClickListener {
   public final int mode;
   public final StretchActivity activity;
   
   public StretchModeClickListener(StretchActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            StretchActivity activity = this.activity;
            // The same RedoTask also schedules its own follow-up after 200 ms.
            activity.glSurfaceView.lazyFlush(true, new RedoTask(activity));
            return;
         default:
            this.activity.finishWithFade();
      }
   }
}
