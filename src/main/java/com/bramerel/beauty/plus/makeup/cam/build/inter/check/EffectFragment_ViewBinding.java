/*
 * Looks up each view that EffectFragment needs inside an inflated layout and stores it in the
 * fragment's fields, then clears those fields again on unbind. The constructor does everything in
 * one pass: it finds each view by id through ViewBinder.findRequiredView, casts it with
 * ViewBinder.castView to the field's type and assigns it. The cancel and done buttons also get
 * click listeners that send the tap to the fragment's onViewClicked. unbind reverses the work: it
 * nulls every field set here and detaches both listeners, and it may run only once per binding.
 */
package com.bramerel.beauty.plus.makeup.cam.build.inter.check;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ironsource.sdk.mediation.R;

import binding.ViewBinder;
import binding.ViewClickAction;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Implements butterknife's Unbinder, so the owner keeps this object after construction and calls
 * unbind when the views go away.
 */
public class EffectFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is non-null from construction until unbind, and unbind uses a
   * null value here to detect a second call.
   */
  public EffectFragment target;

  /**
   * Kept only so unbind can remove the click listener later, since the fragment field is nulled
   * before the listener is removed.
   */
  public View buttonCancelView;

  /**
   * Same role as buttonCancelView, for the done button.
   */
  public View buttonDoneView;

  @UiThread
  public EffectFragment_ViewBinding(final EffectFragment target, View source) {
    // Stored first so unbind can reach the fragment; the listeners below use the final parameter
    // directly instead.
    this.target = target;

    // One scratch variable is reused for each lookup. Its value matters only between a
    // findRequiredView call and the castView and listener calls right after it.
    View view;
    // The description string names the fragment field, and for clickable views also the click
    // method. It is handed to the lookup along with the id. This root id is resolved through the
    // imported com.ironsource.sdk.mediation.R, while every later id is written out as
    // photoBeautyPlus.makeup.camera.R.
    view = ViewBinder.findRequiredView(source, R.id.layout, "field 'rootView'");
    // castView receives the same id and the field name again, plus the class the field is declared
    // as, here RelativeLayout.
    target.rootView = ViewBinder.castView(view, R.id.layout, "field 'rootView'", RelativeLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel' and method 'onViewClicked'");
    target.buttonCancel = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonCancel, "field 'buttonCancel'", ImageButton.class);
    // The raw view is saved before the listener is attached, so unbind can find it after
    // target.buttonCancel has been nulled.
    buttonCancelView = view;
    // The anonymous listener captures the final target parameter. It therefore keeps the fragment
    // reachable for as long as the view holds the listener, which is why unbind sets the listener
    // back to null.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        // Both button listeners call the same fragment method and pass the tapped view along. That
        // view is the only thing in the call that tells cancel and done apart.
        target.onViewClicked(v);
      }
    });
    // Same three steps as the cancel button: look up, cast and store, then keep the raw view for
    // unbind.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone' and method 'onViewClicked'");
    target.buttonDone = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.buttonDone, "field 'buttonDone'", ImageButton.class);
    buttonDoneView = view;
    // A separate listener instance, with the same behaviour as the cancel one.
    view.setOnClickListener(new ViewClickAction() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two RecyclerViews are only bound here; no adapter or layout manager is set on them in
    // this class.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcvFilter, "field 'rcvFilter'");
    target.rcvFilter = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.rcvFilter, "field 'rcvFilter'", RecyclerView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'");
    target.rcvMenu = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.rcvMenu, "field 'rcvMenu'", RecyclerView.class);
    // Four footer layouts, numbered 1 to 4 in both their ids and their field names.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter1, "field 'layoutSupport1'");
    target.layoutSupport1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.supportFooter1, "field 'layoutSupport1'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter2, "field 'layoutSupport2'");
    target.layoutSupport2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.supportFooter2, "field 'layoutSupport2'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter3, "field 'layoutSupport3'");
    target.layoutSupport3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.supportFooter3, "field 'layoutSupport3'", LinearLayout.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.supportFooter4, "field 'layoutSupport4'");
    target.layoutSupport4 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.supportFooter4, "field 'layoutSupport4'", LinearLayout.class);
    // The text views follow a group_slot naming pattern in which group n has n slots: 1_1; 2_1 and
    // 2_2; up to 4_1 through 4_4. That gives 1 + 2 + 3 + 4 = 10 fields.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv1_1, "field 'tv1_1'");
    target.tv1_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv1_1, "field 'tv1_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv2_1, "field 'tv2_1'");
    target.tv2_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv2_1, "field 'tv2_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv2_2, "field 'tv2_2'");
    target.tv2_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv2_2, "field 'tv2_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv3_1, "field 'tv3_1'");
    target.tv3_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv3_1, "field 'tv3_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv3_2, "field 'tv3_2'");
    target.tv3_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv3_2, "field 'tv3_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv3_3, "field 'tv3_3'");
    target.tv3_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv3_3, "field 'tv3_3'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv4_1, "field 'tv4_1'");
    target.tv4_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv4_1, "field 'tv4_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv4_2, "field 'tv4_2'");
    target.tv4_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv4_2, "field 'tv4_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv4_3, "field 'tv4_3'");
    target.tv4_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv4_3, "field 'tv4_3'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tv4_4, "field 'tv4_4'");
    target.tv4_4 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tv4_4, "field 'tv4_4'", TextView.class);
    // The tvCount fields repeat the same ten group_slot names as the tv fields, again 10
    // TextViews.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount1_1, "field 'tvCount1_1'");
    target.tvCount1_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount1_1, "field 'tvCount1_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount2_1, "field 'tvCount2_1'");
    target.tvCount2_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount2_1, "field 'tvCount2_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount2_2, "field 'tvCount2_2'");
    target.tvCount2_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount2_2, "field 'tvCount2_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount3_1, "field 'tvCount3_1'");
    target.tvCount3_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount3_1, "field 'tvCount3_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount3_2, "field 'tvCount3_2'");
    target.tvCount3_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount3_2, "field 'tvCount3_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount3_3, "field 'tvCount3_3'");
    target.tvCount3_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount3_3, "field 'tvCount3_3'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount4_1, "field 'tvCount4_1'");
    target.tvCount4_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount4_1, "field 'tvCount4_1'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount4_2, "field 'tvCount4_2'");
    target.tvCount4_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount4_2, "field 'tvCount4_2'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount4_3, "field 'tvCount4_3'");
    target.tvCount4_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount4_3, "field 'tvCount4_3'", TextView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.tvCount4_4, "field 'tvCount4_4'");
    target.tvCount4_4 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.tvCount4_4, "field 'tvCount4_4'", TextView.class);
    // The SeekBars use the same ten group_slot names. So each name, for example 3_2, has a
    // matching tv, tvCount and sk field. None of them gets a change listener here.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk1_1, "field 'sk1_1'");
    target.sk1_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk1_1, "field 'sk1_1'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk2_1, "field 'sk2_1'");
    target.sk2_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk2_1, "field 'sk2_1'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk2_2, "field 'sk2_2'");
    target.sk2_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk2_2, "field 'sk2_2'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk3_1, "field 'sk3_1'");
    target.sk3_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk3_1, "field 'sk3_1'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk3_2, "field 'sk3_2'");
    target.sk3_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk3_2, "field 'sk3_2'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk3_3, "field 'sk3_3'");
    target.sk3_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk3_3, "field 'sk3_3'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk4_1, "field 'sk4_1'");
    target.sk4_1 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk4_1, "field 'sk4_1'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk4_2, "field 'sk4_2'");
    target.sk4_2 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk4_2, "field 'sk4_2'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk4_3, "field 'sk4_3'");
    target.sk4_3 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk4_3, "field 'sk4_3'", SeekBar.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.sk4_4, "field 'sk4_4'");
    target.sk4_4 = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.sk4_4, "field 'sk4_4'", SeekBar.class);
    // Here the field name differs from the id: imageGL is stored in mImageGLView, typed as the
    // library's ImageGLSurfaceView.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.imageGL, "field 'mImageGLView'");
    target.mImageGLView = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.imageGL, "field 'mImageGLView'", ImageGLSurfaceView.class);
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.gpuImage, "field 'gpuImage'");
    target.gpuImage = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.gpuImage, "field 'gpuImage'", ImageView.class);
    // The id llSb is stored in the field viewSupportShowing and cast to RelativeLayout.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.llSb, "field 'viewSupportShowing'");
    target.viewSupportShowing = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.llSb, "field 'viewSupportShowing'", RelativeLayout.class);
    // Unlike cancel and done, this ImageButton is bound without a click listener. Any handling for
    // it has to be attached by the fragment itself.
    view = ViewBinder.findRequiredView(source, photoBeautyPlus.makeup.camera.R.id.btnEraser, "field 'btnEraser'");
    target.btnEraser = ViewBinder.castView(view, photoBeautyPlus.makeup.camera.R.id.btnEraser, "field 'btnEraser'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the fragment's fields are cleared.
    EffectFragment target = this.target;
    // A second call finds the field already null and throws here. That also stops the later
    // setOnClickListener calls from running on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails, a repeat call is still rejected by the check
    // above.
    this.target = null;

    // Nulls each of the 43 fields the constructor assigned, in the same order, so the fragment
    // holds no view references after unbinding.
    target.rootView = null;
    target.buttonCancel = null;
    target.buttonDone = null;
    target.rcvFilter = null;
    target.rcvMenu = null;
    target.layoutSupport1 = null;
    target.layoutSupport2 = null;
    target.layoutSupport3 = null;
    target.layoutSupport4 = null;
    target.tv1_1 = null;
    target.tv2_1 = null;
    target.tv2_2 = null;
    target.tv3_1 = null;
    target.tv3_2 = null;
    target.tv3_3 = null;
    target.tv4_1 = null;
    target.tv4_2 = null;
    target.tv4_3 = null;
    target.tv4_4 = null;
    target.tvCount1_1 = null;
    target.tvCount2_1 = null;
    target.tvCount2_2 = null;
    target.tvCount3_1 = null;
    target.tvCount3_2 = null;
    target.tvCount3_3 = null;
    target.tvCount4_1 = null;
    target.tvCount4_2 = null;
    target.tvCount4_3 = null;
    target.tvCount4_4 = null;
    target.sk1_1 = null;
    target.sk2_1 = null;
    target.sk2_2 = null;
    target.sk3_1 = null;
    target.sk3_2 = null;
    target.sk3_3 = null;
    target.sk4_1 = null;
    target.sk4_2 = null;
    target.sk4_3 = null;
    target.sk4_4 = null;
    target.mImageGLView = null;
    target.gpuImage = null;
    target.viewSupportShowing = null;
    target.btnEraser = null;

    // Detaching the listener drops the captured fragment reference from the view. The saved view
    // is then nulled so this binding no longer refers to the view either.
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
    // Same cleanup for the done button. It must follow the cancel button, which uses the same
    // pattern, and both must come after the null check.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
