// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.p_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

public class p_2 {
    public int uD;
    public long uI;

    public long dd() {
        return 0L;
    }

    public long ii() {
        return 0L;
    }

    public long an(long timeUs) {
        return 0L;
    }
}
