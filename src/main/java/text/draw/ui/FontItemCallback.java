/*
 * Callback with the same shape as ColorItemCallback: a FrameItem plus its adapter position.
 */
package text.draw.ui;

import frame.FrameItem;

public interface FontItemCallback {
    void apply(FrameItem frameItem, int positionAdapter);
}
