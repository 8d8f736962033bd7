// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.b.b_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.b;

import android.widget.BaseAdapter;

public abstract class b_2 extends BaseAdapter {
}
