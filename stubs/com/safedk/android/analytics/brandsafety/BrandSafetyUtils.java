// Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.BrandSafetyUtils: there is no
// SafeDK here, so an ad click is not recorded anywhere.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
