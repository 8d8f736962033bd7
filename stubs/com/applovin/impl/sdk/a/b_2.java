// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.sdk.a.b_2); only the members the first commit's files name.
package com.applovin.impl.sdk.a;

/** d() is an outlined step of the SDK, which never starts here. */
public class b_2 {
    public static void d(b_2 target) {
    }
}
