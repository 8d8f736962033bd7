// Stand-in for an internal type of AppLovin's bundled ExoPlayer (com.applovin.exoplayer2.e.a_2); only the members the first commit's files name.
package com.applovin.exoplayer2.e;

import java.io.IOException;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }

    public interface f_2 {
        void ib();

        e b(i_2 input, long targetTimestamp) throws IOException;
    }

    public static final class e {
        public static e aj(long position) {
            return new e();
        }

        public static e n(long timestamp, long position) {
            return new e();
        }

        public static e m(long timestamp, long position) {
            return new e();
        }
    }

    public a_2(d_2 converter, f_2 seeker, long durationUs, long floorTimePosition, long ceilingTimePosition,
            long floorBytePosition, long ceilingBytePosition, long approxBytesPerEntry, int minimumSearchRange) {
    }
}
