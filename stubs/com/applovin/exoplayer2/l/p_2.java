// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.l.p_2); only the members the first commit's files name.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
