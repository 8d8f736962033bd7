/*
 * Callback interface declaring two no-argument methods, c and d.
 */
package events;

public interface Listener {
    void c();

    void d();
}
