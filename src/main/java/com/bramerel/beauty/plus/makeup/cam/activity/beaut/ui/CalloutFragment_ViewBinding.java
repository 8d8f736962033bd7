/*
 * Binds the callout fragment's views. The constructor finds each required view in the inflated
 * layout, casts it to the expected widget type and stores it on the target. Clicks on the cancel
 * and done buttons are routed to the target's onViewClicked. unbind undoes all of this once: it
 * nulls the target's view fields and detaches the two click listeners held here.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.AutoResizeTextView;

import binding.ViewClickAction;
import binding.ViewBinder;

public class CalloutFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public CalloutFragment target;
    /**
     * Kept only so unbind can clear the listener that was set on this button.
     */
    public View buttonCancelView;
    public View buttonDoneView;

    @UiThread
    public CalloutFragment_ViewBinding(CalloutFragment calloutFragment, View view) {
        this.target = calloutFragment;
        calloutFragment.rootView = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        // The view is looked up once and used for both the field cast and the listener, so the
        // field and the click source are the same widget.
        View cancelView = ViewBinder.findRequiredView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        calloutFragment.buttonCancel = ViewBinder.castView(cancelView, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        this.buttonCancelView = cancelView;
        // Both buttons share one handler, and the target tells them apart by the view passed in.
        cancelView.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View clickedView) {
                calloutFragment.onViewClicked(clickedView);
            }
        });
        View doneView = ViewBinder.findRequiredView(view, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        calloutFragment.buttonDone = ViewBinder.castView(doneView, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        this.buttonDoneView = doneView;
        doneView.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View clickedView) {
                calloutFragment.onViewClicked(clickedView);
            }
        });
        calloutFragment.rcvCallout = ViewBinder.castView(ViewBinder.findRequiredView(view, photoBeautyPlus.makeup.camera.R.id.rcvCallout, "field 'rcvCallout'"), photoBeautyPlus.makeup.camera.R.id.rcvCallout, "field 'rcvCallout'", RecyclerView.class);
        calloutFragment.resizeTextView = ViewBinder.castView(ViewBinder.findRequiredView(view, photoBeautyPlus.makeup.camera.R.id.resizeText, "field 'resizeTextView'"), photoBeautyPlus.makeup.camera.R.id.resizeText, "field 'resizeTextView'", AutoResizeTextView.class);
        calloutFragment.inputText = ViewBinder.castView(ViewBinder.findRequiredView(view, photoBeautyPlus.makeup.camera.R.id.inputText, "field 'inputText'"), photoBeautyPlus.makeup.camera.R.id.inputText, "field 'inputText'", EditText.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CalloutFragment calloutFragment = this.target;
        // target is cleared on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (calloutFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        calloutFragment.rootView = null;
        calloutFragment.buttonCancel = null;
        calloutFragment.buttonDone = null;
        calloutFragment.rcvCallout = null;
        calloutFragment.resizeTextView = null;
        calloutFragment.inputText = null;
        // The listeners are removed before the references are dropped, because each anonymous
        // click action captures the fragment and would otherwise keep it reachable from the
        // buttons.
        this.buttonCancelView.setOnClickListener(null);
        this.buttonCancelView = null;
        this.buttonDoneView.setOnClickListener(null);
        this.buttonDoneView = null;
    }
}
