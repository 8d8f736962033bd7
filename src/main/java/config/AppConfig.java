/*
 * Tells whether ads should show, taken straight from AdsFeature.isAdsEnabled().
 */
package config;

import features.AdsFeature;

public final class AppConfig {

    public static boolean shouldShowAds() {
        return AdsFeature.isAdsEnabled();
    }
}
