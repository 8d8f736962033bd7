/*
 * A TextView that draws in the Lobster Regular font from assets; only the two-argument constructor
 * used by layout inflation exists.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLobsterRegularFont extends TextView
{

	public TextViewLobsterRegularFont(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
		// Each instance loads the typeface from the asset file again.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/lobsterregular.ttf");
		setTypeface(font);
	}

}
