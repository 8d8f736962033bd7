// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.a.b_2); only the members the first commit's files name.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }

    final class b_3 {
    }
}
