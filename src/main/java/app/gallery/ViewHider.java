/*
 * Plays a 700 ms ZoomOutLeft animation on a view, then sets it GONE after the same delay so it
 * leaves the layout once the animation ends.
 */
package app.gallery;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ViewHider {

    public static void hideWithAnimation(final View view) {

        YoYo.with(Techniques.ZoomOutLeft).duration(700).playOn(view);

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, such as the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }, 700);

    }
}
