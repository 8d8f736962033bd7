/*
 * Shared Runnable whose run only reads p_2.b_4 into an unused local.
 */
package kotlinx.coroutines;

public final class n_2 implements Runnable {
    public static final n_2 a = new n_2();

    @Override // java.lang.Runnable
    public final void run() {
        p_2 instance = p_2.b_4;
    }
}
