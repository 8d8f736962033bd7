/*
 * Binds a b_2.a_2 and a string. On invoke it calls a_2.c for index 0 or a_2.F for any other index,
 * passing the listener cast to b_2.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p_2;

public final class h0_2 implements p_2.a_2 {

    public final int a;
    public final b_2.a_2 b;
    public final String c;

    public h0_2(b_2.a_2 target, String text, int index) {
        this.a = index;
        this.b = target;
        this.c = text;
    }

    @Override
    public final void invoke(Object target) {
        switch (a) {
            case 0:
                a_2.c(this.b, c, (b_2) target);
                return;
            default:
                a_2.F(this.b, c, (b_2) target);
                return;
        }
    }
}
