// Stand-in for AppLovin MAX's com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (a mediation debugger screen).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerAdUnitDetailActivity extends Activity {
}
