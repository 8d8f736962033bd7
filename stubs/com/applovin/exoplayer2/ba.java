// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.ba); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ba {
    public static final class a_2 implements g_2 {
        public static ba.a_2 a(Bundle bundle) {
            return new ba.a_2();
        }
    }
}
