// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.l.h_2); only the members the first commit's files name.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object target);
}
