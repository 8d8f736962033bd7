// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.c.e); only the members the first commit's files name.
package com.applovin.exoplayer2.c;

public class e {
}
