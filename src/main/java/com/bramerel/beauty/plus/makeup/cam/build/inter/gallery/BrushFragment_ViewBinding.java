/*
 * Connects a BrushFragment to its inflated views. The constructor looks up each bound id under
 * source, casts it to the field's type and assigns it to the fragment. For the cancel, undo, redo
 * and apply buttons it also keeps the view and installs a click listener that forwards to
 * onViewClicked. unbind undoes this by nulling every field on the fragment and detaching the four
 * listeners; a second unbind throws IllegalStateException.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.gallery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bramerel.editor.view.CircleSizePaint;

import binding.ViewClickAction;
import binding.ViewBinder;

import photoBeautyPlus.makeup.camera.R;

public class BrushFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public BrushFragment target;

  /**
   * Kept so unbind can remove this button's click listener; the other three view fields below
   * serve the same purpose for their buttons.
   */
  public View viewButtonCancel;

  public View viewBtnUndo;

  public View viewBtnRedo;

  public View viewButtonApply;

  @UiThread
  public BrushFragment_ViewBinding(final BrushFragment target, View source) {
    this.target = target;

    View view;
    // The id is passed twice, once to find the view and once to the cast, together with the
    // field's expected class.
    target.layout = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout, "field 'layout'"), R.id.layout, "field 'layout'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewBinder.castView(view, R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    viewButtonCancel = view;
    // All four button listeners call the same onViewClicked, which branches on the clicked view's
    // id.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnUndo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = ViewBinder.castView(view, R.id.btnUndo, "field 'btnUndo'", ImageButton.class);
    viewBtnUndo = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnRedo, "field 'btnRedo' and method 'onViewClicked'");
    target.btnRedo = ViewBinder.castView(view, R.id.btnRedo, "field 'btnRedo'", ImageButton.class);
    viewBtnRedo = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.buttonApply, "field 'buttonApply' and method 'onViewClicked'");
    target.buttonApply = ViewBinder.castView(view, R.id.buttonApply, "field 'buttonApply'", ImageButton.class);
    viewButtonApply = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.skbSize = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbSize, "field 'skbSize'"), R.id.skbSize, "field 'skbSize'", SeekBar.class);
    target.tvSizeCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvSizeCount, "field 'tvSizeCount'"), R.id.tvSizeCount, "field 'tvSizeCount'", TextView.class);
    target.skbOpacity = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbOpacity, "field 'skbOpacity'"), R.id.skbOpacity, "field 'skbOpacity'", SeekBar.class);
    target.tvOpacityCount = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvOpacityCount, "field 'tvOpacityCount'"), R.id.tvOpacityCount, "field 'tvOpacityCount'", TextView.class);
    target.llSpDraw = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.supportFooter, "field 'llSpDraw'"), R.id.supportFooter, "field 'llSpDraw'", LinearLayout.class);
    target.rcvColor = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rcvColor, "field 'rcvColor'"), R.id.rcvColor, "field 'rcvColor'", RecyclerView.class);
    target.rcvMenu = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.rcvMenu, "field 'rcvMenu'"), R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    target.llSpEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.supportFooterEraser, "field 'llSpEraser'"), R.id.supportFooterEraser, "field 'llSpEraser'", LinearLayout.class);
    target.sbSizeEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.skbSizeEraser, "field 'sbSizeEraser'"), R.id.skbSizeEraser, "field 'sbSizeEraser'", SeekBar.class);
    target.tvCoutEraser = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tvSizeEraserCount, "field 'tvCoutEraser'"), R.id.tvSizeEraserCount, "field 'tvCoutEraser'", TextView.class);
    // The two mask fields are typed as plain View, so these lookups skip the cast step.
    target.maskUdo = ViewBinder.findRequiredView(source, R.id.maskUndo, "field 'maskUdo'");
    target.maskRedo = ViewBinder.findRequiredView(source, R.id.maskRedo, "field 'maskRedo'");
    target.circleSizePaint = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.circleSize, "field 'circleSizePaint'"), R.id.circleSize, "field 'circleSizePaint'", CircleSizePaint.class);
    target.btnPicker = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.btnPicker, "field 'btnPicker'"), R.id.btnPicker, "field 'btnPicker'", ImageButton.class);
    target.llReBrush = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.llReBrush, "field 'llReBrush'"), R.id.llReBrush, "field 'llReBrush'", RelativeLayout.class);
    target.fml_edit_sponsored = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'"), R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrushFragment target = this.target;
    // target is cleared before the fields are nulled, so a second call fails here instead of
    // working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.buttonCancel = null;
    target.btnUndo = null;
    target.btnRedo = null;
    target.buttonApply = null;
    target.skbSize = null;
    target.tvSizeCount = null;
    target.skbOpacity = null;
    target.tvOpacityCount = null;
    target.llSpDraw = null;
    target.rcvColor = null;
    target.rcvMenu = null;
    target.llSpEraser = null;
    target.sbSizeEraser = null;
    target.tvCoutEraser = null;
    target.maskUdo = null;
    target.maskRedo = null;
    target.circleSizePaint = null;
    target.btnPicker = null;
    target.llReBrush = null;
    target.fml_edit_sponsored = null;

    // Listeners are removed through the stored button views, because the fragment's fields were
    // already nulled above.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewBtnUndo.setOnClickListener(null);
    viewBtnUndo = null;
    viewBtnRedo.setOnClickListener(null);
    viewBtnRedo = null;
    viewButtonApply.setOnClickListener(null);
    viewButtonApply = null;
  }
}
