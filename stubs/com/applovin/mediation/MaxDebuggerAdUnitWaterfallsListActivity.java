// Stand-in for AppLovin MAX's com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity (a mediation debugger screen).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitWaterfallsListActivity extends Activity {
}
