/*
 * Touch listener for press-and-hold previews on four kinds of screen. The kind value picks the
 * type that target is cast to, so the pair must match or the cast throws ClassCastException. Any
 * kind other than 0, 1 or 2 is treated as a frame screen. A press switches the screen to an
 * alternate state (hidden overlay, demo view or original bitmap), and release or cancel switches
 * it back.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import com.bramerel.beauty.plus.makeup.cam.activity.beaut.BaseEditFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.pesenter.CloneImageActivity;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.FrameFragment;

import java.util.Objects;

import i3.CompareFragment;

public final class ActionTouchListener implements View.OnTouchListener
{
    /**
     * 0 expects a BaseEditFragment, 1 a CloneImageActivity, 2 a CompareFragment, and any other
     * value a FrameFragment.
     */
    public final int kind;
    /**
     * Screen object the events act on; its runtime type must match kind.
     */
    public final Object target;

    public ActionTouchListener(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        switch (kind)
        {
            // Written first, but it runs only when kind is not 1, 2 or 0, because Java matches
            // cases regardless of their order.
            default:
            {
                FrameFragment frameFragment = (FrameFragment) target;
                Objects.requireNonNull(frameFragment);
                // The overlay is hidden while pressed, then restored with the seek bar progress used
                // directly as its 0–255 alpha.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    frameFragment.frameView.photoPaint.setAlpha(0);
                    frameFragment.frameView.invalidate();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    frameFragment.frameView.photoPaint.setAlpha(frameFragment.sbTransparent.getProgress());
                    frameFragment.frameView.invalidate();
                }

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after this listener.
                return false;
            }

            case 1:
            {
                CloneImageActivity cloneImageActivityObject = (CloneImageActivity) target;
                Objects.requireNonNull(cloneImageActivityObject);
                int viewAction = motionEvent.getAction();

                // Only down, up and cancel change the demo flag; other actions leave it as it is.
                if (viewAction != MotionEvent.ACTION_DOWN)
                {
                    if (viewAction == MotionEvent.ACTION_UP || viewAction == MotionEvent.ACTION_CANCEL)
                    {
                        cloneImageActivityObject.cloneView.setDemoView(false);
                    }
                }
                else
                    {
                    cloneImageActivityObject.cloneView.setDemoView(true);
                }

                // Consuming every event, moves included, keeps the later events of the gesture,
                // such as its up or cancel, coming to this listener.
                return true;
            }

            case 2:
            {
                CompareFragment compareFragment = (CompareFragment) target;
                Objects.requireNonNull(compareFragment);
                int viewAction = motionEvent.getAction();

                // Cancel and up both put the result back, down shows the original, and moves change
                // nothing.
                if (viewAction != MotionEvent.ACTION_CANCEL)
                {
                    if (viewAction != MotionEvent.ACTION_DOWN)
                    {
                        if (viewAction != MotionEvent.ACTION_UP)
                            return true;
                        else
                        {
                            compareFragment.previewImageView.setImageBitmap(compareFragment.resultBitmap);
                            return true;
                        }
                    }
                    else
                        {
                        compareFragment.previewImageView.setImageBitmap(compareFragment.originalBitmap);
                        return true;
                    }
                }
                else
                    {
                    compareFragment.previewImageView.setImageBitmap(compareFragment.resultBitmap);
                    return true;
                }
            }

            case 0:
            {
                // The image, touch interface, action view and controls are toggled together, so
                // editing stays locked for as long as the original is shown.
                BaseEditFragment editFragment = (BaseEditFragment) target;
                Objects.requireNonNull(editFragment);

                int viewAction = motionEvent.getAction();

                // Cancel skips this block and falls straight through to the restore steps below,
                // the same path as up.
                if (viewAction != MotionEvent.ACTION_CANCEL)
                {
                    if (viewAction == MotionEvent.ACTION_DOWN)
                    {
                        // show the original while pressed and block editing
                        editFragment.touchImageView.setImageBitmap(editFragment.originalBitmap);
                        // Detaching the touch interface stops gestures on the image from editing
                        // it while the original is shown; the release path reattaches the
                        // fragment.
                        editFragment.touchImageView.setOnTouchInterface(null);
                        editFragment.actionView.setEnabled(false);
                        // INVISIBLE hides the controls but keeps their layout space.
                        editFragment.controlsLayout.setVisibility(View.INVISIBLE);
                        return true;
                    }
                    // Moves and other actions during the press return here without restoring, so
                    // the original stays visible until up or cancel.
                    if (viewAction != MotionEvent.ACTION_UP)
                        return true;
                }
                // Reached only on up or cancel; it puts back the result bitmap and undoes each
                // step of the down branch.
                editFragment.touchImageView.setImageBitmap(editFragment.resultBitmap);
                editFragment.touchImageView.setOnTouchInterface(editFragment);
                editFragment.actionView.setEnabled(true);
                editFragment.controlsLayout.setVisibility(View.VISIBLE);
                return true;
            }
        }
    }
}
