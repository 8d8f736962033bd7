// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.m.m_2); only the members the first commit's files name.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    public static class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display defaultDisplay);
        }
    }

    /** The frame release helper's outlined display update; no video plays here. */
    public static void a(m_2 helper, Display defaultDisplay) {
    }
}
