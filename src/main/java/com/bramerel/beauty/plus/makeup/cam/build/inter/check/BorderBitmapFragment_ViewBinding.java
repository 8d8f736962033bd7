/*
 * Attaches click listeners to two buttons in a BorderBitmapFragment's layout, both forwarding to
 * its onViewClicked, and keeps the two views so unbind can detach them. No view is stored in the
 * fragment itself. Run the constructor once; unbind clears the target, then the listeners, and
 * throws IllegalStateException if called again.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import photoBeautyPlus.makeup.camera.R;

import binding.ViewBinder;
import binding.ViewClickAction;

public class BorderBitmapFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; null marks the bindings as cleared.
     */
    public BorderBitmapFragment target;

    public View cancelView;

    public View nextView;

    @UiThread
    public BorderBitmapFragment_ViewBinding(final BorderBitmapFragment target, View source) {
        this.target = target;

        View view;
        // Only the handler is named in the description, since the fragment has no field for this
        // view.
        view = ViewBinder.findRequiredView(source, R.id.btnCancelCrop1, "method 'onViewClicked'");
        this.cancelView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        this.nextView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the check above.
        this.target = null;

        // Detaching stops either button from calling into the fragment after unbind.
        this.cancelView.setOnClickListener(null);
        cancelView = null;
        this.nextView.setOnClickListener(null);
        nextView = null;
    }
}
