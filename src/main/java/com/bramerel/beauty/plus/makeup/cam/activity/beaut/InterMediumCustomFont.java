/*
 * Text view that loads the Inter Medium font from app assets each time one is constructed and
 * applies it, so layouts using it need no font setup.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class InterMediumCustomFont extends TextView {

    public InterMediumCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");
        setTypeface(typeface);
    }
}
