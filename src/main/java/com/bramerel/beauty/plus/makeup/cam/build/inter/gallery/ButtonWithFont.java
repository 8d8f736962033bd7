/*
 * A Button that, when built from XML, switches its typeface to a medium-weight font loaded from
 * the app assets and tints its compound drawables with one colour resource.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import photoBeautyPlus.makeup.camera.R;

public class ButtonWithFont extends Button {

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Typeface fontGoogleSan = Typeface.createFromAsset(context.getAssets(), "fonts/inter_medium.ttf");
        this.setTypeface(fontGoogleSan);
        Drawable[] drawables = getCompoundDrawables();
        // Null entries are skipped because getCompoundDrawables returns four slots with null where
        // none is set, and drawables added after construction stay untinted.
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.tint_icon_move), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
