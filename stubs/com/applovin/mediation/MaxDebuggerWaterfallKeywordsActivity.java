// Stand-in for AppLovin MAX's com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity (a mediation debugger screen).
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerWaterfallKeywordsActivity extends Activity {
}
