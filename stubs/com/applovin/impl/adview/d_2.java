// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.adview.d_2); only the members the first commit's files name.
package com.applovin.impl.adview;

/** The SDK's ad web view; no ad loads here. */
public class d_2 {
    public void stopLoading() {
    }
}
