/*
 * A TextView that, when created with XML attributes, replaces its typeface with a bold font loaded
 * from the app's assets.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomFontMain extends TextView {
    public CustomFontMain(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Loads the font file again for every instance; a missing asset makes construction fail.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/sfprodisplaybold.otf"));
    }
}
