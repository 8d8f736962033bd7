/*
 * Captures a b_2.a_2 and an e value. When invoked with a listener it forwards all three to a_2.t
 * for index 0, or to a_2.j0 for any other index.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p_2;

public final class e0_2 implements p_2.a_2 {

    public final int a;
    public final b_2.a_2 b;
    public final e c;

    public e0_2(b_2.a_2 target, e argument, int index) {
        this.a = index;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.t(this.b, c, (b_2) target);
                return;
            default:
                a_2.j0(this.b, c, (b_2) target);
                return;
        }
    }
}
