/*
 * Binds a BeautyFragment's rootView to the LinearLayout with id layout inside a given view, and
 * clears that binding on unbind. The constructor performs the binding; unbind may run only once. R
 * comes from com.ironsource.sdk.mediation, so R.id.layout is that package's id.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewBinder;

public class BeautyFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes it the once-only guard.
     */
    public BeautyFragment target;

    /**
     * Assigns the fragment's rootView, which unbind clears.
     */
    @UiThread
    public BeautyFragment_ViewBinding(BeautyFragment target, View source) {
        this.target = target;
        target.rootView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'"),
                R.id.layout, "field 'rootView'", LinearLayout.class);
    }

    /**
     * A second unbind finds no target and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        BeautyFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before rootView, so the binder drops its reference even though the
        // field write comes last.
        this.target = null;
        target.rootView = null;
    }
}
