// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.an); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface an {
    final class a_2 {
    }

    final class e implements g_2 {
        public static e a(Bundle bundle) {
            return new e();
        }
    }
}
