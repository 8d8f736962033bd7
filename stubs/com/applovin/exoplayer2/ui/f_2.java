// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.ui.f_2); only the members the first commit's files name.
package com.applovin.exoplayer2.ui;

public class f_2 {
    public void nt() {
    }
}
