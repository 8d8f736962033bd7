/*
 * Binds the perspective fragment's views. The constructor finds each required view in the inflated
 * layout, casts it where the field has a narrower type, and stores it in the fragment's fields.
 * Cancel, Done and the two mode buttons also get click listeners that forward to onViewClicked,
 * and their views are kept here so unbind can detach those listeners. unbind then clears the
 * fragment fields and this binding's own references, and it may be called only once.
 */
package com.bramerel.beauty.plus.makeup.cam.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.base.HorizontalProgressWheelView;

import binding.ViewBinder;
import binding.ViewClickAction;

public class PerspectiveFragment_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, so a second unbind sees the null and throws.
   */
  public PerspectiveFragment target;

  /**
   * Held only so that unbind can remove the listener set in the constructor.
   */
  public View buttonCancelView;

  public View buttonDoneView;

  public View btnHorizontalView;

  public View btnVerticalView;

  @UiThread
  public PerspectiveFragment_ViewBinding(final PerspectiveFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this fixed order inside the constructor, so the source view must already
    // contain every id listed.
    view = ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'");
    target.rootView = ViewBinder.castView(view, R.id.layout, "field 'rootView'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    // buttonCancel is a plain View field, so it needs no cast, unlike the Button fields below.
    target.buttonCancel = view;
    buttonCancelView = view;
    // All four click listeners forward to the same onViewClicked, which tells the source apart by
    // its id.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = view;
    buttonDoneView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal' and method 'onViewClicked'");
    target.btnHorizontal = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnHorizontal, "field 'btnHorizontal'", Button.class);
    btnHorizontalView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical' and method 'onViewClicked'");
    target.btnVertical = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnVertical, "field 'btnVertical'", Button.class);
    btnVerticalView = view;
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are bound as fields only and get no listeners, so unbind does nothing to
    // them beyond nulling the field.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.progress_degree, "field 'horizontalProgressWheelView'");
    target.horizontalProgressWheelView = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.progress_degree, "field 'horizontalProgressWheelView'", HorizontalProgressWheelView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.textDegree, "field 'resetDegree'");
    target.resetDegree = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.textDegree, "field 'resetDegree'", Button.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'");
    target.fml_edit_sponsored = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.fml_edit_sponsored, "field 'fml_edit_sponsored'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerspectiveFragment fragment = target;
    // Guards against a second call, which would otherwise reach the already-null view references
    // below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.rootView = null;
    fragment.buttonCancel = null;
    fragment.buttonDone = null;
    fragment.btnHorizontal = null;
    fragment.btnVertical = null;
    fragment.horizontalProgressWheelView = null;
    fragment.resetDegree = null;
    fragment.fml_edit_sponsored = null;

    // Listeners are removed so the views stop holding the anonymous classes that capture the
    // fragment.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
    btnHorizontalView.setOnClickListener(null);
    btnHorizontalView = null;
    btnVerticalView.setOnClickListener(null);
    btnVerticalView = null;
  }
}
