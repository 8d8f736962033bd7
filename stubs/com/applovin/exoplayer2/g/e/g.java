// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.g.e.g); only the members the first commit's files name.
package com.applovin.exoplayer2.g.e;

public class g {
    public interface a_2 {
        boolean evaluate(int encoding, int channelCount, int sampleRate, int pcmFrameSize, int channelConfig);
    }

    /** No audio is decoded here, so no format is accepted. */
    public static boolean d(int encoding, int channelCount, int sampleRate, int pcmFrameSize, int channelConfig) {
        return false;
    }
}
