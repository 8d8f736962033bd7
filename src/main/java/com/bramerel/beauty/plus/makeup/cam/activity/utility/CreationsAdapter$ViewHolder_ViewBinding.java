/*
 * Binds a view holder's image field to the child view with the image id and undoes that binding
 * once. The constructor is marked for the UI thread. The target field records the holder so that
 * unbind can null its image field and mark the binding spent.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.applovin.sdk.R;

import binding.ViewBinder;

/**
 * Binding for CreationsAdapter$ViewHolder: assigns its image view, and unbind clears it.
 */
public class CreationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CreationsAdapter$ViewHolder target;

    @UiThread
    public CreationsAdapter$ViewHolder_ViewBinding(final CreationsAdapter$ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Looks up the image id under the item view, then casts the result to ImageView. The field
        // description travels with both calls.
        viewHolder.imageView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds no target and throws.
        CreationsAdapter$ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
    }
}
