// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.mediation.debugger.b.a.a_2); only the members the first commit's files name.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
