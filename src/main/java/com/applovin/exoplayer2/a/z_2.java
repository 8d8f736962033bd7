/*
 * Captures a receiver and one argument and passes text changes and single-listener events to
 * handlers with them. The listener path chooses among four handlers by kind, while text clearing
 * is accepted but does nothing.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.bramerel.beauty.plus.makeup.cam.activity.beaut.ui.CalloutFragment;
import com.bramerel.beauty.plus.makeup.cam.build.inter.model.AutoResizeTextView;

/**
 * Shared callback; {@link #a} selects which handler the captured values are passed to.
 */
public final class z_2 implements p_2.a_2, AutoResizeTextView.OnTextChangedListener, o4.OnTextClearedListener {
  public final int a;
  public final Object b;
  public final Object c;

  public z_2(Object receiver, Object argument, int kind) {

    a = kind;
    b = receiver;
    c = argument;
  }

  @Override
  public void onTextChanged() {
    CalloutFragment fragment = (CalloutFragment) this.b;
    String text = (String) this.c;
    int[] calloutResIds = CalloutFragment.calloutResIds;
    // The captured string is passed on instead of the view's current text, so every change event
    // reapplies the same text.
    fragment.setCalloutText(text);
  }

  @Override
  public void onTextCleared() {
    // No action needed.
  }

  @Override
  public void invoke(Object listener) {
    switch (a) {
      case 0:
        a_2.k((b_2.a_2) b, (am) c, (b_2) listener);
        return;
      case 1:
        a_2.h0((b_2.a_2) b, (m_2) c, (b_2) listener);
        return;
      case 2:
        a_2.p((b_2.a_2) b, (Exception) c, (b_2) listener);
        return;
      // Kind 3, or any value other than 0, 1 or 2, treats the argument as an ac.
      default:
        a_2.W((b_2.a_2) b, (ac) c, (b_2) listener);
        return;
    }
  }
}
