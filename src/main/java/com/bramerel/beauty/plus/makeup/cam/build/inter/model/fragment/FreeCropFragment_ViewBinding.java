/*
 * Connects a FreeCropFragment to its inflated layout. The constructor looks up each view by id,
 * casts it to the type of the matching fragment field and stores it there. For the eleven buttons
 * it also keeps the raw view and sets a listener that forwards clicks to the fragment's
 * onViewClicked. unbind reverses all of this in one pass, clearing every fragment field it set and
 * detaching each listener, and it may be called only once per binding.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.model.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBinder;
import binding.ViewClickAction;

import butterknife.Unbinder;

import photoBeautyPlus.makeup.camera.R;

public class FreeCropFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    public FreeCropFragment target;

    /**
     * The clicked views are kept in these fields, separate from the fragment's own fields. This
     * lets unbind still remove their listeners after it has nulled the fragment's fields.
     */
    public View btnCancelCropView;

    public View btnNextView;

    public View btnBackView;

    public View btnUndoView;

    public View btnRedoView;

    public View btnDoneView;

    public View btnCutView;

    public View btnClearView;

    public View btnRedrawView;

    public View btnEraserView;

    /**
     * Last of the eleven click-bound views. Each new button needs a field here, a listener in the
     * constructor and matching cleanup lines in unbind.
     */
    public View btnZoomView;

    /**
     * Binds six ImageButtons first, then the cut, clear, redraw, eraser and zoom tools with their
     * icons and labels, then the panels and progress bar. For each button the local view is
     * reused, so one found view is cast, stored, kept and given a listener. The quoted text passed
     * along names the field and, for buttons, the handler.
     */
    @UiThread
    public FreeCropFragment_ViewBinding(final FreeCropFragment target, View source) {
        // Stored first so that unbind can later reach the fragment whose fields it must clear.
        this.target = target;

        View view;
        // The cancel button's view is found once. It is stored on the fragment as an ImageButton
        // and kept in btnCancelCropView for unbinding.
        view = ViewBinder.findRequiredView(source, R.id.btnCancelCrop, "field 'btnCancelCrop' and method 'onViewClicked'");
        target.btnCancelCrop = ViewBinder.castView(view, R.id.btnCancelCrop, "field 'btnCancelCrop'", ImageButton.class);
        btnCancelCropView = view;
        // Each listener is a ViewClickAction whose doClick forwards the clicked view to
        // onViewClicked. Because every button shares that method, the fragment must tell buttons
        // apart by the view it receives.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Next, back, undo, redo and done follow the same pattern as the cancel button, each cast
        // to ImageButton.
        view = ViewBinder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = ViewBinder.castView(view, R.id.btnNext, "field 'btnNext'", ImageButton.class);
        btnNextView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = ViewBinder.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnUndo and btnRedo are later shown and hidden by UndoRedoVisibilityListener, so they
        // must be bound before that listener is used.
        view = ViewBinder.findRequiredView(source, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
        target.btnUndo = ViewBinder.castView(view, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
        btnUndoView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewBinder.findRequiredView(source, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
        target.btnRedo = ViewBinder.castView(view, R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
        btnRedoView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Done is the last top-bar button. The views that follow get no listener until btnCut.
        view = ViewBinder.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = ViewBinder.castView(view, R.id.btnDone, "field 'btnDone'", ImageButton.class);
        btnDoneView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are cast and stored directly, with no extra field kept,
        // since unbind has no listener to remove from them.
        target.llTopEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llTopEraser, "field 'llTopEraser'"), R.id.llTopEraser, "field 'llTopEraser'", RelativeLayout.class);
        target.llTop = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llTop, "field 'llTop'"), R.id.llTop, "field 'llTop'", ConstraintLayout.class);
        target.previewSizeAndHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.previewSizeAndHardness, "field 'previewSizeAndHardness'"), R.id.previewSizeAndHardness, "field 'previewSizeAndHardness'", ImageView.class);
        target.rootImage = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rootImage, "field 'rootImage'"), R.id.rootImage, "field 'rootImage'", RelativeLayout.class);
        target.imageCut = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvCut, "field 'imageCut'"), R.id.imvCut, "field 'imageCut'", ImageView.class);
        target.textCut = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textCut, "field 'textCut'"), R.id.textCut, "field 'textCut'", TextView.class);
        // The tool buttons from here on are cast to LinearLayout, not ImageButton, so the matching
        // fragment fields must be declared as LinearLayout.
        view = ViewBinder.findRequiredView(source, R.id.btnCut, "field 'btnCut' and method 'onViewClicked'");
        target.btnCut = ViewBinder.castView(view, R.id.btnCut, "field 'btnCut'", LinearLayout.class);
        btnCutView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imageClear = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvClear, "field 'imageClear'"), R.id.imvClear, "field 'imageClear'", ImageView.class);
        target.textClear = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textClear, "field 'textClear'"), R.id.textClear, "field 'textClear'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = ViewBinder.castView(view, R.id.btnClear, "field 'btnClear'", LinearLayout.class);
        btnClearView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llBottom, "field 'llBottom'"), R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
        // The two seek bars and their text views are only stored here; this class sets no change
        // listener on them.
        target.seekBarSize = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.seekBarSize, "field 'seekBarSize'"), R.id.seekBarSize, "field 'seekBarSize'", SeekBar.class);
        target.textSize = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textSize, "field 'textSize'"), R.id.textSize, "field 'textSize'", TextView.class);
        target.seekBarHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.seekBarHardness, "field 'seekBarHardness'"), R.id.seekBarHardness, "field 'seekBarHardness'", SeekBar.class);
        target.textHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textHardness, "field 'textHardness'"), R.id.textHardness, "field 'textHardness'", TextView.class);
        target.imvRedraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvRedraw, "field 'imvRedraw'"), R.id.imvRedraw, "field 'imvRedraw'", ImageView.class);
        target.textRedraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textRedraw, "field 'textRedraw'"), R.id.textRedraw, "field 'textRedraw'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btnRedraw, "field 'btnRedraw' and method 'onViewClicked'");
        target.btnRedraw = ViewBinder.castView(view, R.id.btnRedraw, "field 'btnRedraw'", LinearLayout.class);
        btnRedrawView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imvEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
        target.textEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textEraser, "field 'textEraser'"), R.id.textEraser, "field 'textEraser'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btnEraser, "field 'btnEraser' and method 'onViewClicked'");
        target.btnEraser = ViewBinder.castView(view, R.id.btnEraser, "field 'btnEraser'", LinearLayout.class);
        btnEraserView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Zoom uses the same icon, label and clickable container set as the redraw and eraser
        // tools above.
        target.imvZoom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvZoom, "field 'imvZoom'"), R.id.imvZoom, "field 'imvZoom'", ImageView.class);
        target.textZoom = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.textZoom, "field 'textZoom'"), R.id.textZoom, "field 'textZoom'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btnZoom, "field 'btnZoom' and method 'onViewClicked'");
        target.btnZoom = ViewBinder.castView(view, R.id.btnZoom, "field 'btnZoom'", LinearLayout.class);
        btnZoomView = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bottom eraser panel and the sponsored containers are only stored; nothing in this
        // class shows or hides them.
        target.llBottomEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llBottomEraser, "field 'llBottomEraser'"), R.id.llBottomEraser, "field 'llBottomEraser'", LinearLayout.class);
        target.fmlEditSponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fmlEditSponsored'"), R.id.fml_edit_sponsored, "field 'fmlEditSponsored'", FrameLayout.class);
        target.llEditSponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.ll_edit_sponsored, "field 'llEditSponsored'"), R.id.ll_edit_sponsored, "field 'llEditSponsored'", LinearLayout.class);
        // maskUndo and maskRedo are stored as a plain View with no cast, so their fragment fields
        // must be of type View or a supertype.
        target.maskUndo = ViewBinder.findRequiredView(source, R.id.maskUndo, "field 'maskUndo'");
        target.maskRedo = ViewBinder.findRequiredView(source, R.id.maskRedo, "field 'maskRedo'");
        // progressNext is the last binding. unbind clears the fragment fields in this same order.
        target.progressNext = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.progressNext, "field 'progressNext'"), R.id.progressNext, "field 'progressNext'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeCropFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so from here on the binding counts as released even if a later step
        // fails.
        this.target = null;

        // Nulls each of the 36 fields the constructor set, so the fragment drops its view
        // references. Any field added to the constructor needs a line here too.
        target.btnCancelCrop = null;
        target.btnNext = null;
        target.btnBack = null;
        target.btnUndo = null;
        target.btnRedo = null;
        target.btnDone = null;
        target.llTopEraser = null;
        target.llTop = null;
        target.previewSizeAndHardness = null;
        target.rootImage = null;
        target.imageCut = null;
        target.textCut = null;
        target.btnCut = null;
        target.imageClear = null;
        target.textClear = null;
        target.btnClear = null;
        target.llBottom = null;
        target.seekBarSize = null;
        target.textSize = null;
        target.seekBarHardness = null;
        target.textHardness = null;
        target.imvRedraw = null;
        target.textRedraw = null;
        target.btnRedraw = null;
        target.imvEraser = null;
        target.textEraser = null;
        target.btnEraser = null;
        target.imvZoom = null;
        target.textZoom = null;
        target.btnZoom = null;
        target.llBottomEraser = null;
        target.fmlEditSponsored = null;
        target.llEditSponsored = null;
        target.maskUndo = null;
        target.maskRedo = null;
        target.progressNext = null;

        // Detaches the listeners from the kept views so they no longer point at the fragment, then
        // drops the kept references. All eleven click-bound views are handled.
        btnCancelCropView.setOnClickListener(null);
        btnCancelCropView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnUndoView.setOnClickListener(null);
        btnUndoView = null;
        btnRedoView.setOnClickListener(null);
        btnRedoView = null;
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;
        btnCutView.setOnClickListener(null);
        btnCutView = null;
        btnClearView.setOnClickListener(null);
        btnClearView = null;
        btnRedrawView.setOnClickListener(null);
        btnRedrawView = null;
        btnEraserView.setOnClickListener(null);
        btnEraserView = null;
        btnZoomView.setOnClickListener(null);
        btnZoomView = null;
    }
}
