package gesture;

import android.view.MotionEvent;

/**
 * Two-finger rotation: angle is the turn in degrees of the line between the first two pointers
 * since they went down, reported to the listener on every move.
 */
public class RotationDetector {

    public final RotationListener listener;
    public float angle;
    public float startAngle;
    public boolean rotating;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    public final float lineAngle(MotionEvent event) {
        double dx = event.getX(1) - event.getX(0);
        double dy = event.getY(1) - event.getY(0);
        return (float) Math.toDegrees(Math.atan2(dy, dx));
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startAngle = lineAngle(event);
                    angle = 0f;
                    rotating = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating && event.getPointerCount() >= 2) {
                    angle = startAngle - lineAngle(event);
                    if (listener != null) {
                        listener.onRotate(this);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rotating = false;
                break;
            default:
                break;
        }
        return true;
    }

    public interface RotationListener {
        void onRotate(RotationDetector detector);
    }
}
