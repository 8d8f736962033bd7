package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewBinder;

import java.util.Objects;

public class BeautyFragment_ViewBinding implements Unbinder {

    /**
     * Never returns normally: after requireNonNull passes, throw null raises a
     * NullPointerException.
     */
    @UiThread
    public BeautyFragment_ViewBinding(BeautyFragment target, View source) {
        LinearLayout layout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'"),
                R.id.layout, "field 'rootView'", LinearLayout.class);
        Objects.requireNonNull(target);
        throw null;
    }

    /**
     * Always throws IllegalStateException, so no caller gets cleanup from it.
     */
    @CallSuper
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
