// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.ak); only the members the first commit's files name.
package com.applovin.exoplayer2;

import android.os.Bundle;

public class ak extends Exception implements g_2 {
    public ak() {
    }

    public ak(Bundle bundle) {
    }
}
