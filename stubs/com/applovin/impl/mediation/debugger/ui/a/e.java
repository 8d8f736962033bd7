// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.a.e); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

/** The mediation debugger's outlined clicks; the debugger never opens here. */
public class e {
    public static void a(e screen, View view) {
    }

    public static void b(e screen, View view) {
    }
}
