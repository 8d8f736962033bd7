// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.a.c_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

/** The mediation debugger's outlined steps; the debugger never opens here. */
public class c_2 {
    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 position, n_2 sdk, MaxDebuggerWaterfallKeywordsActivity activity) {
    }

    public static void c(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 position, n_2 sdk, MaxDebuggerAdUnitDetailActivity activity) {
    }

    public static void d(c_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit,
            com.applovin.impl.mediation.debugger.ui.d.a_2 position, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }
}
