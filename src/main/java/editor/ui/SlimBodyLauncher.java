/*
 * Action for the edit screen. In onSaved it schedules a delayed refresh of the edit screen, then
 * opens SlimBodyActivity on the "temp" file in the app's files directory and waits for its result.
 * A cancel hands over to editActivity.finishIfNeeded.
 */
package editor.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.SlimBodyActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;

import tasks.ActivityBoundAction;

public class SlimBodyLauncher extends ActivityBoundAction {
    public final EditActivity editActivity;
    
    public SlimBodyLauncher(EditActivity editActivity, AppCompatActivity hostActivity) {
        super(hostActivity);
        this.editActivity = editActivity;
    }
    
    @Override
    public void onSaved() {
        editActivity.scheduleDelayedRefresh();
        Intent intent = new Intent(editActivity, SlimBodyActivity.class);
        intent.putExtra("path", editActivity.getFilesDir() + "/temp");
        intent.putExtra("showAd", true);
        // 88 is the request code for the slim body screen
        editActivity.startActivityForResult(intent, 88);
        // Placed right after the launch so the fade applies to this transition.
        editActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    
    @Override
    public void onCancel() {
        editActivity.finishIfNeeded();
    }
}
