// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.f.a_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.f;

import com.applovin.impl.sdk.n_2;

/** The mediation debugger's outlined click; the debugger never opens here. */
public class a_2 {
    public static void a(a_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.ui.d.a_2 position,
            com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    }
}
