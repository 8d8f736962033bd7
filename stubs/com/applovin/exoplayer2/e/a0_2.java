// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.a0_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

/** The seeker's outlined onSeekFinished, which has nothing to release. */
public class a0_2 {
    public static void a(a_2.f_2 seeker) {
    }
}
