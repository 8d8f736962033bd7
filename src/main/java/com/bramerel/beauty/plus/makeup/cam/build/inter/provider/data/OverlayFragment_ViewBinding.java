/*
 * Fills the five view fields of an OverlayFragment from its inflated layout, looking each view up
 * by id and casting it to its widget type. unbind clears those fields again. No listeners are set
 * here, so unbind only has to null the fields. Target is cleared first, so a second unbind throws.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider.data;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewBinder;

import photoBeautyPlus.makeup.camera.R;

public class OverlayFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, and that is how a repeated call is detected.
     */
    public OverlayFragment target;

    /**
     * The source argument has to be the root of the fragment's layout. The layout view is looked
     * up with the id from the ironsource R class and the others with the app's R class.
     */
    @UiThread
    public OverlayFragment_ViewBinding(OverlayFragment target, View source) {
        this.target = target;
        target.btnBack = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.buttonCancel, "field 'btnBack'"), R.id.buttonCancel, "field 'btnBack'", ImageButton.class);
        target.btnDone = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.buttonSave, "field 'btnDone'"), R.id.buttonSave, "field 'btnDone'", ImageButton.class);
        target.reOverlay = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.reOverlay, "field 'reOverlay'"), R.id.reOverlay, "field 'reOverlay'", RecyclerView.class);
        target.layout = ViewBinder.castView(ViewBinder.findRequiredView(source, com.ironsource.sdk.mediation.R.id.layout, "field 'layout'"), com.ironsource.sdk.mediation.R.id.layout, "field 'layout'", FrameLayout.class);
        target.sbOpacity = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.sbOpacity, "field 'sbOpacity'"), R.id.sbOpacity, "field 'sbOpacity'", SeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OverlayFragment overlayFragment = this.target;
        if (overlayFragment != null) {
            // Cleared first so that a repeated call lands on the throw below.
            this.target = null;
            overlayFragment.btnBack = null;
            overlayFragment.btnDone = null;
            overlayFragment.reOverlay = null;
            overlayFragment.layout = null;
            overlayFragment.sbOpacity = null;
            return;
        }
        // Signals that unbind has already run for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
