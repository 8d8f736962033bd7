/*
 * TextView for XML layouts that replaces its typeface with a font loaded from the app's assets
 * folder. A fresh Typeface is created each time an instance is constructed.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check.listener;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewCabaretFont  extends TextView {
        public TextViewCabaretFont(Context context, AttributeSet attrs) {
            // The third argument of 0 means no default style attribute is applied.
            super(context, attrs, 0);
        setTypeface(Typeface.createFromAsset(context.getAssets(),
                "fonts/utmcabaretregular.ttf"));
    }
}
