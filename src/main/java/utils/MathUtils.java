package utils;

/**
 * Maps between a 0..100 SeekBar progress and a value range, and centres a scaled size.
 */
public final class MathUtils {

    public static float progressToValue(int progress, float min, float max) {
        return min + (max - min) * progress / 100f;
    }

    public static float valueToProgress(float value, float min, float max) {
        return (value - min) * 100f / (max - min);
    }

    /**
     * The offset that puts size * scale around center: center - size * scale / divisor.
     */
    public static float centerOffset(float size, float scale, float divisor, float center) {
        return center - size * scale / divisor;
    }

    /**
     * The offset that centres size * scale in total: (total - size * scale) / divisor.
     */
    public static float computeOffset(float size, float scale, float total, int divisor) {
        return (total - size * scale) / divisor;
    }
}
