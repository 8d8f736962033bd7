/*
 * A TextView that replaces its typeface with a bold font loaded from the app assets each time it
 * is constructed from XML.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.gesture;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontTitle extends TextView {
    public CustomFontTitle(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface fontGoogleSan = Typeface.createFromAsset(context.getAssets(), "fonts/cabinetrrotesk_bold.otf");
        this.setTypeface(fontGoogleSan);
    }

}
