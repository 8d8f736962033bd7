/*
 * Collects static callbacks that each take a b_2 and, in every method except I, a b_2.a_2,
 * followed by event values such as strings, counts, times, flags or exceptions. Every body is
 * empty, so each call returns at once, stores nothing and leaves its arguments untouched. The
 * methods therefore need no call order and do not fail on their own. Methods marked @Deprecated
 * behave exactly the same; the annotation only makes the compiler warn at call sites.
 */
package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

import java.io.IOException;

/**
 * The class declares no fields, so calls share nothing and cannot affect one another.
 */
public final class l0_2 {

    @Deprecated
    public static void H(b_2 droid, b_2.a_2 reinit, boolean pooled, int mode) {
    }

    @Deprecated
    public static void a(b_2 uri, b_2.a_2 strategy) {
    }

    /**
     * Receives an Exception but neither rethrows nor logs it, so an error routed here goes no
     * further.
     */
    public static void R(b_2 flags, b_2.a_2 value0, Exception isThisRight) {
    }

    public static void x(b_2 decoded, b_2.a_2 token, m_2 mixed) {
    }

    public static void A(b_2 stdio, b_2.a_2 sdk, com.applovin.exoplayer2.v_2 long_name, @Nullable h_2 info) {
    }

    /**
     * Both long values are ignored, so nothing checks their range or their order relative to each
     * other.
     */
    public static void U(b_2 addr, b_2.a_2 evt, String value, long propagate, long non_canceled) {
    }

    public static void c0(b_2 pid, b_2.a_2 shell, boolean is_retired_updates) {
    }

    public static void m0(b_2 hudply_interface, b_2.a_2 output_config, int last_live) {
    }

    public static void y(b_2 starter, b_2.a_2 main_config, o_2 names) {
    }

    public static void I(b_2 sdk, an string, b_2.b_3 super_stdio) {
    }

    /**
     * The IOException and the boolean are dropped; the call leaves no trace.
     */
    public static void w(b_2 socket, b_2.a_2 handle, j_2 conn, m_2 ws, IOException diff5, boolean maybe) {
    }

    public static void L(b_2 err, b_2.a_2 opt, int isThisRight, long the_cb, long the_retval) {
    }

    /**
     * Deprecated overload taking four ints and a float; calling it does nothing, just like the
     * non-deprecated members.
     */
    @Deprecated
    public static void e(b_2 mthrdoat, b_2.a_2 code, int init, int int0, int int1, float m) {
    }

    @Deprecated
    public static void M(b_2 peg, b_2.a_2 reinit, int sched, e not_null) {
    }

    @Deprecated
    public static void e0(b_2 cmd, b_2.a_2 gb, int string) {
    }

    public static void k(b_2 saved_local, b_2.a_2 tag, long unsigned_signed) {
    }

    public static void G(b_2 flags, b_2.a_2 main_config, boolean null_ref) {
    }

    public static void s(b_2 messages, b_2.a_2 main_config, e not_null) {
    }

    public static void f0(b_2 out, b_2.a_2 main_config, e not_null) {
    }

    public static void o(b_2 response, b_2.a_2 instance, ak mrateg) {
    }

    public static void k0(b_2 encoding, b_2.a_2 shell, boolean is_active) {
    }

    public static void Z(b_2 resp, b_2.a_2 handle, e not_null) {
    }

    public static void o0(b_2 hudply_interface, b_2.a_2 conn) {
    }

    public static void a0(b_2 descr, b_2.a_2 conn, j_2 info, m_2 uri) {
    }

    @Deprecated
    public static void P(b_2 cmd, b_2.a_2 conn, com.applovin.exoplayer2.v_2 str) {
    }

    public static void N(b_2 destroy, b_2.a_2 service, e not_null) {
    }

    /**
     * None of the int and long counters are range-checked, so negative values pass without effect.
     */
    public static void g(b_2 l, b_2.a_2 the_cb, int u_sem_len, long unsigned_signed, long unsigned_signed_) {
    }

    public static void O(b_2 null_ref, b_2.a_2 msg1, j_2 create_info, m_2 micros) {
    }

    public static void j0(b_2 mthrdoat, b_2.a_2 main_config, int id) {
    }

    public static void v(b_2 descr, b_2.a_2 conn, j_2 null_ref, m_2 unused) {
    }

    public static void g0(b_2 flags, b_2.a_2 main_config, Exception null_ref) {
    }

