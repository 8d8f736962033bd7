/*
 * Text view that loads the Montserrat Regular font from app assets each time one is constructed
 * and applies it, so layouts using it need no font setup.
 */
package com.bramerel.beauty.plus.makeup.cam.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMontserratFont extends TextView {
    public TextViewMontserratFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.otf");
        setTypeface(typeface);
    }

}
