/*
 * Binds a b_2.a_2 and a boolean. On invoke it calls a_2.i for index 0 or a_2.Z for any other
 * index, casting the listener to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class i0_2 implements p_2.a_2 {

    public final int a;
    public final b_2.a_2 b;
    public final boolean c;

    public i0_2(b_2.a_2 target, boolean flag, int index) {
        this.a = index;
        this.b = target;
        this.c = flag;
    }

    @Override
    public final void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.i(this.b, c, (b_2) target);
                return;
            default:
                a_2.Z(this.b, c, (b_2) target);
                return;
        }
    }
}
