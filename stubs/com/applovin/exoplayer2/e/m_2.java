// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.m_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public class m_2 {
    public static final class a_2 {
        public long uy;
    }

    /** No frame header is read here. */
    public static boolean a(i_2 input, p_2 metadata, int frameStartMarker, a_2 holder) throws IOException {
        return false;
    }
}
