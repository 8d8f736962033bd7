// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.h.ad); only the members the first commit's files name.
package com.applovin.exoplayer2.h;

import android.os.Bundle;

public class ad implements com.applovin.exoplayer2.g_2 {
    public static ad a(Bundle bundle) {
        return new ad();
    }
}
