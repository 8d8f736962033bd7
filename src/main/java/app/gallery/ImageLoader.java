/*
 * Holds only the empty LoadListener interface, with no other code.
 */
package app.gallery;

public class ImageLoader {
    public interface LoadListener {
    }
}
