/*
 * Holds a receiver and two extra values and passes either a single-listener event or a list-item
 * click to a static handler with them. The click path branches on the kind, and what each captured
 * field holds changes with it.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.mediation.debugger.ui.d.d_2;

import java.util.List;

/**
 * Shared callback; {@link #a} selects which handler the captured values are passed to.
 */
public final class u_2
    implements p_2.a_2, d_2.a_2 {
  public final int a;
  public final Object b;
  public final Object c;
  public final Object d;

  public u_2(Object receiver, Object argument, Object extra, int kind) {

    a = kind;
    b = receiver;
    c = argument;
    d = extra;
  }

  @Override
  public void invoke(Object listener) {
    // Ignores the kind; the third field is passed as an h_2.
    a_2.G((b_2.a_2) b, (com.applovin.exoplayer2.v_2) c, (h_2) d, (b_2) listener);
  }

  @Override
  public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position,
      com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    // For kind 1 the second field is an n_2 and the third an a_2; for any other kind the second is
    // a List and the third is the n_2.
    switch (a) {
      case 1:
        com.applovin.impl.mediation.debugger.ui.a.c_2.d((com.applovin.impl.mediation.debugger.ui.a.c_2) b,
            (com.applovin.impl.sdk.n_2) c, (com.applovin.impl.mediation.debugger.b.a.a_2) d, position, item);
        return;
      default:
        com.applovin.impl.mediation.debugger.ui.a.d_2.a((com.applovin.impl.mediation.debugger.ui.a.d_2) b,
            (List) c, (com.applovin.impl.sdk.n_2) d, position, item);
        return;
    }
  }
}