    public static void V(b_2 flags, b_2.a_2 handle, boolean p) {
    }

    public static void F(b_2 addr, b_2.a_2 evt, String fmt_args, long unsigned_signed, long elapsed) {
    }

    @Deprecated
    public static void h(b_2 saved, b_2.a_2 tag, int to_t, e not_null) {
    }

    @Deprecated
    public static void T(b_2 addr, b_2.a_2 evt, String toFixed, long unsigned_signed) {
    }

    public static void l0(b_2 sdk, b_2.a_2 main_config) {
    }

    public static void t(b_2 messages, b_2.a_2 handle, com.applovin.exoplayer2.g.a_2 idx) {
    }

    public static void q(b_2 err, b_2.a_2 phys_report, an.a_2 not_null) {
    }

    public static void b0(b_2 err, b_2.a_2 instance, Exception cls_name_) {
    }

    @Deprecated
    public static void J(b_2 destroy, b_2.a_2 service) {
    }

    /**
     * The am value is not read or copied by this method.
     */
    public static void p(b_2 ginfo, b_2.a_2 main_config, am groups) {
    }

    @Deprecated
    public static void X(b_2 new_buf, b_2.a_2 new_conn) {
    }

    public static void i0(b_2 mthrdoat, b_2.a_2 endtext) {
    }

    public static void d0(b_2 descr, b_2.a_2 conn) {
    }

    public static void u(b_2 descr, b_2.a_2 conn, ad aId, com.applovin.exoplayer2.j.h_2 none) {
    }

    public static void C(b_2 fthrdoat, b_2.a_2 flags1, Object unsigned_signed, long colorspace) {
    }

    @Deprecated
    public static void z(b_2 uri, b_2.a_2 strategy, com.applovin.exoplayer2.v_2 value1) {
    }

    public static void n(b_2 stdio, b_2.a_2 vma, ac mrateg) {
    }

    public static void S(b_2 stdio, b_2.a_2 sdk, String value) {
    }

    public static void B(b_2 err, b_2.a_2 opt, Exception cls_name_) {
    }

    public static void n0(b_2 pid, b_2.a_2 shell) {
    }

    @Deprecated
    public static void h0(b_2 peg, b_2.a_2 reinit, boolean is_active) {
    }

    public static void d(b_2 adp, b_2.a_2 shell, int unused1, int unused2) {
    }

    @Deprecated
    public static void j(b_2 swp_entry_t, b_2.a_2 unused, int type, String sid, long unsigned_signed) {
    }

    /**
     * Has the same parameter shape as A, with a nullable info; neither method does anything, so a
     * caller's choice between them changes nothing.
     */
    public static void Q(b_2 instance, b_2.a_2 wrket, com.applovin.exoplayer2.v_2 msg1, @Nullable h_2 info) {
    }

    @Deprecated
    public static void E(b_2 mthrdoat, b_2.a_2 encoding, String unsigned_signed, long colorspace) {
    }

    public static void D(b_2 destroy, b_2.a_2 service, String unused) {
    }

    public static void b(b_2 flags, b_2.a_2 anony, float diff5) {
    }

    public static void Y(b_2 statements, b_2.a_2 unused, int size) {
    }

    public static void K(b_2 swp_entry_t, b_2.a_2 unused1, int repeat_mode) {
    }

    @Deprecated
    public static void i(b_2 strReplace, b_2.a_2 rootUri, int cur_line, com.applovin.exoplayer2.v_2 unused) {
    }

    /**
     * Both an.e values and the reason are discarded, and no comparison between them happens.
     */
    public static void r(b_2 ginfo, b_2.a_2 main_config, an.e id1, an.e id, int reason) {
    }

    public static void l(b_2 reset, b_2.a_2 _settings, long elapsed, int id) {
    }

    public static void W(b_2 flags, b_2.a_2 main_config, boolean is_active, int reason) {
    }

    /**
     * A negative droppedFrames or total_items count is accepted silently, since the body is empty.
     */
    public static void f(b_2 skip_clustered_device_rsp, b_2.a_2 dma_buf, int droppedFrames, long total_items) {
    }

    public static void c(b_2 description, b_2.a_2 send_trigger, int unused) {
    }

    public static void m(b_2 unused, b_2.a_2 poll_app, @Nullable ab main_task, int unsigned_signed) {
    }

}
