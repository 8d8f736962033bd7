// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.sdk.utils.b_2); only the members the first commit's files name.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
