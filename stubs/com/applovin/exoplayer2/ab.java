// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.ab); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ab {
    public static final class c_2 implements g_2 {
        public static c_2 a(Bundle bundle) {
            return new c_2();
        }
    }
}
