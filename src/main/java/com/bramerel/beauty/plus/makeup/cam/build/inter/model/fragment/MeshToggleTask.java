/*
 * Flips the activity's mesh-visible flag, applies it to the deform filter and requests a redraw.
 * Only acts when a filter exists.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class MeshToggleTask implements Runnable {
   public final StretchActivity activity;
   
   public MeshToggleTask(StretchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      StretchActivity activity = this.activity;
      CGEDeformFilterWrapper filter = activity.deformFilter;
      if (filter != null) {
         // XOR with true inverts the flag: false becomes true and true becomes false.
         // MeshResetTask also writes this flag.
         activity.meshShown = activity.meshShown ^ true;

         filter.showMesh(activity.meshShown);

         this.activity.glSurfaceView.requestRender();
      }
   }
}
