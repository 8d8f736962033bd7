/*
 * Button that draws its text in a bold font loaded from app assets and tints its compound
 * drawables: tint_main when unselected, selected_main when selected. The constructor applies the
 * initial tint, and setSelected re-applies a tint on every call.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import photoBeautyPlus.makeup.camera.R;

public class ButtonWithFont2 extends Button {

    public ButtonWithFont2(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        // The font is loaded from assets on each construction; if the asset is missing,
        // createFromAsset throws.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),
                "fonts/sfprodisplaybold.otf");
        setTypeface(tf);

        // Returns four slots (start, top, end, bottom), with null for any slot that has no
        // drawable, hence the null checks.
        final Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if(drawable != null){
                // SRC_ATOP keeps the drawable's alpha shape and replaces its colours with the
                // tint.
                drawable.setColorFilter(getResources().getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        final Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            // Both branches skip null slots; calling with the same value again re-applies the same
            // filter.
            if(drawable != null && selected){
                drawable.setColorFilter(getResources().getColor(R.color.selected_main), PorterDuff.Mode.SRC_ATOP);
            } else if(drawable != null && !selected){
                drawable.setColorFilter(getResources().getColor(R.color.tint_main), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
