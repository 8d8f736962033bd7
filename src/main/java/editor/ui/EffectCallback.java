/*
 * Receives blur eraser results for the edit screen. A finished bitmap is applied to the activity
 * first. Then the blur fragment is removed, and the fragment tagged "effectFragment" is dismissed
 * if present.
 */
package editor.ui;

import android.graphics.Bitmap;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads.EditActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.check.EffectFragment;

import blur.BlurEraserFragment;
import photo.ui.BaseMvpFragment;

public class EffectCallback implements BlurEraserFragment.ResultListener {
    public final EditActivity editActivity;
    
    public EffectCallback(EditActivity editActivity) {
        this.editActivity = editActivity;
    }
    
    @Override
    public void onModeChanged(boolean blurred) {
        // The blurred flag is not checked: any mode change just removes the blur fragment.
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        editActivity.getSupportFragmentManager().beginTransaction().remove(editActivity.blurFragment).commitAllowingStateLoss();
    }
    
    @Override
    public void onBitmapReady(Bitmap result) {
        editActivity.applyBitmap(result);
        editActivity.getSupportFragmentManager().beginTransaction().remove(editActivity.blurFragment).commitAllowingStateLoss();
        
        BaseMvpFragment fragment = (EffectFragment) editActivity.getSupportFragmentManager().findFragmentByTag("effectFragment");
        if (fragment != null)
            fragment.dismissSelf();
    }
}
