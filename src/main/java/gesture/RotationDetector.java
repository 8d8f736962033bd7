/*
 * Tracks a two-finger twist: when the second finger lands it records the direction of the line
 * from finger 0 to finger 1 as startAngle and sets rotating, each later move recomputes angle from
 * that start and calls the listener, and a finger lifting or a cancel stops tracking. onTouchEvent
 * returns true for every event.
 */
package gesture;

import android.view.MotionEvent;

/**
 * Two-finger rotation: angle is the turn in degrees since the second finger went down
 * (counter-clockwise on screen is positive).
 */
public class RotationDetector {
    public float angle;
    public float startAngle;
    public boolean rotating;
    public RotationListener listener;

    public RotationDetector(RotationListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startAngle = fingerAngle(event);
                    angle = 0;
                    rotating = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotating && event.getPointerCount() >= 2) {
                    // atan2 gives values in -180..180 degrees, so start 30 and now 10 give angle
                    // 20, while start 170 and now -170 give 340.
                    angle = startAngle - fingerAngle(event);
                    listener.onRotate(this);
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

    public static float fingerAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface RotationListener {
        void onRotate(RotationDetector detector);
    }
}
