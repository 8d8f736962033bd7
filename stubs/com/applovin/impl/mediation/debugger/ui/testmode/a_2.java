// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.testmode.a_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

/** The test-mode screen's outlined clicks; the screen never opens here. */
public class a_2 {
    public static void c(a_2 screen, View view) {
    }

    public static void d(a_2 screen, View view) {
    }
}
