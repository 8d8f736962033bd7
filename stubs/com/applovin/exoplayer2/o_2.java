// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.o_2); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class o_2 implements g_2 {
    public static o_2 b(Bundle bundle) {
        return new o_2();
    }
}
