/*
 * Marks a tool icon as selected or normal by setting a colour filter on its image view from one of
 * two colour resources; each call replaces the filter the other set.
 */
package tint;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import photoBeautyPlus.makeup.camera.R;

/**
 * Tints a tool icon in the selected or the normal colour.
 */
public final class IconTint {

    public static void applySelectedTint(Context context, ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.tint_select_main));
    }

    public static void applyNormalTint(Context context, ImageView imageView) {
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.tint_main));
    }
}
