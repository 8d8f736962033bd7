// Stand-in for AppLovin MAX's com.applovin.communicator.AppLovinCommunicatorMessage.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
