// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.i.w_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

/** No container format is read here, so it makes no extractor. */
public class w_2 {
    public static h_2[] a() {
        return new h_2[0];
    }
}
