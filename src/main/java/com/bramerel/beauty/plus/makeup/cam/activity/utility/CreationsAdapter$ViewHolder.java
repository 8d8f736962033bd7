package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds no view fields; its binding class looks up only the image view.
 */
public class CreationsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected CreationsAdapter$ViewHolder() {
        super(null);
    }
}
