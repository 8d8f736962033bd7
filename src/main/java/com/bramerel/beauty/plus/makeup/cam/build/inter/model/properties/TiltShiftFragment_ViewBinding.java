/*
 * Connects a TiltShiftFragment to its layout. The constructor finds each view by id in source,
 * casts it to the field's type and assigns it to the fragment. Cancel, Done, Linear and Radial all
 * get listeners that forward the clicked view to the fragment's single onViewClicked(View), which
 * tells them apart by id. Those four views are kept so unbind can detach their listeners, and
 * unbind runs once per instance.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewClickAction;
import binding.ViewBinder;

public class TiltShiftFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is nulled by unbind, which makes any later unbind call throw.
     */
    public TiltShiftFragment target;

    /**
     * Kept only for unbind, like the three clickable-view fields after it.
     */
    public View buttonCancelView;

    public View buttonDoneView;

    public View btnLinearView;

    public View btnRadialView;

    @UiThread
    public TiltShiftFragment_ViewBinding(final TiltShiftFragment target, View source) {
        this.target = target;

        // rootView and layout use the imported R class, while every other id is taken from the
        // app's R, written out in full. Both kinds of lookup search the same source view.
        target.rootView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        View view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        buttonCancelView = view;
        // The listener passes v through, so the fragment can switch on v.getId(). It also captures
        // target until unbind replaces it.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewBinder.castView(view2, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        buttonDoneView = view2;
        // The same forwarding as for Cancel; Done, Linear and Radial all share one fragment
        // handler.
        view2.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // supportFooter is only looked up and cast; it gets no listener.
        target.supportFooter = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'"), photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        View view3 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnLinear, "field 'btnLinear' and method 'onViewClicked'");
        target.btnLinear = ViewBinder.castView(view3, photoBeautyPlus.makeup.camera.R.id.btnLinear, "field 'btnLinear'", Button.class);
        btnLinearView = view3;
        view3.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnRadial, "field 'btnRadial' and method 'onViewClicked'");
        target.btnRadial = ViewBinder.castView(view4, photoBeautyPlus.makeup.camera.R.id.btnRadial, "field 'btnRadial'", Button.class);
        btnRadialView = view4;
        view4.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layout is the container that TiltShiftFragment.initContent adds its TiltShiftView to, so
        // this lookup must succeed before initContent runs.
        target.layout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.container, "field 'layout'"), R.id.container, "field 'layout'", LinearLayout.class);
        target.sbBlur = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sbBlur, "field 'sbBlur'"), photoBeautyPlus.makeup.camera.R.id.sbBlur, "field 'sbBlur'", SeekBar.class);
        target.tvAmount = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvAmount, "field 'tvAmount'"), photoBeautyPlus.makeup.camera.R.id.tvAmount, "field 'tvAmount'", TextView.class);
        // btnDemo is bound here without a listener; the fragment attaches its own listener to it
        // in initContent.
        target.btnDemo = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnDemo, "field 'btnDemo'"), photoBeautyPlus.makeup.camera.R.id.btnDemo, "field 'btnDemo'", ImageButton.class);
        target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TiltShiftFragment target = this.target;
        // target is checked and nulled before anything else, so a repeated unbind throws
        // IllegalStateException without touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, so the fragment holds no view references
        // after unbind.
        target.rootView = null;
        target.buttonCancel = null;
        target.buttonDone = null;
        target.supportFooter = null;
        target.btnLinear = null;
        target.btnRadial = null;
        target.layout = null;
        target.sbBlur = null;
        target.tvAmount = null;
        target.btnDemo = null;
        target.fml_edit_sponsored = null;

        // Removing the four listeners drops the views' references to the fragment captured by the
        // anonymous listeners. The stored views are then released.
        buttonCancelView.setOnClickListener(null);
        buttonCancelView = null;
        buttonDoneView.setOnClickListener(null);
        buttonDoneView = null;
        btnLinearView.setOnClickListener(null);
        btnLinearView = null;
        btnRadialView.setOnClickListener(null);
        btnRadialView = null;
    }
}
