// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.x); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class x implements g_2 {
    public static x b(Bundle bundle) {
        return new x();
    }
}
