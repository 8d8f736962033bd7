/*
 * Holds a b_2.a_2, a j_2 and an m_2. When invoked, it passes them with the listener, cast to b_2
 * without a check, to a_2.K for index 0 or to a_2.s for every other index.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;

public final class f0_2 implements p_2.a_2 {

    public final int a;
    public final b_2.a_2 b;
    public final j_2 c;
    public final m_2 d;

    public f0_2(b_2.a_2 target, j_2 first, m_2 second, int index) {
        this.a = index;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.K(this.b, c, d, (b_2) target);
                return;
            default:
                a_2.s(this.b, c, d, (b_2) target);
                return;
        }
    }
}
