// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAd; no native ad ever
// loads here.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
