/*
 * Hides the deform mesh, restores the deform filter and redraws. Does nothing while the activity
 * has no filter.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public class MeshResetTask implements Runnable {
   public final StretchActivity activity;
   
   public MeshResetTask(StretchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      StretchActivity activity = this.activity;
      CGEDeformFilterWrapper filter = activity.deformFilter;
      if (filter != null) {
         // Cleared so that the next MeshToggleTask flips the mesh from hidden to shown, keeping
         // the flag in step with the filter.
         activity.meshShown = false;

         filter.showMesh(false);

         this.activity.deformFilter.restore();

         this.activity.glSurfaceView.requestRender();
      }
   }
}
