// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.a.a.a_2); only the members the first commit's files name.
package com.applovin.impl.a.a;

import android.view.View;

/** The creative debugger's outlined click; the debugger never opens here. */
public class a_2 {
    public static void e(a_2 screen, View view) {
    }
}
