package features;

import android.graphics.RectF;

import java.util.List;

public final class AdsFeature {

    /**
     * Whether the ad service is available; no ad network is reachable here.
     */
    public static boolean isAdsEnabled() {
        return false;
    }

    /**
     * The smallest rectangle holding the corner points (x0, y0, x1, y1, ...), each rounded to a
     * tenth.
     */
    public static RectF cornersToRect(float[] corners) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < corners.length; i += 2) {
            float x = Math.round(corners[i - 1] * 10) / 10f;
            float y = Math.round(corners[i] * 10) / 10f;
            rect.left = Math.min(x, rect.left);
            rect.top = Math.min(y, rect.top);
            rect.right = Math.max(x, rect.right);
            rect.bottom = Math.max(y, rect.bottom);
        }
        rect.sort();
        return rect;
    }

    /**
     * Offset that centres a length of size * scale on center: center - size * scale / divisor.
     */
    public static int centerOffset(int size, float scale, float divisor, float center) {
        return (int) (center - size * scale / divisor);
    }

    /**
     * The n-th element counted from the end, 1 being the last.
     */
    public static Object getFromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
