/*
 * Connects a RotateFragment to its inflated layout. The constructor looks up each required view
 * and stores it in the fragment's matching field. It gives the six button views click listeners
 * that all call the fragment's onViewClicked, which picks the action from the view id. The button
 * views are also kept here so unbind can detach them. Call the constructor once on the UI thread;
 * unbind then clears the fragment's fields and the listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewClickAction;
import binding.ViewBinder;

public class RotateFragment_ViewBinding implements Unbinder {
    /**
     * Bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    public RotateFragment target;

    /**
     * The six views kept below are exactly those given click listeners, so unbind can remove them;
     * rootView, imageRoot and the sponsored frame get no listener and are not kept.
     */
    public View cancelView;

    public View doneView;

    public View leftView;

    public View rightView;

    public View horizontalView;

    public View verticalView;

    @UiThread
    public RotateFragment_ViewBinding(final RotateFragment target, View source) {
        this.target = target;

        View view;
        // R here is the imported class, matching the fragment's @BindView for rootView, while
        // every later lookup names the app's R class in full.
        view = ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'");
        // castView receives the expected class and stores the result in the fragment's field of
        // that type.
        target.rootView = ViewBinder.castView(view, R.id.layout, "field 'rootView'", LinearLayout.class);
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        this.cancelView = view;
        // The listener receives the tapped view, and onViewClicked chooses the action from its id,
        // so one handler serves all six buttons.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        this.doneView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnLeft, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnLeft, "field 'btnLeft'", Button.class);
        this.leftView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnRight, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnRight, "field 'btnRight'", Button.class);
        this.rightView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal' and method 'onViewClicked'");
        target.btnHorizontal = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal'", Button.class);
        this.horizontalView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical' and method 'onViewClicked'");
        target.btnVertical = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical'", Button.class);
        this.verticalView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // imageRoot must be bound here because applyTransform draws into it after every tap.
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.imageRoot, "field 'imageRoot'");
        target.imageRoot = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.imageRoot, "field 'imageRoot'", ImageView.class);
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'");
        target.fml_edit_sponsored = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the fragment's fields can still be
        // reached below.
        RotateFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind fail the check above.
        this.target = null;

        target.rootView = null;
        target.buttonCancel = null;
        target.buttonDone = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.btnHorizontal = null;
        target.btnVertical = null;
        target.imageRoot = null;
        target.fml_edit_sponsored = null;

        // Removing the listeners stops taps from reaching a fragment whose view fields are now
        // null.
        this.cancelView.setOnClickListener(null);
        cancelView = null;
        this.doneView.setOnClickListener(null);
        doneView = null;
        this.leftView.setOnClickListener(null);
        leftView = null;
        this.rightView.setOnClickListener(null);
        rightView = null;
        this.horizontalView.setOnClickListener(null);
        horizontalView = null;
        this.verticalView.setOnClickListener(null);
        verticalView = null;
    }
}
