// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.i.a_2); only the members the first commit's files name.
package com.applovin.exoplayer2.i;

import android.os.Bundle;

public class a_2 implements com.applovin.exoplayer2.g_2 {
    public static com.applovin.exoplayer2.i.a_2 a(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2();
    }
}
