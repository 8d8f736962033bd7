package com.applovin.exoplayer2.ui;

import android.widget.TextView;

/**
 * Label helper: shows the text begun in the builder, then the number and the unit.
 */
public final class p_2 {

    public static void a(StringBuilder builder, int value, String suffix, TextView textView) {
        builder.append(value).append(suffix);
        textView.setText(builder.toString());
    }
}
