package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item's image view, which its binding class looks up.
 */
public class CreationsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    protected CreationsAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
