// Stand-in for Facebook Audience Network's com.facebook.ads.AudienceNetworkAds: only the types of
// its init callback; nothing initialises here.
package com.facebook.ads;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
