/*
 * Feeds seek bar progress into the stretch activity's deform filter. It hands the work to the GL
 * view's lazyFlush, together with the filter, the progress and the value 3.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.widget.SeekBar;

import com.applovin.impl.adview.d0_2;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

public class DeformSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final StretchActivity activity;
   
   public DeformSeekListener(StretchActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      StretchActivity activity = this.activity;
      CGEDeformFilterWrapper filter = activity.deformFilter;
      boolean ready = activity.filterReady;
      ImageGLSurfaceView glView = activity.glSurfaceView;
      if (filter != null && ready) {
         glView.lazyFlush(true, new d0_2(filter, progress, 3));
      }
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }
}
