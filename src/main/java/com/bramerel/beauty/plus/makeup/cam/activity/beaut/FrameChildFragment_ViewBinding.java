/*
 * Binds the frame list fragment's RecyclerView from the inflated layout in the constructor, and
 * unbind clears it again. A second unbind throws because target is already null.
 */
package com.bramerel.beauty.plus.makeup.cam.activity.beaut;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewBinder;

import photoBeautyPlus.makeup.camera.R;

public class FrameChildFragment_ViewBinding implements Unbinder {
  public FrameChildFragment target;

  @UiThread
  public FrameChildFragment_ViewBinding(FrameChildFragment target, View source) {
    this.target = target;

    View view;
    // Only the recycler view is bound, so there are no listeners to detach on unbind.
    view = ViewBinder.findRequiredView(source, R.id.rcv_data, "field 'recyclerView'");
    target.recyclerView = ViewBinder.castView(view, R.id.rcv_data, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrameChildFragment fragment = target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.recyclerView = null;
  }
}
