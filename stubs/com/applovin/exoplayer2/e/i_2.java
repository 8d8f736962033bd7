// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.i_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

import java.io.IOException;

/** An extractor's input; no media is read here. */
public interface i_2 {
    long ie();

    long id();

    long if_();

    void bI(int length) throws IOException;
}
