// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.ui.d_2); only the members the first commit's files name.
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void a(d_2 view) {
    }
}
