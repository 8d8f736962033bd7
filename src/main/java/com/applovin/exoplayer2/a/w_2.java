/*
 * Captures three values and passes all of them, in the same order, to a static handler, whether it
 * fires as a listener event or when an activity is created; unlike its siblings it has no kind
 * field.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class w_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2 {
  public final Object a;
  public final Object b;
  public final Object c;


  public w_2(Object receiver, Object argument, Object extra) {
    a = receiver;
    b = argument;
    c = extra;
  }

  @Override
  public void invoke(Object listener) {
    a_2.M((b_2.a_2) a, (j_2) b, (m_2) c, (b_2) listener);
  }

  @Override
  public void onActivityCreated(Activity activity) {
    // The created activity must be the waterfall keywords screen, or the cast fails.
    com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) a,
        (com.applovin.impl.mediation.debugger.ui.d.a_2) b, (com.applovin.impl.sdk.n_2) c,
        (MaxDebuggerWaterfallKeywordsActivity) activity);
  }
}
