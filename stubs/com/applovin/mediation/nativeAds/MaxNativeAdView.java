// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView; b() is its
// outlined click on a native ad's view, which has nothing to do when no ad is loaded.
package com.applovin.mediation.nativeAds;

import android.view.View;

public class MaxNativeAdView {
    public static void b(MaxNativeAd nativeAd, View view) {
    }
}
