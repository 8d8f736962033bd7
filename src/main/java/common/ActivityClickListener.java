package common;

import android.content.Context;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Kind 0 cancels through the discard prompt; kind 1 writes the cloned picture to the private file
 * "temp" and returns RESULT_OK, which the editor reads back for request 21.
 */
public class ActivityClickListener implements View.OnClickListener {
    public final CloneImageActivity activity;
    public final int kind;

    public ActivityClickListener(CloneImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.onBackPressed();
            return;
        }
        this.activity.progressBar.setVisibility(View.VISIBLE);
        try (FileOutputStream out = this.activity.openFileOutput("temp", Context.MODE_PRIVATE)) {
            this.activity.cloneView.outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            this.activity.progressBar.setVisibility(View.GONE);
            return;
        }
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
