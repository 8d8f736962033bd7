// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.j.i_2); only the members the first commit's files name.
package com.applovin.exoplayer2.j;

import android.os.Bundle;

public class i_2 implements com.applovin.exoplayer2.g_2 {
    public static i_2 a(Bundle bundle) {
        return new i_2();
    }
}
