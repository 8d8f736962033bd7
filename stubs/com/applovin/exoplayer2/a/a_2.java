// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.a.a_2); only the members the first commit's files name.
package com.applovin.exoplayer2.a;

/** The analytics collector's outlined event forwarders; no player runs here, so they reach no listener. */
public class a_2 {
    public static void r(b_2.a_2 t, b_2 l) {
    }

    public static void c0(b_2.a_2 t, b_2 l) {
    }

    public static void t(b_2.a_2 t, com.applovin.exoplayer2.c.e c, b_2 l) {
    }

    public static void j0(b_2.a_2 t, com.applovin.exoplayer2.c.e c, b_2 l) {
    }

    public static void K(b_2.a_2 t, com.applovin.exoplayer2.h.j_2 c, com.applovin.exoplayer2.h.m_2 d, b_2 l) {
    }

    public static void s(b_2.a_2 t, com.applovin.exoplayer2.h.j_2 c, com.applovin.exoplayer2.h.m_2 d, b_2 l) {
    }

    public static void c(b_2.a_2 t, String c, b_2 l) {
    }

    public static void F(b_2.a_2 t, String c, b_2 l) {
    }

    public static void i(b_2.a_2 t, boolean c, b_2 l) {
    }

    public static void Z(b_2.a_2 t, boolean c, b_2 l) {
    }

    public static void q(b_2.a_2 t, b_2 l) {
    }

    public static void m(b_2.a_2 t, b_2 l) {
    }

    public static void h(b_2.a_2 t, b_2 l) {
    }

    public static void o(a_2 collector) {
    }

    public static void G(b_2.a_2 t, com.applovin.exoplayer2.v_2 c, com.applovin.exoplayer2.c.h_2 d, b_2 l) {
    }

    public static void l(b_2.a_2 t, com.applovin.exoplayer2.v_2 c, com.applovin.exoplayer2.c.h_2 d, b_2 l) {
    }

    public static void O(b_2.a_2 t, com.applovin.exoplayer2.h.ad c, com.applovin.exoplayer2.j.h_2 d, b_2 l) {
    }

    public static void M(b_2.a_2 t, com.applovin.exoplayer2.h.j_2 c, com.applovin.exoplayer2.h.m_2 d, b_2 l) {
    }

    public static void i0(b_2 l, com.applovin.exoplayer2.l.m_2 flags) {
    }

    public static void H(b_2.a_2 t, com.applovin.exoplayer2.c.e c, b_2 l) {
    }

    public static void S(b_2.a_2 t, com.applovin.exoplayer2.c.e c, b_2 l) {
    }

    public static void w(b_2.a_2 t, com.applovin.exoplayer2.m.o_2 c, b_2 l) {
    }

    public static void k(b_2.a_2 t, com.applovin.exoplayer2.am c, b_2 l) {
    }

    public static void h0(b_2.a_2 t, com.applovin.exoplayer2.h.m_2 c, b_2 l) {
    }

    public static void p(b_2.a_2 t, Exception c, b_2 l) {
    }

    public static void y(b_2.a_2 t, Exception c, b_2 l) {
    }

    public static void W(b_2.a_2 t, com.applovin.exoplayer2.ac c, b_2 l) {
    }

    public static void d0(b_2.a_2 t, com.applovin.exoplayer2.g.a_2 c, b_2 l) {
    }

    public static void v(b_2.a_2 t, com.applovin.exoplayer2.an.a_2 c, b_2 l) {
    }

    public static void g0(b_2.a_2 t, com.applovin.exoplayer2.ak c, b_2 l) {
    }

    public static void N(a_2 collector, com.applovin.exoplayer2.an player, b_2 l, com.applovin.exoplayer2.l.m_2 flags) {
    }
}
