// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.b0_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** The factory's outlined createExtractors(Uri, Map): the list does not depend on the URI. */
public class b0_2 {
    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
