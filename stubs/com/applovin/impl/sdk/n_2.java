// Stand-in for an internal type of the AppLovin MAX SDK (com.applovin.impl.sdk.n_2); only the members the first commit's files name.
package com.applovin.impl.sdk;

public class n_2 {
}
