// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.ui.d.d_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item);
    }
}
