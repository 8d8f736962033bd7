// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.g_2); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
