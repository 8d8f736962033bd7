/*
 * Draws evenly spaced vertical ticks and a fixed centre line, and shifts the ticks sideways by
 * totalScrollDistance. Only onTouchEvent and setDistance change that total. A drag turns each
 * finger movement into the opposite change of the total, redraws, and reports the start, each step
 * and the end to the registered ScrollingListener. Tick size and spacing come from screen density
 * and are set once in the constructor.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of ticks scrolled sideways by a finger. Each move reports the step and the total
 * distance scrolled so far to the ScrollingListener.
 */
public class HorizontalProgressWheelView extends View {
    public ScrollingListener scrollingListener;
    /**
     * X of the last touch that was applied; the next move is measured from here.
     */
    public float lastTouchedPosition;
    /**
     * Drops as the finger moves right and grows as it moves left. It has no bounds, so it can grow
     * without limit in either direction.
     */
    public float totalScrollDistance;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint middleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Gap between ticks and tick stroke width, both in pixels after density scaling.
     */
    public float lineSpacing;
    public float lineWidth;

    /**
     * Within one gesture the calls come as onScrollStart, then zero or more onScroll, then
     * onScrollEnd on lift or cancel.
     */
    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    public HorizontalProgressWheelView(Context context) {
        // Delegates with no attributes, so code-created instances get the same density-based
        // sizes.
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2, ticks are 4 px wide and 16 px apart, and the centre line is 6 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 2 * density;
        lineSpacing = 8 * density;
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(lineWidth);
        middleLinePaint.setColor(0xFFFF4081);
        middleLinePaint.setStrokeWidth(lineWidth * 1.5f);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * Moves the wheel to the given total distance without telling the listener.
     */
    public void setDistance(float distance) {
        // Only the stored total changes; the ticks move when the next onDraw recomputes their
        // offset from it.
        totalScrollDistance = distance;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Resets the reference point, so the first move of this gesture is measured from
                // where the finger went down and not from the previous gesture.
                lastTouchedPosition = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // E.g. a finger moving from x=100 to x=130 gives distance 30. The total drops by
                // 30 and the listener receives onScroll(-30, new total).
                float distance = event.getX() - lastTouchedPosition;
                // A move with no horizontal change is ignored, with no redraw and no callback, and
                // the reference point stays where it was.
                if (distance != 0) {
                    totalScrollDistance -= distance;
                    invalidate();
                    lastTouchedPosition = event.getX();
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(-distance, totalScrollDistance);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                break;
        }
        // Always consumes the event, which keeps the later MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // Shift within one tick gap. With spacing 16 and a total of 40 it is 8, so ticks land at x
        // = -8, 8, 24 and so on.
        float offset = totalScrollDistance % lineSpacing;
        // Two extra ticks cover the partly visible ones at the edges; e.g. width 320 at spacing 16
        // gives 22 ticks.
        int lines = (int) (getWidth() / lineSpacing) + 2;
        for (int i = 0; i < lines; i++) {
            float x = i * lineSpacing - offset;
            float top = height / 4f;
            canvas.drawLine(x, top, x, height - top, linePaint);
        }
        // Drawn after the ticks so it sits on top, and it ignores the scroll offset. It spans from
        // a sixth to five sixths of the height, taller than the ticks' quarter to three quarters.
        canvas.drawLine(getWidth() / 2f, height / 6f, getWidth() / 2f, height - height / 6f, middleLinePaint);
    }
}
