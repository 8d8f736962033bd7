/*
 * TextView that, when constructed, loads a font file from the app assets and applies it as its
 * typeface; only the two-argument constructor used by layout inflation exists.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewComfortaaFont extends TextView {
    public TextViewComfortaaFont ( Context context, AttributeSet attrs ) {
        super ( context, attrs, 0 );
        setTypeface ( Typeface.createFromAsset ( context.getAssets (), "fonts/Comfortaa-Regular.ttf" ) );
    }
}
