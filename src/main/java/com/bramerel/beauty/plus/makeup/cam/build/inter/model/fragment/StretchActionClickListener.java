/*
 * Click handler for the stretch screen whose fixed mode picks the action. Mode 0 toggles the mesh;
 * any other mode saves the result.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.view.View;

import com.bramerel.editor.features.picphoto.view.ImageHandleGLSurfaceView;


public final class StretchActionClickListener implements View.OnClickListener {
   public final int mode;
   public final StretchActivity activity;
   
   public StretchActionClickListener(StretchActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            StretchActivity activity = this.activity;
            // The toggle is handed to the GL view's lazyFlush rather than run directly in the
            // click.
            activity.glSurfaceView.lazyFlush(true, new MeshToggleTask(this.activity));
            return;
         default:
            StretchActivity activity2 = this.activity;
         // The save control is hidden and the progress shown before the bitmap is requested.
         // BitmapSaveCallback then writes the file and finishes the activity.
         activity2.saveView.setVisibility(View.INVISIBLE);

            activity2.progressView.setVisibility(View.VISIBLE);
         ImageHandleGLSurfaceView glView = activity2.glSurfaceView;
         BitmapSaveCallback callback = new BitmapSaveCallback(this.activity);
         glView.getResultBitmap(callback);
      }
   }
}
