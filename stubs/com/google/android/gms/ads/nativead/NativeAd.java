// Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: no ad ever loads
// here, so its listener is never called.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
