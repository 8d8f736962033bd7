/*
 * Bundles a receiver and an argument into one object that several unrelated listener interfaces
 * can use, and passes each callback on to a static handler along with those captured values. The
 * interface method that fires fixes the handler, except the single-argument invoke, which chooses
 * among five handlers by the stored kind. Every method casts the captured fields to the types its
 * handler expects. The creator must therefore pass objects that match the callback this instance
 * is registered for, or a ClassCastException is thrown when it fires.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.DrawImageFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.properties.CalloutDetailsFragment;

import photo.ui2.CalloutAdapter;
import v3.AutoResizeTextView2;
import app.brush.canvas.BrushCanvasView;

/**
 * Shared callback; {@link #a} selects which handler the captured values are passed to.
 */
public final class t_2
    implements p_2.a_2,
        p_2.b_2,
        com.applovin.impl.sdk.utils.b_2.a_2,
        d_2.a_2,
        com.applovin.impl.privacy.a.c_2.a_2,
        callout.OnCalloutSelectedListener,
        AutoResizeTextView2.OnTextSelectedListener {
  /**
   * Read only by invoke(Object); every other callback ignores it.
   */
  public final int a;
  public final Object b;
  public final Object c;

  public t_2(Object receiver, Object argument, int kind) {

    a = kind;
    b = receiver;
    c = argument;
  }

  @Override
  public void onTextSelected() {
    CalloutDetailsFragment fragment = (CalloutDetailsFragment) this.b;
    AutoResizeTextView2 textView = (AutoResizeTextView2) this.c;
    int defaultIndex = CalloutDetailsFragment.DEFAULT_INDEX;
    fragment.selectTextView(textView);
  }

  @Override
  public void onCalloutSelected(int position) {
    DrawImageFragment drawImageFragment = (DrawImageFragment) this.b;
    CalloutAdapter adapter = (CalloutAdapter) this.c;
    int defaultBrushIndex = DrawImageFragment.DEFAULT_BRUSH_INDEX;
    // The old selection is saved before it is overwritten so both the old and the new rows are
    // redrawn; moving from 2 to 5 refreshes rows 2 and 5, and picking the same row refreshes it
    // twice.
    int fixPosition = adapter.selectedPosition;
    adapter.selectedPosition = position;
    adapter.notifyItemChanged(fixPosition);
    adapter.notifyItemChanged(adapter.selectedPosition);
    // The brush list is then rebuilt at the canvas's current size and colour, and the canvas is
    // invalidated so the new brush shows at once.
    drawImageFragment.loadBrushes(position);
    drawImageFragment.brushCanvas.resetBrush();
    BrushCanvasView brushCanvasView = drawImageFragment.brushCanvas;
    brushCanvasView.setListBrush(drawImageFragment.createBrushBitmaps(brushCanvasView.getSizeBrush(), drawImageFragment.brushCanvas.getColorBrush()));
    drawImageFragment.brushCanvas.invalidate();
  }

  @Override
  public void invoke(Object listener) {
    switch (a) {
      case 0:
        a_2.S((b_2.a_2) b, (e) c, (b_2) listener);
        return;
      case 1:
        a_2.d0((b_2.a_2) b, (com.applovin.exoplayer2.g.a_2) c, (b_2) listener);
        return;
      case 2:
        a_2.v((b_2.a_2) b, (an.a_2) c, (b_2) listener);
        return;
      case 4:
        a_2.y((b_2.a_2) b, (Exception) c, (b_2) listener);
        return;
      // Any kind other than 0, 1, 2 or 4, such as 3, lands here and treats the argument as an ak.
      default:
        a_2.g0((b_2.a_2) b, (ak) c, (b_2) listener);
        return;
    }
  }

  @Override
  public void invoke(Object listener, m_2 flags) {
    // Ignores the kind and passes the listener on together with the flags it was given.
    a_2.N((a_2) b, (an) c, (b_2) listener, flags);
  }

  @Override
  public void onActivityCreated(Activity activity) {
    // The activity is cast to the ad-unit detail screen type, so registering this for any other
    // activity fails with a ClassCastException.
    com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) b,
        (com.applovin.impl.sdk.n_2) c, (MaxDebuggerAdUnitDetailActivity) activity);
  }

  @Override
  public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position,
      com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    com.applovin.impl.mediation.debugger.ui.f.a_2.a((com.applovin.impl.mediation.debugger.ui.f.a_2) b,
        (com.applovin.impl.sdk.n_2) c, position, item);
  }

  @Override
  public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
    com.applovin.impl.privacy.a.c_2.e((com.applovin.impl.privacy.a.c_2) b, (com.applovin.impl.privacy.a.c_2.a_2) c,
        result);
  }
}
