// Stand-in for AppLovin MAX's com.applovin.impl.communicator.MessagingServiceImpl; b() is its
// outlined delivery of a message, which has no subscriber here.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void b(AppLovinCommunicatorMessage message) {
    }
}
