package android.support.v4.media;

import java.util.List;

import menu.LabelItem;

/**
 * Small helpers shared by many classes.
 */
public final class a_2 {

    /** a * b / c + d; with a range, a progress and 100 it maps the progress into the range from d. */
    public static float b(float a, float b, float c, float d) {
        return a * b / c + d;
    }

    public static String h(String text, int number) {
        return text + number;
    }

    public static String k(String first, String second, String third) {
        return first + second + third;
    }

    public static void p(String title, List<LabelItem> items) {
        items.add(new LabelItem(title));
    }
}
