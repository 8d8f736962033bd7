/*
 * Creates worker threads named from "CommonPool-worker-" and the next value of the AtomicInteger
 * it was given, so factories sharing one counter draw distinct numbers.
 */
package kotlinx.coroutines;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import util.MaskResources;

public final class o_2 implements ThreadFactory {
    public final AtomicInteger a;

    public o_2(AtomicInteger counter) {
        this.a = counter;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, MaskResources.concat("CommonPool-worker-", Integer.valueOf(this.a.incrementAndGet())));
        // Daemon threads do not keep the JVM alive once other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
