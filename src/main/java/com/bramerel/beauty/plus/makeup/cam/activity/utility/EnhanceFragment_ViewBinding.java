/*
 * Binds EnhanceFragment's fields to views found by id in its root view. It routes clicks on six
 * buttons to the fragment's onViewClicked and keeps those six views in its own fields. unbind
 * nulls every fragment field it set and detaches the listeners through the kept views. The target
 * field marks whether unbind has already run, so a second call throws. Undo and redo are wired
 * like the others, but onViewClicked has no case for them, so their clicks change nothing.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.utility;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

public class EnhanceFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until the first unbind; unbind uses null here as its
     * already-cleared check.
     */
    public EnhanceFragment target;

    @UiThread
    public EnhanceFragment_ViewBinding(EnhanceFragment enhanceFragment, View view) {
        this.target = enhanceFragment;
        // This layout id comes from the other imported R class, unlike the ids used for the
        // remaining fields.
        enhanceFragment.rootView = ViewBinder.castView(ViewBinder.findRequiredView(view, com.ironsource.sdk.mediation.R.id.layout, "field 'rootView'"), com.ironsource.sdk.mediation.R.id.layout, "field 'rootView'", LinearLayout.class);
        // The description names both field and method because this view receives both a field
        // assignment and a click handler.
        View b1 = ViewBinder.findRequiredView(view, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        enhanceFragment.buttonCancel = ViewBinder.castView(b1, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        // Kept so unbind can detach the listener after the fragment's own field is nulled.
        this.cancelView = b1;
        b1.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });

        // onViewClicked has no case for this id or for redo, so these clicks reach its switch and
        // fall through.
        View b2 = ViewBinder.findRequiredView(view, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
        enhanceFragment.btnUndo = ViewBinder.castView(b2, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
        this.undoView = b2;
        b2.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });

        View b3 = ViewBinder.findRequiredView(view, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
        enhanceFragment.btnRedo = ViewBinder.castView(b3, R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
        this.redoView = b3;
        b3.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });

        View b4 = ViewBinder.findRequiredView(view, R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        enhanceFragment.buttonDone = ViewBinder.castView(b4, R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        this.doneView = b4;
        b4.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });
        // Plain field bindings with no click handler, so no view is kept for them.
        enhanceFragment.applyHeader =  ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.apply_header, "field 'applyHeader'"), R.id.apply_header, "field 'applyHeader'", LinearLayout.class);
        enhanceFragment.supportFooter =  ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.supportFooter, "field 'supportFooter'"), R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        View b5 = ViewBinder.findRequiredView(view, R.id.btnEnhance, "field 'btnEnhance' and method 'onViewClicked'");
        enhanceFragment.btnEnhance = ViewBinder.castView(b5, R.id.btnEnhance, "field 'btnEnhance'", Button.class);
        this.enhanceView = b5;
        b5.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });


        View b6 = ViewBinder.findRequiredView(view, R.id.btnSaturation, "field 'btnSaturation' and method 'onViewClicked'");
        enhanceFragment.btnSaturation = ViewBinder.castView(b6, R.id.btnSaturation, "field 'btnSaturation'", Button.class);
        this.saturationView = b6;
        b6.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View view) {
                enhanceFragment.onViewClicked(view);
            }
        });
        enhanceFragment.fmlEnhanceSponsored = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.fml_enhance_sponsored, "field 'fmlEnhanceSponsored'"), R.id.fml_enhance_sponsored, "field 'fmlEnhanceSponsored'", FrameLayout.class);
        enhanceFragment.menu = ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.menu, "field 'menu'"), R.id.menu, "field 'menu'", LinearLayout.class);
        enhanceFragment.preImage =  ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.previewImage, "field 'preImage'"), R.id.previewImage, "field 'preImage'", ImageView.class);
        enhanceFragment.sbEnhance =  ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.sbEnhance, "field 'sbEnhance'"), R.id.sbEnhance, "field 'sbEnhance'", SeekBar.class);
        enhanceFragment.tvCount =  ViewBinder.castView(ViewBinder.findRequiredView(view, R.id.coutEnhance, "field 'tvCount'"), R.id.coutEnhance, "field 'tvCount'", TextView.class);
    }

    /**
     * Clears target before touching anything else, so a repeated call stops at the check above.
     */
    @Override
    @CallSuper
    public void unbind() {
        EnhanceFragment enhanceFragment = this.target;
        if (enhanceFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        enhanceFragment.rootView = null;
        enhanceFragment.buttonCancel = null;
        enhanceFragment.btnUndo = null;
        enhanceFragment.btnRedo = null;
        enhanceFragment.buttonDone = null;
        enhanceFragment.applyHeader = null;
        enhanceFragment.supportFooter = null;
        enhanceFragment.btnEnhance = null;
        enhanceFragment.btnSaturation = null;
        enhanceFragment.fmlEnhanceSponsored = null;
        enhanceFragment.menu = null;
        enhanceFragment.preImage = null;
        enhanceFragment.sbEnhance = null;
        enhanceFragment.tvCount = null;
        // Listeners are removed through the kept views rather than the fragment fields, which are
        // already null by this point.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.undoView.setOnClickListener(null);
        this.undoView = null;
        this.redoView.setOnClickListener(null);
        this.redoView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.enhanceView.setOnClickListener(null);
        this.enhanceView = null;
        this.saturationView.setOnClickListener(null);
        this.saturationView = null;
    }

    /**
     * The six clickable views are held apart from the fragment's fields so unbind can still reach
     * them after clearing those fields.
     */
    public View cancelView;
    public View undoView;
    public View redoView;
    public View doneView;
    public View enhanceView;
    public View saturationView;
}
