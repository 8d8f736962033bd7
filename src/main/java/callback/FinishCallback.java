/*
 * Single-method callback: finish takes nothing and returns nothing.
 */
package callback;

public interface FinishCallback {
    void finish();
}
