// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.i.c_2); only the members the first commit's files name.
package com.applovin.exoplayer2.i;

/** The subtitle decoder's outlined buffer release; no subtitles are decoded here. */
public class c_2 {
    public static void a(c_2 decoder, k_2 buffer) {
    }
}
