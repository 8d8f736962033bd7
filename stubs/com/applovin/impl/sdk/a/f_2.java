// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.sdk.a.f_2); only the members the first commit's files name.
package com.applovin.impl.sdk.a;

/** a() is an outlined step of the SDK, which never starts here. */
public class f_2 {
    public static void a(f_2 target) {
    }
}
