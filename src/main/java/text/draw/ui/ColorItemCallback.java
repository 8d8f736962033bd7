/*
 * Single-method callback that receives a FrameItem and its position in an adapter.
 */
package text.draw.ui;

import frame.FrameItem;

public interface ColorItemCallback {
    void apply(FrameItem frameItem, int positionAdapter);
}
