// Stand-in for AppLovin MAX's com.applovin.sdk.AppLovinSdk: only its init callback type; the SDK
// never initialises here.
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
