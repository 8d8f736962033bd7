/*
 * Single-method callback whose dismiss takes no arguments and returns nothing.
 */
package i4;

public interface DialogActionListener {
    void dismiss();
}
