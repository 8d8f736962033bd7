/*
 * Routes clicks on the cancel, eraser and done views to FitFragment.onViewClicked without
 * assigning any fragment field. It keeps the three views so unbind can detach their listeners.
 * unbind clears target first, so a second call throws.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

public class FitFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind, which uses it only as the already-cleared check.
     */
    public FitFragment target;

    @UiThread
    public FitFragment_ViewBinding(FitFragment fitFragment, View view) {
        this.target = fitFragment;

        // The description names only the method because no field is bound for this view.
        View b1 = ViewBinder.findRequiredView(view, R.id.buttonCancel, "method 'onViewClicked'");
        this.cancelView = b1;
        b1.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                fitFragment.onViewClicked(view);
            }
        });

        View b2 = ViewBinder.findRequiredView(view, R.id.btnEraser, "method 'onViewClicked'");
        this.eraserView = b2;
        b2.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                fitFragment.onViewClicked(view);
            }
        });

        View b3 = ViewBinder.findRequiredView(view, R.id.buttonDone, "method 'onViewClicked'");
        this.doneView = b3;
        b3.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                fitFragment.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checked before any view is touched, so a second call leaves the views alone and throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.eraserView.setOnClickListener(null);
        this.eraserView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
    }

    /**
     * The only references this binding keeps to the clickable views; unbind nulls each after
     * removing its listener.
     */
    public View cancelView;
    public View eraserView;
    public View doneView;
}
