/*
 * An ImageView whose height is set to the width produced by the normal measuring pass.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomGalleryImageView extends ImageView {
    public CustomGalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a view measured 240 by 180 ends up 240 by 240; the height spec is not
        // consulted.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
