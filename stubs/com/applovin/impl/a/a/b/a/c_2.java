// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.a.a.b.a.c_2); only the members the first commit's files name.
package com.applovin.impl.a.a.b.a;

import android.view.View;

/** The creative debugger's outlined click; the debugger never opens here. */
public class c_2 {
    public static void a(c_2 screen, View view) {
    }
}
