// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.i.k_2); only the members the first commit's files name.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
