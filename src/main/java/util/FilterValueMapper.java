package util;

/**
 * Maps a slider value (0..100) linearly onto a filter's range.
 */
public class FilterValueMapper {
    public static float map(int progress, float min, float max) {
        return min + (max - min) * progress / 100.0f;
    }
}
