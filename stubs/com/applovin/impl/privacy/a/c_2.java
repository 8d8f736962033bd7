// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.privacy.a.c_2); only the members the first commit's files name.
package com.applovin.impl.privacy.a;

/** The consent flow; it never runs here. */
public class c_2 {
    public interface a_2 {
        void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result);
    }

    public static void d(c_2 flow, com.applovin.impl.privacy.a.a_2 result) {
    }

    public static void e(c_2 flow, a_2 listener, com.applovin.impl.privacy.a.a_2 result) {
    }
}
