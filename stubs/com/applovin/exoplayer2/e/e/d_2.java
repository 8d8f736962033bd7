// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.e.d_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

/** No container format is read here, so it makes no extractor. */
public class d_2 {
    public static h_2[] a() {
        return new h_2[0];
    }
}
