// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.c.i_2); only the members the first commit's files name.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
