// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.d.g.a_2); only the members the first commit's files name.
package com.applovin.exoplayer2.d.g;

public interface a_2 {
    void hG();
}
