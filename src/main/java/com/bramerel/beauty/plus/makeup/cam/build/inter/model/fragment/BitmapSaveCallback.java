/*
 * Receives the edited bitmap from the GL view and writes it as a PNG to the app-private file
 * "temp". On success it ends the activity with RESULT_OK, an empty intent and a fade. If writing
 * fails, it ends with result 0 (RESULT_CANCELED) and no fade.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.wysaid.view.ImageGLSurfaceView;

import photoBeautyPlus.makeup.camera.R;

public class BitmapSaveCallback implements ImageGLSurfaceView.QueryResultBitmapCallback {
   public final StretchActivity activity;
   
   public BitmapSaveCallback(StretchActivity activity) {
      this.activity = activity;
   }

   @Override
   public void get(Bitmap bmp) {
      try {
         // MODE_PRIVATE replaces any earlier "temp". The try-with-resources closes the stream
         // before the result is set and the activity finishes.
         try (OutputStream os = this.activity.openFileOutput("temp", Context.MODE_PRIVATE)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
         }
         Intent data = new Intent();
         this.activity.setResult(Activity.RESULT_OK, data);
         this.activity.finish();
         this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      } catch (FileNotFoundException e) {
         e.printStackTrace();
         this.activity.setResult(0);
         this.activity.finish();
      } catch (IOException e) {
         e.printStackTrace();
         this.activity.setResult(0);
         this.activity.finish();
      }
   }
}
