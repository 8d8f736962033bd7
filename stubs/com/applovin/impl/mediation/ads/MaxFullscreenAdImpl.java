// Stand-in for AppLovin MAX's com.applovin.impl.mediation.ads.MaxFullscreenAdImpl; j() is one of
// its outlined steps, with no ad to act on here.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void j(MaxFullscreenAdImpl ad) {
    }
}
