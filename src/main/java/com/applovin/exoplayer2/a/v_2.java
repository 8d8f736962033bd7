/*
 * Passes callbacks to static handlers together with three captured values. The single-listener
 * path chooses its handler by kind, while the activity callback always uses one handler.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

/**
 * Shared callback; {@link #a} selects which handler the captured values are passed to.
 */
public final class v_2
    implements p_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2 {
  public final int a;
  public final Object b;
  public final Object c;
  public final Object d;

  public v_2(Object receiver, Object argument, Object extra, int kind) {

    a = kind;
    b = receiver;
    c = argument;
    d = extra;
  }

  @Override
  public void invoke(Object listener) {
    // Kind 0 treats the two extra fields as a v_2 and an h_2; every other kind reads them as an ad
    // and a j.h_2.
    switch (a) {
      case 0:
        a_2.l((b_2.a_2) b, (com.applovin.exoplayer2.v_2) c, (h_2) d, (b_2) listener);
        return;
      default:
        a_2.O((b_2.a_2) b, (ad) c, (com.applovin.exoplayer2.j.h_2) d, (b_2) listener);
        return;
    }
  }

  @Override
  public void onActivityCreated(Activity activity) {
    // The created activity is cast to the ad-unit detail screen, so this must only be registered
    // for that screen.
    com.applovin.impl.mediation.debugger.ui.a.c_2.c((com.applovin.impl.mediation.debugger.b.a.a_2) b,
        (com.applovin.impl.mediation.debugger.ui.d.a_2) c, (com.applovin.impl.sdk.n_2) d,
        (MaxDebuggerAdUnitDetailActivity) activity);
  }
}
