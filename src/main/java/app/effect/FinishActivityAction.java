/*
 * Action tied to an AppCompatActivity. When saved, it ends the crop activity, reached through
 * CropHostAdapter and CropActivityHolder, with RESULT_OK.
 */
package app.effect;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import tasks.ActivityBoundAction;

public class FinishActivityAction extends ActivityBoundAction {
    /**
     * The CropActivity is reached as holder.holder.activity.
     */
    public final CropHostAdapter holder;

    @Override
    public void onCancel() {
    }

    public FinishActivityAction(CropHostAdapter cropHostAdapter, AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.holder = cropHostAdapter;
    }

    /**
     * Confirming finishes the crop activity with RESULT_OK and an empty intent. Cancelling
     * does nothing.
     */
    @Override
    public void onSaved() {
        Intent intent = new Intent();
        this.holder.holder.activity.setResult(Activity.RESULT_OK, intent);
        this.holder.holder.activity.finish();
    }
}
