/*
 * Wraps the given text in a new StringBuilder for further appending.
 */
package android.support.v4.media;

public final class c_2 {

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
