// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.h_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
