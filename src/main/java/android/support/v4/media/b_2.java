package android.support.v4.media;

import android.widget.TextView;

public final class b_2 {

    /** Shows the number followed by the unit, e.g. "50 %". */
    public static void n(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }
}
