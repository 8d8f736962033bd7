/*
 * Single-method callback that receives a loaded Google Mobile Ads NativeAd.
 */
package i4;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {
    void onAdLoaded(NativeAd nativeAd);
}
