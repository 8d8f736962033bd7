/*
 * Binds a b_2.a_2 and an index; invoke casts the listener to b_2 and calls a_2.r for index 0 or
 * a_2.c0 for any other value.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class c_2 implements p_2.a_2 {
    public final int a;
    public final b_2.a_2 b;

    public c_2(b_2.a_2 target, int index) {
        this.a = index;
        this.b = target;
    }

    @Override
    public final void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.r(this.b, (b_2) target);
                return;
            default:
                a_2.c0(this.b, (b_2) target);
                return;
        }
    }
}
