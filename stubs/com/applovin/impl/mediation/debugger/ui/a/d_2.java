// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.a.d_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;

import java.util.List;

/** The mediation debugger's outlined steps; the debugger never opens here. */
public class d_2 {
    public static void a(d_2 screen, List adUnits, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 position,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }

    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, n_2 sdk,
            MaxDebuggerAdUnitWaterfallsListActivity activity) {
    }

    public static void c(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, n_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }
}
