package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

/**
 * Shared callback; {@link #a} selects which handler the captured event time is passed to.
 */
public final class y  implements p_2.a_2 {
  public final int a;
  public final b_2.a_2 b;


  public y(b_2.a_2 eventTime, int kind) {

    a = kind;
    b = eventTime;
  }

  @Override
  public final void invoke(Object listener) {
    switch (a) {
      case 0:
        a_2.q(b, (b_2) listener);
        return;
      case 1:
        a_2.m(b, (b_2) listener);
        return;
      default:
        a_2.h(b, (b_2) listener);
        return;
    }
  }
}
