// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.h.a.a_2); only the members the first commit's files name.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

public class a_2 {
    public static final class a_3 implements com.applovin.exoplayer2.g_2 {
        public static a_3 a(Bundle bundle) {
            return new a_3();
        }
    }
}
