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
}
