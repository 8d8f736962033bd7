/*
 * Touch listener that changes how something is drawn while a finger is held down, with mode
 * choosing what target is. Mode 0 treats target as a DrawImageFragment and turns its canvas
 * preview mode on at press and off at release or cancel. Any other mode treats target as a
 * PreviewImageHolder and shows its pressed bitmap at press and its default bitmap at release or
 * cancel. Every event is consumed.
 */
package app.brush.ui;

import android.view.MotionEvent;
import android.view.View;

import app.preview.PreviewImageHolder;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;

public final class PreviewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PreviewTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                // The cast throws ClassCastException if a mode 0 listener was built with any other
                // target.
                DrawImageFragment fragment = (DrawImageFragment) target;
                int action = event.getAction();
                // Preview mode lasts from press to release or cancel; moves and other actions leave
                // it as it is.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        fragment.drawView.setModePreview(false);
                    }
                } else {
                    fragment.drawView.setModePreview(true);
                }
                // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this
                // listener, so the matching release arrives.
                return true;
            }
            default: {
                PreviewImageHolder holder = (PreviewImageHolder) target;
                int action = event.getAction();
                // A cancel skips both checks and falls through to restoring the default image.
                if (action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_DOWN) {
                        holder.imageView.setImageBitmap(holder.pressedBitmap);
                        return true;
                    }
                    // Moves and other actions keep the pressed image on screen.
                    if (action != MotionEvent.ACTION_UP) {
                        return true;
                    }
                }
                // Released or cancelled: show the default image again.
                holder.imageView.setImageBitmap(holder.defaultBitmap);
                return true;
            }
        }
    }
}
