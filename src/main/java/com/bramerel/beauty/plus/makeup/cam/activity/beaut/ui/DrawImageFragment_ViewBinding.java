/*
 * Connects a DrawImageFragment to the views of its inflated layout. The constructor looks up each
 * required view in source by its R.id and stores the cast result straight into the matching
 * fragment field. It also gives btnBack and btnDone a listener that forwards to the fragment's
 * onViewClicked. unbind() reverses this: it clears every fragment field the constructor set and
 * detaches both listeners, and it can succeed only once per binding. The fragment's fields are
 * written directly, so every id listed here must exist in the layout, and any field added to the
 * constructor also needs a matching line in unbind().
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bramerel.editor.view.CircleSizePaint;

import binding.ViewBinder;
import binding.ViewClickAction;

import photoBeautyPlus.makeup.camera.R;

/**
 * Binds the fragment's view fields from source and routes Back and Done to onViewClicked.
 */
public class DrawImageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind() sets it to null and uses that null as its marker that the
     * binding has already been released.
     */
    public DrawImageFragment target;

    /**
     * Back button kept apart from target.btnBack. unbind() nulls the fragment field before it
     * removes listeners, so it needs this handle to reach the view.
     */
    public View viewBtnBack;

    /**
     * Same role for the Done button.
     */
    public View viewBtnDone;

    /**
     * Annotated for the UI thread because it reads views and sets listeners; all lookups happen
     * eagerly in this one call.
     */
    @UiThread
    public DrawImageFragment_ViewBinding(final DrawImageFragment target, View source) {
        this.target = target;

        // Reused for the two clickable lookups, so the fragment field, the kept handle and the
        // listener all get the same found instance.
        View view;
        view = ViewBinder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onViewClicked'");
        // Cast to ImageButton for the fragment field; the uncast view is what gets remembered and
        // receives the listener.
        target.btnBack = ViewBinder.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // The listener captures the final target parameter, not this.target. It keeps calling the
        // fragment even after unbind() nulls this.target, which is why unbind() must also remove
        // it from the view.
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View clickedView) {
                // Back and Done share this handler, so the fragment has to tell them apart from
                // the clicked view it receives.
                target.onViewClicked(clickedView);
            }
        });
        // Done is wired exactly like Back: found once, cast, remembered in viewBtnDone and given a
        // forwarding listener.
        view = ViewBinder.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = ViewBinder.castView(view, R.id.btnDone, "field 'btnDone'", ImageButton.class);
        viewBtnDone = view;
        view.setOnClickListener(new ViewClickAction() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, views are only assigned to fields. The lookup result goes straight into
        // castView with no listener, so this binding keeps no handle to them.
        target.btnPreview = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnPreview, "field 'btnPreview'"), R.id.btnPreview, "field 'btnPreview'", ImageButton.class);
        target.btnRedo = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnRedo, "field 'btnRedo'"), R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
        target.btnUndo = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnUndo, "field 'btnUndo'"), R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
        // circleSizePaint uses a custom view class; the cast names that class as the one expected
        // at this id.
        target.circleSizePaint = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.circleSizePaint, "field 'circleSizePaint'"), R.id.circleSizePaint, "field 'circleSizePaint'", CircleSizePaint.class);
        target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
        // imvDraw, imvEraser, imvShape and imvText are bound as ImageViews, in alphabetical order
        // of field name like the rest of the list.
        target.imvDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvDraw, "field 'imvDraw'"), R.id.imvDraw, "field 'imvDraw'", ImageView.class);
        target.imvEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvEraser, "field 'imvEraser'"), R.id.imvEraser, "field 'imvEraser'", ImageView.class);
        target.imvShape = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvShape, "field 'imvShape'"), R.id.imvShape, "field 'imvShape'", ImageView.class);
        target.imvText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.imvText, "field 'imvText'"), R.id.imvText, "field 'imvText'", ImageView.class);
        // The ll* containers are bound with the plain View type, except llSb, which is a
        // LinearLayout.
        target.llDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llDraw, "field 'llDraw'"), R.id.llDraw, "field 'llDraw'", View.class);
        target.llEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llEraser, "field 'llEraser'"), R.id.llEraser, "field 'llEraser'", View.class);
        target.llSb = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llSb, "field 'llSb'"), R.id.llSb, "field 'llSb'", LinearLayout.class);
        target.llShape = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llShape, "field 'llShape'"), R.id.llShape, "field 'llShape'", View.class);
        target.llText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llText, "field 'llText'"), R.id.llText, "field 'llText'", View.class);
        // maskRedo and maskUndo are plain Views with no click listener attached here.
        target.maskRedo = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.maskRedo, "field 'maskRedo'"), R.id.maskRedo, "field 'maskRedo'", View.class);
        target.maskUndo = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.maskUndo, "field 'maskUndo'"), R.id.maskUndo, "field 'maskUndo'", View.class);
        target.rootImage = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rootImage, "field 'rootImage'"), R.id.rootImage, "field 'rootImage'", RelativeLayout.class);
        // sbSize and sbHardness are SeekBars; no change listener is attached to them by this
        // binding.
        target.sbSize = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.sbSize, "field 'sbSize'"), R.id.sbSize, "field 'sbSize'", SeekBar.class);
        target.sbHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.sbHardness, "field 'sbHardness'"), R.id.sbHardness, "field 'sbHardness'", SeekBar.class);
        // The tv* TextViews close the list; after the last one, every field that unbind() clears
        // has been set.
        target.tvAmount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'"), R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvAmountHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvAmountHardness, "field 'tvAmountHardness'"), R.id.tvAmountHardness, "field 'tvAmountHardness'", TextView.class);
        target.tvDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvDraw, "field 'tvDraw'"), R.id.tvDraw, "field 'tvDraw'", TextView.class);
        target.tvEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvEraser, "field 'tvEraser'"), R.id.tvEraser, "field 'tvEraser'", TextView.class);
        target.tvSbTitle = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvSbTitle, "field 'tvSbTitle'"), R.id.tvSbTitle, "field 'tvSbTitle'", TextView.class);
        target.tvSbTitleHardness = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvSbTitleHardness, "field 'tvSbTitleHardness'"), R.id.tvSbTitleHardness, "field 'tvSbTitleHardness'", TextView.class);
        target.tvShape = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvShape, "field 'tvShape'"), R.id.tvShape, "field 'tvShape'", TextView.class);
        target.tvText = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvText, "field 'tvText'"), R.id.tvText, "field 'tvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local and the field cleared first. A second unbind() then reaches the null
        // check and throws instead of clearing again.
        DrawImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled, so the fragment stops holding views from a
        // torn-down layout; a new binding is needed to use them again.
        target.btnBack = null;
        target.btnDone = null;
        target.btnPreview = null;
        target.btnRedo = null;
        target.btnUndo = null;
        target.circleSizePaint = null;
        target.fml_edit_sponsored = null;
        target.imvDraw = null;
        target.imvEraser = null;
        target.imvShape = null;
        target.imvText = null;
        target.llDraw = null;
        target.llEraser = null;
        target.llSb = null;
        target.llShape = null;
        target.llText = null;
        target.maskRedo = null;
        target.maskUndo = null;
        target.rootImage = null;
        target.sbSize = null;
        target.sbHardness = null;
        target.tvAmount = null;
        target.tvAmountHardness = null;
        target.tvDraw = null;
        target.tvEraser = null;
        target.tvSbTitle = null;
        target.tvSbTitleHardness = null;
        target.tvShape = null;
        target.tvText = null;

        // Listeners are removed last, through the kept handles, because target.btnBack and
        // target.btnDone are already null here. Without this, each button would keep a listener
        // that still points at the fragment.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
    }
}
