/*
 * Looks up the views of an inflated AdjustFragment layout by id, casts each one to its expected
 * widget type and stores it in a field of the fragment. It also routes taps on four image buttons
 * to the fragment's onViewClicked. The constructor does all of the binding at once, and unbind
 * reverses it by clearing the fragment's fields and the click listeners. The binding keeps the
 * fragment and the four clickable views as its own state so unbind can reach them later, and
 * unbind may be called only once per binding.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.provider;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewClickAction;
import binding.ViewBinder;

public class AdjustFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    public AdjustFragment target;
    /**
     * Each of these four fields keeps a clickable view so that unbind can still remove its
     * listener after the fragment's own field for it has been cleared.
     */
    public View buttonCancelView;
    public View btnUndoView;
    public View btnRedoView;
    public View buttonDoneView;

    /**
     * The source argument must be the root of the fragment's inflated layout, since every lookup
     * searches under it by id. Each description string names the field, and for buttons also the
     * handler, that the lookup serves.
     */
    @UiThread
    public AdjustFragment_ViewBinding(final AdjustFragment target, View source) {
        this.target = target;

        // This one reference is reused for each clickable view, so the same object can be cast
        // into the fragment field and also kept for unbind.
        View view;
        target.rootView = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'"), R.id.layout, "field 'rootView'", LinearLayout.class);
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
        target.buttonCancel = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
        buttonCancelView = view;
        // All four buttons share one handler and pass it the tapped view, so onViewClicked has to
        // tell the buttons apart from that view.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
        target.btnUndo = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
        btnUndoView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
        target.btnRedo = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
        btnRedoView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
        target.buttonDone = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
        buttonDoneView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound to fields only, with no listener, so unbind only has to
        // clear them.
        target.supportFooter = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'"), photoBeautyPlus.makeup.camera.R.id.supportFooter, "field 'supportFooter'", LinearLayout.class);
        target.rcvMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'"), photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
        target.preview = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.preview, "field 'preview'"), photoBeautyPlus.makeup.camera.R.id.preview, "field 'preview'", ImageView.class);
        target.mSeekbar = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.seekbarAdjust, "field 'mSeekbar'"), photoBeautyPlus.makeup.camera.R.id.seekbarAdjust, "field 'mSeekbar'", SeekBar.class);
        target.tvCount = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCountAdjust, "field 'tvCount'"), photoBeautyPlus.makeup.camera.R.id.tvCountAdjust, "field 'tvCount'", TextView.class);
        target.llSeekbar = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llSeekbar, "field 'llSeekbar'"), photoBeautyPlus.makeup.camera.R.id.llSeekbar, "field 'llSeekbar'", LinearLayout.class);
        target.fml_adjust_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_adjust_sponsored, "field 'fml_adjust_sponsored'"), photoBeautyPlus.makeup.camera.R.id.fml_adjust_sponsored, "field 'fml_adjust_sponsored'", FrameLayout.class);
    }

    /**
     * Clears every bound field on the fragment and detaches the four listeners; calling it again
     * after that throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdjustFragment adjustFragment = target;
        if (adjustFragment != null) {
            // Target is cleared before anything else so that a repeated call takes the throw path
            // below.
            target = null;
            adjustFragment.rootView = null;
            adjustFragment.buttonCancel = null;
            adjustFragment.btnUndo = null;
            adjustFragment.btnRedo = null;
            adjustFragment.buttonDone = null;
            adjustFragment.supportFooter = null;
            adjustFragment.rcvMenu = null;
            adjustFragment.preview = null;
            adjustFragment.mSeekbar = null;
            adjustFragment.tvCount = null;
            adjustFragment.llSeekbar = null;
            adjustFragment.fml_adjust_sponsored = null;
            // The anonymous listeners capture the fragment, so removing them stops these views
            // from keeping it reachable.
            buttonCancelView.setOnClickListener(null);
            buttonCancelView = null;
            btnUndoView.setOnClickListener(null);
            btnUndoView = null;
            btnRedoView.setOnClickListener(null);
            btnRedoView = null;
            buttonDoneView.setOnClickListener(null);
            buttonDoneView = null;
            return;
        }
        // Reached on a second unbind, because target was set to null by the first one.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
