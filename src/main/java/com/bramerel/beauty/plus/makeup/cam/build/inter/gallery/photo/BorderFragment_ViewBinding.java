/*
 * Binds BorderFragment's fields to views in an inflated layout, in the ButterKnife pattern. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it on
 * the target. For the four buttons it also attaches a listener that forwards clicks to
 * onViewClicked. Those four views are also kept in this object so unbind can detach their
 * listeners after clearing the target. Only one unbind is allowed per instance, because the target
 * reference is cleared by the first call.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery.photo;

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

import photoBeautyPlus.makeup.camera.R;

import binding.ViewClickAction;
import binding.ViewBinder;

public class BorderFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    public BorderFragment target;

    /**
     * Kept apart from the target's own field so the listener can still be removed after unbind
     * nulls buttonCancel.
     */
    public View viewButtonCancel;

    public View viewButtonApply;

    public View viewButtonOutside;

    public View viewButtonInside;

    @UiThread
    public BorderFragment_ViewBinding(final BorderFragment target, View source) {
        this.target = target;

        View view;
        // rootView is looked up with an id from another package's R class, not the app's own R
        // used for the other fields.
        target.rootView = ViewBinder.castView(ViewBinder.findRequiredView(source, com.ironsource.sdk.mediation.R.id.layout, "field 'rootView'"), com.ironsource.sdk.mediation.R.id.layout, "field 'rootView'", LinearLayout.class);
        // The found view is reused for the cast, for viewButtonCancel and for the listener, so all
        // three refer to one object.
        view = ViewBinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewBinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        viewButtonCancel = view;
        // The anonymous listener captures target and passes the clicked view on, so onViewClicked
        // can choose its action from the view's id.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onViewClicked'");
        target.buttonApply = ViewBinder.castView(view, R.id.buttonApply, "field 'buttonApply'", ImageButton.class);
        viewButtonApply = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.skbOuter = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbOuter, "field 'skbOuter'"), R.id.skbOuter, "field 'skbOuter'", SeekBar.class);
        target.tvOuterCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvOuterCount, "field 'tvOuterCount'"), R.id.tvOuterCount, "field 'tvOuterCount'", TextView.class);
        target.btnOuterPick = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnOuterPick, "field 'btnOuterPick'"), R.id.btnOuterPick, "field 'btnOuterPick'", Button.class);
        target.skbInner = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbInner, "field 'skbInner'"), R.id.skbInner, "field 'skbInner'", SeekBar.class);
        target.tvInnerCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvInnerCount, "field 'tvInnerCount'"), R.id.tvInnerCount, "field 'tvInnerCount'", TextView.class);
        target.btnInnerPick = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnInnerPick, "field 'btnInnerPick'"), R.id.btnInnerPick, "field 'btnInnerPick'", Button.class);
        target.skbRadius = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbRadius, "field 'skbRadius'"), R.id.skbRadius, "field 'skbRadius'", SeekBar.class);
        target.tvRadiusCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvRadiusCount, "field 'tvRadiusCount'"), R.id.tvRadiusCount, "field 'tvRadiusCount'", TextView.class);
        target.supportFooter = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.supportFooter, "field 'supportFooter'"), R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        // The outside and inside layouts get the same forwarding listener as the image buttons,
        // even though onViewClicked has no case for them.
        view = ViewBinder.findRequiredView(source, R.id.buttonOutside, "field 'buttonOutside' and method 'onViewClicked'");
        target.buttonOutside = ViewBinder.castView(view, R.id.buttonOutside, "field 'buttonOutside'", LinearLayout.class);
        viewButtonOutside = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.buttonInside, "field 'buttonInside' and method 'onViewClicked'");
        target.buttonInside = ViewBinder.castView(view, R.id.buttonInside, "field 'buttonInside'", LinearLayout.class);
        viewButtonInside = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvOuter = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvOuter, "field 'tvOuter'"), R.id.tvOuter, "field 'tvOuter'", TextView.class);
        target.tvInner = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvInner, "field 'tvInner'"), R.id.tvInner, "field 'tvInner'", TextView.class);
        target.tvRadius = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvRadius, "field 'tvRadius'"), R.id.tvRadius, "field 'tvRadius'", TextView.class);
        // The sponsored frame is bound like the other required views; the fragment's code shown
        // here does not use it.
        target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorderFragment target = this.target;
        // A second call throws, since the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call is caught by the check above even if a
        // later step fails.
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so they are not kept
        // alive by the fragment after its layout goes away.
        target.rootView = null;
        target.buttonCancel = null;
        target.buttonApply = null;
        target.skbOuter = null;
        target.tvOuterCount = null;
        target.btnOuterPick = null;
        target.skbInner = null;
        target.tvInnerCount = null;
        target.btnInnerPick = null;
        target.skbRadius = null;
        target.tvRadiusCount = null;
        target.supportFooter = null;
        target.buttonOutside = null;
        target.buttonInside = null;
        target.tvOuter = null;
        target.tvInner = null;
        target.tvRadius = null;
        target.fml_edit_sponsored = null;

        // Removing the listeners drops the anonymous objects that capture target, so the views no
        // longer point back to the fragment.
        viewButtonCancel.setOnClickListener(null);
        viewButtonCancel = null;
        viewButtonApply.setOnClickListener(null);
        viewButtonApply = null;
        viewButtonOutside.setOnClickListener(null);
        viewButtonOutside = null;
        viewButtonInside.setOnClickListener(null);
        viewButtonInside = null;
    }
}
