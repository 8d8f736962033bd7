// Stand-in for ironSource's com.ironsource.mediationsdk.testSuite.TestSuiteActivity (the test
// suite screen); d() is its outlined close.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void d(TestSuiteActivity activity) {
        activity.finish();
    }
}
