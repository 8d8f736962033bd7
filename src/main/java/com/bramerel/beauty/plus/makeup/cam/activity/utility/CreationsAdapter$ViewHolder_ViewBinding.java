package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.applovin.sdk.R;

import binding.ViewBinder;

/**
 * Binding for CreationsAdapter$ViewHolder. It keeps no target, so nothing is assigned and unbind
 * has nothing to clear.
 */
public class CreationsAdapter$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public CreationsAdapter$ViewHolder_ViewBinding(final CreationsAdapter$ViewHolder viewHolder, View view) {
        // The lookup and cast run before the throw below, so any failure they raise surfaces
        // first.
        ImageView imageView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
        // The holder has no field to receive the image view, so binding always fails here.
        throw new NullPointerException();
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on every call, because this binding never records a target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
