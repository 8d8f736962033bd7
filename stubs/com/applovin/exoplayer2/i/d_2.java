// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.i.d_2); only the members the first commit's files name.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void releaseOutputBuffer(k_2 buffer) {
    }
}
