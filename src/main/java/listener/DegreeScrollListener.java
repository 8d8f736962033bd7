/*
 * Shares degree state with PerspectiveFragment. Each scroll reads the stored degree of the current
 * axis, adds the scaled delta, clamps the result, writes it back, and updates the label and the
 * view.
 */
package listener;

import com.bramerel.beauty.plus.makeup.cam.activity.PerspectiveFragment;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base.HorizontalProgressWheelView;

/**
 * Turns wheel scrolling into the degree of the selected perspective mode: 42 px of scroll make
 * one degree, within -30 to 30.
 */
public class DegreeScrollListener implements HorizontalProgressWheelView.ScrollingListener {
    public final PerspectiveFragment fragment;

    public DegreeScrollListener(PerspectiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll(float delta, float totalDistance) {
        // Mode -1 edits the horizontal degree; any other mode edits the vertical one.
        boolean horizontal = fragment.perspectiveView.mode == -1;
        float degree = horizontal ? fragment.horizontalDegree : fragment.verticalDegree;
        // Example: a degree of 10 with a delta of 84 becomes 12; a degree of 29.5 with a delta of
        // 42 would be 30.5 and is clamped to 30.
        degree = Math.max(-30f, Math.min(30f, degree + delta / 42.0f));
        if (horizontal) {
            fragment.horizontalDegree = degree;
        } else {
            fragment.verticalDegree = degree;
        }
        // The int cast truncates toward zero, so -2.9 shows as -2 while the view still gets -2.9.
        fragment.resetDegree.setText((int) degree + " °");
        fragment.perspectiveView.setDegree(degree);
    }

    @Override
    public void onScrollEnd() {
    }
}
